package br.com.telvazo.zalvefen.data.remote.mgm

import br.com.telvazo.zalvefen.domain.entity.response.MGMInviteCodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import rh.n_2

class MGMDataSource(
    private val api: MGMApi
) : MGMSource {
    private val generateInviteCodeChannel = n_2<MGMInviteCodeResponse>()

    override suspend fun generateInviteCode(): Flow<MGMInviteCodeResponse> {
        // The request runs eagerly here, so failures throw from this call before any flow is
        // returned.
        val response = api.generateInviteCode()
        generateInviteCodeChannel.f(response)
        return d_2.a(generateInviteCodeChannel)
    }
}
