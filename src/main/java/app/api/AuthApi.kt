/*
 * Declares sign-up, sign-in and code-request calls as suspend functions returning Flows. signIn
 * alone yields UserDataResponse, and the other three yield GetCodeResponse. sendCodeLead takes the
 * same SendPhoneLeadRequest that AccountApi.changeNumber uses.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.SignupNewUserRequest
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import kotlinx.coroutines.flow.Flow

interface AuthApi {

    suspend fun signupNewUser(body: SignupNewUserRequest): Flow<GetCodeResponse>

    suspend fun signIn(body: LoginRequest): Flow<UserDataResponse>

    suspend fun sendCode(body: SendPhoneRequest): Flow<GetCodeResponse>

    suspend fun sendCodeLead(body: SendPhoneLeadRequest): Flow<GetCodeResponse>
}
