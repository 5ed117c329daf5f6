/*
 * Holds a non-null invite code, and maps the referral_link JSON key to referraLink.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class MGMInviteCodeResponse(
   val code: String,
   @SerializedName("referral_link") val referraLink: String
)
