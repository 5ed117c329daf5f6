/*
 * Address data with optional id and coordinates but required address text.
 */
package br.com.telvazo.zalvefen.data.remote.user

data class TempAddressNoSessionDto(
        val id: String?,
        val latitude: Double?,
        val longitude: Double?,
        val address: String,
        val addressDetail: String
)
