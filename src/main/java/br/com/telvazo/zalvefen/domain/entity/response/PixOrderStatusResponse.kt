/*
 * Pix order reply; orderStatus converts status through OrderStatus.fromValue on each read.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class PixOrderStatusResponse(
    val id: String,
    val status: String
) {
    val orderStatus get() = OrderStatus.fromValue(this.status)
}
