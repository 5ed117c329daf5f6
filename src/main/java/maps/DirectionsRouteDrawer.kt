/*
 * Draws a driving route on a GoogleMap by asking the injected DirectionsService for directions
 * between two coordinates and turning each step's encoded polyline into a map line. drawRoute
 * first removes the previous call's lines, bumps the request counter and then enqueues the
 * request. The callback draws only if no newer drawRoute has started in the meantime. Every drawn
 * line is kept so the next call can remove it.
 */
package maps

import br.com.telvazo.zalvefen.data.remote.maps.DirectionsResponse
import br.com.telvazo.zalvefen.data.remote.maps.DirectionsService
import br.com.telvazo.zalvefen.data.remote.maps.Leg
import br.com.telvazo.zalvefen.data.remote.maps.Step

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class DirectionsRouteDrawer : KoinComponent {

    /**
     * Resolved through Koin on first use, not when the drawer is constructed.
     */
    private val directionsService by lazy {
        get<DirectionsService>()
    }

    /**
     * Holds every line this drawer has added; clearPolylines is the only place that removes them
     * from the map.
     */
    private val polylines = mutableListOf<Polyline>()

    // Identifies the latest drawRoute request; responses to earlier requests are ignored.
    private var requestId = 0

    private fun clearPolylines() {
        polylines.forEach { it.remove() }
        polylines.clear()
    }

    // Desenha a rota usando a polyline decodificada
    private fun GoogleMap.addEncodedPolyline(encodedPolyline: String) {
        // The encoded string is decoded into its list of points, and each step becomes a separate
        // line with the same width and color.
        val decodedPath = PolyUtil.decode(encodedPolyline)
        val polylineOptions = PolylineOptions()
            .addAll(decodedPath)
            .width(10f)
            .color(0xFF009688.toInt())

        // Adiciona a polyline ao mapa
        val polyline = this.addPolyline(polylineOptions)
        polylines.add(polyline)
    }

    fun drawRoute(
        mMap: GoogleMap,
        driver: LatLng,
        destination: LatLng
    ) {
        clearPolylines()
        // Pre-increment, so the first call gets id 1. If calls A and B get 1 and 2, A's response
        // sees requestId 2 and is dropped.
        val id = ++requestId

        directionsService.getDirections(
            origin = "${driver.latitude},${driver.longitude}",
            destination = "${destination.latitude},${destination.longitude}",
            apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        ).enqueue(object : Callback<DirectionsResponse> {
                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    if (id != requestId) return
                    if (response.isSuccessful && response.body() != null) {
                        // Only the first route is drawn, leg by leg and step by step. The elvis
                        // log fires only when routes is null or empty, because also returns the
                        // routes list. A route with null or empty legs therefore draws nothing and
                        // logs nothing.
                        response.body()
                            ?.routes
                            ?.takeIf { it.isNotEmpty() }
                            ?.also { routes ->
                                routes[0].legs
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { legs ->
                                        legs.forEach { leg: Leg ->
                                            leg.steps.forEach { step: Step ->
                                                step.polyline.points.let { points ->
                                                    mMap.addEncodedPolyline(points)
                                                }
                                            }
                                        }
                                    }
                            }
                            ?: run { Timber.tag("Maps").e("Nenhuma rota encontrada.") }
                    } else {
                        Timber.tag("Maps")
                            .e("Resposta não foi bem-sucedida: %s", response.message())
                    }
                }

                // Does not check the request id. The map stays empty because clearPolylines
                // already ran.
                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    t.printStackTrace()
                    Timber.tag("Maps").e("Erro na requisição: ${t.message}")
                }
            })
    }

    companion object {
        /**
         * Fixed coordinates offered to callers; drawRoute does not read them.
         */
        val ORIGIN_POINT = LatLng(-23.5722720, -46.6615900)

        val WAYPOINT_ONE = LatLng(-23.5668430, -46.6587355)

        val WAYPOINT_TWO = LatLng(-23.5614140, -46.6558810)

        val DEFAULT_DESTINATION = LatLng(-23.5186, -46.8342)
    }
}
