/*
 * Holds an order's delivery address as serializable fields copied from the domain OrderAddress,
 * and derives display text and a map coordinate on each read.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.OrderAddress
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class OrderAddressUIModel(
    var id: String?,
    var street: String?,
    var neighborhood: String?,
    var number: String?,
    var zip: String?,
    var city: String?,
    var state: String?,
    var country: String?,
    var ref: String?,
    var complement: String?,
    var lat: Double?,
    var long: Double?
) : Serializable {
    /**
     * Copies each field by the same name, so a null orderAddress yields an instance whose fields
     * are all null.
     */
    constructor(orderAddress: OrderAddress?) : this(
        id = orderAddress?.id,
        street = orderAddress?.street,
        neighborhood = orderAddress?.neighborhood,
        number = orderAddress?.number,
        zip = orderAddress?.zip,
        city = orderAddress?.city,
        state = orderAddress?.state,
        country = orderAddress?.country,
        ref = orderAddress?.ref,
        complement = orderAddress?.complement,
        lat = orderAddress?.lat,
        long = orderAddress?.long
    )

    /**
     * Gives the city followed by the complement suffix, e.g. city Recife and complement Apt 2 give
     * "Recife, Apt 2".
     */
    val addressComplement: String
        get() = "$city${nonNullComplement}"

    val displayableAddress: String
        get() = "$street, $number"

    /**
     * Null unless both lat and long are set.
     */
    val latLng: LatLng?
        get() = if (lat != null && long != null) {
            LatLng(lat?.toDouble()!!, long?.toDouble()!!)
        } else {
            null
        }

    /**
     * Treats null, empty and the literal text "null" as no complement.
     */
    val nonNullComplement: String
        get() = if (!complement.isNullOrEmpty() && complement != "null") {
            ", $complement"
        } else {
            ""
        }
}
