/*
 * Wraps a platform string and one lead address into a single request body.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class AddLeadRequest(
    val platform: String,
    val address: AddLeadAddressRequest
)
