/*
 * Backs an address search screen with Google Places and the Android Geocoder, and publishes
 * results through LiveData. searchAddresses sends typed text to Places autocomplete and posts the
 * mapped suggestions. fetchPlace resolves a chosen prediction id into a full address with
 * coordinates, and reverseGeocode turns a LatLng into an address. Autocomplete and fetchPlace
 * share one session token until resetSessionToken replaces it. Failures go to the loading and
 * error LiveData inherited from ErrorHandlingViewModel.
 */
package app.address3

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.util.formatAddressToQueryPlace
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import logging2.Logger
import java.util.Locale

open class AddressSearchViewModel(private val context: Context) : ErrorHandlingViewModel() {
    /**
     * Created lazily on the first reverseGeocode call; returned text follows the device's default
     * locale.
     */
    val geocoder by lazy { Geocoder(context, Locale.getDefault()) }

    /**
     * The mutable sources stay private, and the getters below hand out read-only LiveData views of
     * them.
     */
    private val addressSuggestions = MediatorLiveData<List<AddressUIModel>>()
    private val selectedAddress = MediatorLiveData<AddressUIModel>()
    private val locationAddress = MediatorLiveData<AddressUIModel>()

    private val placesClient: PlacesClient
    /**
     * Declared var because resetSessionToken swaps it; every request built afterwards carries the
     * new token.
     */
    private var sessionToken: AutocompleteSessionToken

    init {
        // Places initialization is process-wide, so a later instance skips initialize and only
        // creates its own client.
        if (!Places.isInitialized()) {
            Places.initialize(context, "YOUR_PLACES_API_KEY")
        }
        placesClient = Places.createClient(context)
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun getLocationAddress(): LiveData<AddressUIModel> {
        return locationAddress
    }

    fun getAddressSuggestions(): LiveData<List<AddressUIModel>> {
        return addressSuggestions
    }

    fun getSelectedAddress(): LiveData<AddressUIModel> {
        return selectedAddress
    }

    fun reverseGeocode(latLng: LatLng) {
        try {
            val address = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            // A null result posts null; otherwise only the first mapped address is posted.
            // postValue allows this to run off the main thread.
            locationAddress.postValue(address?.let { AddressUIMapper.mapAddress(it).first() })

        } catch (e: Exception) {
            Logger.tag("TAG").error("Erro busca endereço: ${e.message}")
        }
    }

    fun searchAddresses(addressStreet: String) {
        // Loading is switched on here and switched off in both autocomplete callbacks.
        getMutableLoading().postValue(true)
        // Predictions are limited to Brazil, and the query text is normalized by
        // formatAddressToQueryPlace first.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountries("BR")
            .setSessionToken(sessionToken)
            .setQuery(addressStreet.formatAddressToQueryPlace())
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response -> onAutocompleteSuccess(response) }
            .addOnFailureListener { e -> onAutocompleteFailure(e) }
    }

    fun fetchPlace(id: String) {
        // Only these four fields are requested; onFetchPlaceSuccess reads the address components
        // and LatLng from them.
        val request =
            FetchPlaceRequest.builder(
                id,
                listOf(
                    Place.Field.ADDRESS,
                    Place.Field.NAME,
                    Place.Field.ADDRESS_COMPONENTS,
                    Place.Field.LAT_LNG
                )
            )
                .setSessionToken(sessionToken)
                .build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response -> onFetchPlaceSuccess(response) }
            .addOnFailureListener { e -> onFetchPlaceFailure(e) }
    }

    fun resetSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    private fun onAutocompleteSuccess(response: FindAutocompletePredictionsResponse) {
        val addresses = AddressUIMapper.mapAutoComplete(response.autocompletePredictions)
        addressSuggestions.postValue(addresses)
        getMutableLoading().postValue(false)
    }

    private fun onAutocompleteFailure(exception: Exception) {
        Logger.tag("TAG").error("Erro busca endereço: ${exception.message}")
        getMutableLoading().postValue(false)
        // Prefers the exception's own localized message and falls back to the generic maps error
        // string.
        getMutableErrorMessage().postValue(exception.localizedMessage ?: context.resources.getString(R.string.error_maps))
    }

    private fun onFetchPlaceSuccess(response: FetchPlaceResponse) {
        // When address components are missing, the run branch reports an error. When only LatLng
        // is missing, an address is still posted, with null lat and lng.
        response.place.addressComponents?.asList()
            ?.let {
                val lat = response.place.latLng?.latitude
                val lng = response.place.latLng?.longitude
                selectedAddress.postValue(AddressUIMapper.mapGetIDComplete(it, lat, lng))
            } ?: run {
            getMutableLoading().postValue(false)
            getMutableErrorMessage().postValue(context.resources.getString(R.string.error_maps))
        }
    }

    private fun onFetchPlaceFailure(exception: Exception) {
        getMutableLoading().postValue(false)
        getMutableErrorMessage().postValue(exception.localizedMessage ?: context.resources.getString(R.string.error_maps))
    }

}
