/*
 * Retrofit suspend PATCH, sent with no body, that generates an invite code and returns it parsed.
 */
package br.com.telvazo.zalvefen.data.remote.mgm

import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import retrofit2.http.PATCH

interface MGMApi {

    @PATCH("v2/app_users/generate_invite_code")
    suspend fun generateInviteCode(): MGMInviteCodeResponse
}
