/*
 * Holds a user's profile, current location and order totals, where the Gson SerializedName
 * annotations map snake_case JSON keys such as total_orders and last_order_id onto the camelCase
 * fields.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class UserDataResponse(
    val id: String?,
    val token: String?,
    var name: String?,
    val phone: String?,
    val cpf: String?,
    val email: String?,
    val picture: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    val currentLocation: LatLng?,
    val approved: Boolean?,
    val online: Boolean = true,
    @SerializedName("total_orders")
    val transactions: Int?,
    @SerializedName("revenue")
    val revenue: Float?,
    @SerializedName("last_order_id")
    val lastOrderId: String?
) {
    /**
     * A user counts as a buyer only when lastOrderId is non-null, regardless of the transactions
     * count.
     */
    fun isBuyer() = lastOrderId != null
}
