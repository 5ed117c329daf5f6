/*
 * One parameterless suspend call whose Flow yields an MGMInviteCodeResponse.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import kotlinx.coroutines.flow.Flow

interface MgmApi {

    suspend fun generateInviteCode(): Flow<MGMInviteCodeResponse>
}
