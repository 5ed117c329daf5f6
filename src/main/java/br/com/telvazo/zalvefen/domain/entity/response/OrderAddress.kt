/*
 * Immutable order address holder whose every field is nullable, so readers must handle any missing
 * part, coordinates included.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class OrderAddress(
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
    val lat: Double?,
    val long: Double?
)
