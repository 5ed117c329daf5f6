// Stand-in for the Places SDK's server side (places is not served and Google's servers can't be reached here):
// autocomplete and place details over a small built-in table of Brazilian addresses. The typed text matches when
// each of its words is found, case- and accent-insensitively, in an address's street, number, neighbourhood, city,
// state, zip or country.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.text.Normalizer

internal object SampleAddressesPlacesClient : PlacesClient {

    private class SampleAddress(
        val street: String, val number: String, val neighborhood: String, val city: String,
        val state: String, val stateName: String, val zip: String, val lat: Double, val lng: Double
    ) {
        /**
         * The ids are made from the table and are not real Google place ids: zip "01310-200" with
         * number "1578" gives "sample-01310200-1578".
         */
        val placeId get() = "sample-${zip.filter(Char::isDigit)}-$number"
        val primaryText get() = "$street, $number"
        val secondaryText get() = "$neighborhood, $city - $state, Brasil"
        val searchText get() = "$street $number $neighborhood $city $state $stateName $zip ${zip.filter(Char::isDigit)} Brasil BR"
    }

    private val addresses = listOf(
        SampleAddress("Avenida Paulista", "1578", "Bela Vista", "São Paulo", "SP", "São Paulo", "01310-200", -23.561414, -46.655881),
        SampleAddress("Rua Augusta", "2690", "Jardins", "São Paulo", "SP", "São Paulo", "01412-100", -23.562949, -46.669287),
        SampleAddress("Rua Oscar Freire", "379", "Jardim Paulista", "São Paulo", "SP", "São Paulo", "01426-001", -23.567039, -46.670015),
        SampleAddress("Avenida Brigadeiro Faria Lima", "2232", "Jardim Paulistano", "São Paulo", "SP", "São Paulo", "01451-000", -23.576012, -46.688021),
        SampleAddress("Rua da Consolação", "930", "Consolação", "São Paulo", "SP", "São Paulo", "01302-000", -23.548531, -46.650013),
        SampleAddress("Rua Teodoro Sampaio", "1020", "Pinheiros", "São Paulo", "SP", "São Paulo", "05406-050", -23.561870, -46.682480),
        SampleAddress("Avenida Atlântica", "1702", "Copacabana", "Rio de Janeiro", "RJ", "Rio de Janeiro", "22021-001", -22.968044, -43.180092),
        SampleAddress("Rua Visconde de Pirajá", "330", "Ipanema", "Rio de Janeiro", "RJ", "Rio de Janeiro", "22410-002", -22.984513, -43.201037),
        SampleAddress("Avenida Afonso Pena", "1212", "Centro", "Belo Horizonte", "MG", "Minas Gerais", "30130-003", -19.927012, -43.938065),
        SampleAddress("Rua XV de Novembro", "600", "Centro", "Curitiba", "PR", "Paraná", "80020-310", -25.430021, -49.270312),
        SampleAddress("Rua Henrique Lage", "500", "Centro", "Criciúma", "SC", "Santa Catarina", "88801-010", -28.678134, -49.369921),
        SampleAddress("Avenida Centenário", "3000", "Próspera", "Criciúma", "SC", "Santa Catarina", "88811-000", -28.690117, -49.360412),
        SampleAddress("Rua Padre Chagas", "300", "Moinhos de Vento", "Porto Alegre", "RS", "Rio Grande do Sul", "90570-080", -30.026044, -51.202018),
        SampleAddress("Avenida Sete de Setembro", "1200", "Centro", "Salvador", "BA", "Bahia", "40060-001", -12.983048, -38.517031),
        SampleAddress("Avenida Boa Viagem", "3000", "Boa Viagem", "Recife", "PE", "Pernambuco", "51020-000", -8.120031, -34.898012)
    )

    // Lower case without accents.
    private fun fold(text: String) = text.map { Normalizer.normalize(it.toString(), Normalizer.Form.NFD)[0].lowercaseChar() }.joinToString("")

    private fun words(query: String?) = fold(query.orEmpty()).split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val words = words(request.query)
        val countryMatches = request.countries.isEmpty() || request.countries.any { it.equals("BR", ignoreCase = true) }
        val found = if (words.isEmpty() || !countryMatches) emptyList() else addresses.filter { address ->
            val text = fold(address.searchText)
            words.all { text.contains(it) }
        }
        // The Task is already complete when it is returned, so success listeners run with no
        // network wait, unlike the Places SDK, which answers asynchronously from Google's servers.
        return Tasks.forResult(FindAutocompletePredictionsResponse(found.map { address ->
            AutocompletePrediction(address.placeId, address.primaryText, address.secondaryText)
        }))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = addresses.firstOrNull { it.placeId == request.placeId }
            ?: return Tasks.forException(ApiException(Status(9013, "NOT_FOUND: ${request.placeId}")))
        val fields = request.placeFields
        val components = listOf(
            AddressComponent(address.number, address.number, listOf("street_number")),
            AddressComponent(address.street, address.street, listOf("route")),
            AddressComponent(address.neighborhood, address.neighborhood, listOf("sublocality_level_1", "sublocality", "political")),
            AddressComponent(address.city, address.city, listOf("administrative_area_level_2", "political")),
            AddressComponent(address.stateName, address.state, listOf("administrative_area_level_1", "political")),
            AddressComponent("Brasil", "BR", listOf("country", "political")),
            AddressComponent(address.zip, address.zip, listOf("postal_code"))
        )
        // This Task is also already complete, so the details are ready at once, whereas the Places
        // SDK fetches them from the server.
        return Tasks.forResult(FetchPlaceResponse(Place(
            id = address.placeId.takeIf { Place.Field.ID in fields },
            name = address.primaryText.takeIf { Place.Field.NAME in fields },
            address = "${address.primaryText} - ${address.neighborhood}, ${address.city} - ${address.state}, ${address.zip}, Brasil"
                .takeIf { Place.Field.ADDRESS in fields },
            addressComponents = AddressComponents(components).takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
            latLng = LatLng(address.lat, address.lng).takeIf { Place.Field.LAT_LNG in fields }
        )))
    }
}
