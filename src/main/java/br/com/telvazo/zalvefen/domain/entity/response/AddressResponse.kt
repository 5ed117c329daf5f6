/*
 * Holds one address record, mostly nullable text fields plus optional latitude and longitude.
 */
package br.com.telvazo.zalvefen.domain.entity.response

/**
 * Only classification is non-null; isMain defaults to false in Kotlin constructor calls.
 */
data class AddressResponse(
    val id: String?,
    val street: String?,
    val neighborhood: String?,
    val number: String?,
    val zip: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val ref: String?,
    val complement: String?,
    val isMain: Boolean? = false,
    val identification: String?,
    val classification: String,
    val lat: Double?,
    val long: Double?,
)
