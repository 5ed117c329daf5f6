/*
 * One suspend sign-up call that takes SignUpLeadRequest and yields a Flow of UserDataResponse, as
 * AuthApi.signIn does.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import kotlinx.coroutines.flow.Flow

interface SignUpApi {

    suspend fun signUp(body: SignUpLeadRequest): Flow<UserDataResponse>
}
