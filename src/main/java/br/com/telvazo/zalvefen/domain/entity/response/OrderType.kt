/*
 * Order rating state; fromValue matches the exact constant name and turns null or unknown text
 * into NotRated.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

enum class OrderType {

    @SerializedName("Rated")
    Rated,

    @SerializedName("NotRated")
    NotRated;

    companion object {
        fun fromValue(value: String?): OrderType = values().firstOrNull { it.name == value } ?: NotRated
    }
}
