/*
 * Contract for invite-code generation, exposing the result as a Flow after suspending.
 */
package br.com.telvazo.zalvefen.data.remote.mgm

import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import kotlinx.coroutines.flow.Flow

interface MGMSource {
    suspend fun generateInviteCode(): Flow<MGMInviteCodeResponse>
}
