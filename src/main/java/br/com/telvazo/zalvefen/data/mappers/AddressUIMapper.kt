/*
 * Builds AddressUIModel values from four sources: the app's address responses, place-detail
 * address components, autocomplete predictions and android.location.Address objects. It also picks
 * a main address from a list and shows an address in two TextViews. Place components are found by
 * type key through getDataPlace, so a missing part becomes an empty string. Every builder except
 * mapAutoComplete fills moreAddress with the same "neighborhood, city / state / zip" layout, so
 * the second text line reads alike whatever the source.
 */
package br.com.telvazo.zalvefen.data.mappers

import android.location.Address
import android.widget.TextView
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.TypeAddressUIModel
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.Locale

object AddressUIMapper {
    /**
     * placeId is left empty and the response id goes to id. Null text fields become
     * empty strings, except complement, identification and reference. classification, uppercased
     * with the default locale, is matched to a TypeAddressUIModel name; null, empty or unmatched gives OTHERS.
     */
    fun map(addressResponse: AddressResponse): AddressUIModel {
        // moreAddress joins the raw neighborhood, city, state and zip as "N, C / S / Z", the same
        // layout that mapGetIDComplete and mapAddress build.
        return AddressUIModel(
            placeId = "",
            street = addressResponse.street ?: "",
            moreAddress = "${addressResponse.neighborhood}, ${addressResponse.city} / ${addressResponse.state} / ${addressResponse.zip}",
            city = addressResponse.city ?: "",
            zipCode = addressResponse.zip ?: "",
            state = addressResponse.state ?: "",
            country = addressResponse.country ?: "",
            complement = addressResponse.complement,
            neighborhood = addressResponse.neighborhood ?: "",
            identification = addressResponse.identification,
            id = addressResponse.id,
            isMain = addressResponse.isMain,
            ref = addressResponse.ref,
            lat = addressResponse.lat,
            long = addressResponse.long,
            number = addressResponse.number ?: "",
            classification = if(!addressResponse.classification.isNullOrEmpty()){ TypeAddressUIModel.values().firstOrNull { it.name == addressResponse.classification!!.uppercase(Locale.getDefault()) } ?: TypeAddressUIModel.OTHERS } else { TypeAddressUIModel.OTHERS}
        )
    }

    /**
     * Maps each response through the single-item overload, keeping order.
     */
    fun map(addressList: List<AddressResponse>): List<AddressUIModel> {
        return addressList.map { map(it) }
    }

    /**
     * Writes the street to the first view and the combined neighborhood/city/state/zip line to the
     * second. Android requires TextView text to be set on the main thread.
     */
    fun setAddressInTextView(
        streetTextView: TextView,
        moreAddressTextView: TextView,
        address: AddressUIModel
    ) {
        streetTextView.text = address.street
        moreAddressTextView.text = address.moreAddress
    }

    /**
     * Prefers the first address flagged as main and otherwise falls back to the last one in the
     * list; an empty list gives null.
     */
    fun filterMainAddress(addresses: List<AddressUIModel>): AddressUIModel? {
        // Example: [A(isMain=false), B(isMain=true), C(isMain=true)] gives B, while
        // [A(isMain=null), B(isMain=false)] gives B because it is the last element. Comparing with
        // true also treats a null flag as not main.
        return addresses.firstOrNull { it.isMain == true } ?: addresses.lastOrNull()
    }

    /**
     * These are type keys for place address components, read by getDataPlace. City comes from the
     * second administrative level, state from the first and neighborhood from the first
     * sublocality level.
     */
    private const val NAME_GOOGLE_STREET = "route"
    private const val NAME_GOOGLE_COUNTRY = "country"
    private const val NAME_GOOGLE_CITY = "administrative_area_level_2"
    private const val NAME_GOOGLE_NEIGHBORHOOD = "sublocality_level_1"
    private const val NAME_GOOGLE_STATE = "administrative_area_level_1"
    private const val NAME_GOOGLE_POSTAL_CODE = "postal_code"
    private const val NAME_GOOGLE_NUMBER = "street_number"

    /**
     * Returns the short name of the first component whose types include the key. If none matches,
     * it returns an empty string, so a missing part is never null.
     */
    fun getDataPlace(place: List<AddressComponent>, data: String): String {
        return place.firstOrNull { it.types.contains(data) }?.shortName ?: ""
    }

    fun mapGetIDComplete(
        place: List<AddressComponent>,
        lat: Double?,
        long: Double?
    ): AddressUIModel {

        // Each field is its own getDataPlace lookup over the component list. placeId and id are
        // not set here, and classification is always OTHERS.
        return AddressUIModel(
            street = getDataPlace(place, NAME_GOOGLE_STREET),
            moreAddress = "${getDataPlace(place, NAME_GOOGLE_NEIGHBORHOOD)}, ${
                getDataPlace(
                    place,
                    NAME_GOOGLE_CITY
                )
            } / ${getDataPlace(place, NAME_GOOGLE_STATE)} / ${
                getDataPlace(
                    place,
                    NAME_GOOGLE_POSTAL_CODE
                )
            }",
            city = getDataPlace(place, NAME_GOOGLE_CITY),
            zipCode = getDataPlace(place, NAME_GOOGLE_POSTAL_CODE),
            country = getDataPlace(place, NAME_GOOGLE_COUNTRY),
            neighborhood = getDataPlace(place, NAME_GOOGLE_NEIGHBORHOOD),
            state = getDataPlace(place, NAME_GOOGLE_STATE),
            lat = lat,
            long = long,
            number = getDataPlace(place, NAME_GOOGLE_NUMBER),
            classification = TypeAddressUIModel.OTHERS
        )
    }

    /**
     * Keeps the place id as placeId, primary text as street and secondary text as moreAddress. Null
     * style arguments return the text without highlighting.
     */
    fun mapAutoComplete(listAddress: List<AutocompletePrediction>): List<AddressUIModel> {
        return listAddress.map {
            // Only four fields are set here. The rest take the AddressUIModel constructor
            // defaults.
            AddressUIModel(
                placeId = it.placeId,
                street = it.getPrimaryText(null).toString(),
                moreAddress = it.getSecondaryText(null).toString(),
                classification = TypeAddressUIModel.OTHERS
            )
        }
    }

    /**
     * Uses the same field choices as mapGetIDComplete: subAdminArea is the city and adminArea is
     * the state. Only neighborhood gets an empty-string fallback, and the other getters are passed
     * through as they are.
     */
    fun mapAddress(listAddress: List<Address>): List<AddressUIModel> {
        return listAddress.map {
            // placeId, id, number and complement are not set, so they keep their constructor
            // defaults.
            AddressUIModel(
                street = it.thoroughfare,
                city = it.subAdminArea,
                zipCode = it.postalCode,
                state = it.adminArea,
                country = it.countryName,
                neighborhood = it.subLocality ?: "",
                lat = it.latitude,
                long = it.longitude,
                moreAddress = "${it.subLocality}, ${it.subAdminArea} / ${it.adminArea} / ${it.postalCode}",
                classification = TypeAddressUIModel.OTHERS
            )
        }
    }
}
