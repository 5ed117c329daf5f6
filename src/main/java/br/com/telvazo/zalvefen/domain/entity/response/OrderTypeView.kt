/*
 * Order view types, pending and history plus their header variants, read by Gson or fromValue.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

enum class OrderTypeView {
    @SerializedName("PENDING")
    PENDING,

    @SerializedName("HISTORY")
    HISTORY,

    @SerializedName("HEADER_PENDING")
    HEADER_PENDING,

    @SerializedName("HEADER_HISTORY")
    HEADER_HISTORY;

    companion object {
        /**
         * Needs an exact name match; null or unknown text falls back to PENDING.
         */
        fun fromValue(value: String?): OrderTypeView = values().firstOrNull { it.name == value } ?: PENDING
    }
}
