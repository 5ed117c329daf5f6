/*
 * Turns the sign-up API reply into a flow by storing it in a channel that lives as long as this
 * instance.
 */
package br.com.telvazo.zalvefen.data.remote.signUp

import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

import channels.ValueChannel

class SingUpDataSource(
    private val api: SingUpApi
) : SingUpSource {

    private val singUpChannel = ValueChannel<UserDataResponse>()

    override suspend fun signUp(request: SignUpLeadRequest): Flow<UserDataResponse> {
        // API failures throw here, before the channel is touched.
        singUpChannel.value = api.signUp(request)
        return singUpChannel.asFlow()
    }
}
