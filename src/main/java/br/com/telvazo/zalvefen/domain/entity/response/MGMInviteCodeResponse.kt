package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * Both fields are non-nullable, unlike most other response types here.
 */
data class MGMInviteCodeResponse(
   val code: String,
   @c_2("referral_link") val referraLink: String
)
