/*
 * Wraps MGMApi for MGMSource: each call awaits the invite-code PATCH, hands the result to a shared
 * ValueChannel, then returns that channel as a Flow.
 */
package br.com.telvazo.zalvefen.data.remote.mgm

import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class MGMDataSource(
    private val api: MGMApi
) : MGMSource {
    private val generateInviteCodeChannel = ValueChannel<MGMInviteCodeResponse>()

    override suspend fun generateInviteCode(): Flow<MGMInviteCodeResponse> {
        // A failed request throws here, before the channel is touched.
        val response = api.generateInviteCode()
        generateInviteCodeChannel.offer(response)
        return generateInviteCodeChannel.asFlow()
    }
}
