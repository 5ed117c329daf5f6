/*
 * Signup payload; Gson writes invitedBy and analyticsData under snake_case keys.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

/**
 * invitedBy defaults to null, but analyticsData has no default, so every caller must pass it, even
 * as null.
 */
data class SignupNewUserRequest(val phone: String,
                                val name: String,
                                val gateway: Gateway,
                                @SerializedName("invited_by") val invitedBy: String? = null,
                                @SerializedName("analytics_data") var analyticsData: AnalyticsDataRequest?)
