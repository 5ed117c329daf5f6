/*
 * Contract for sign-up: send a lead request and get the resulting user data as a flow.
 */
package br.com.telvazo.zalvefen.data.remote.signUp

import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import kotlinx.coroutines.flow.Flow

interface SingUpSource {

    suspend fun signUp(request: SignUpLeadRequest): Flow<UserDataResponse>
}
