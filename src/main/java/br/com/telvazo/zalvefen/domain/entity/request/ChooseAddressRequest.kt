/*
 * Full address payload where only the id key is renamed, so all other fields serialize under their
 * Kotlin names.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

/**
 * addressId goes out under the key id, and the coordinates go out as lat and long, both nullable.
 */
class ChooseAddressRequest(
    @SerializedName("id") val addressId: String?,
    val street: String,
    val neighborhood: String,
    val number: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: String,
    val ref: String?,
    val complement: String?,
    val isMain: Boolean,
    val identification: String?,
    val classification: String?,
    val lat: Double?,
    val long: Double?
)
