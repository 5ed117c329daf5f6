/*
 * Fulfils MgmApi by returning the invite-code flow from MGMSource unchanged, keeping no state.
 */
package app.data.repository

import app.api.MgmApi
import br.com.telvazo.zalvefen.data.remote.mgm.MGMSource
import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import kotlinx.coroutines.flow.Flow

internal class MgmRepository(
    val source : MGMSource
) : MgmApi {
    override suspend fun generateInviteCode(): Flow<MGMInviteCodeResponse> {
        return source.generateInviteCode()
    }

}
