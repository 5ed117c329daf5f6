/*
 * Fulfils AuthApi by forwarding each phone-code, sign-in and sign-up request to LoginSource and
 * returning the source's flow unchanged. No tokens or user data are kept here.
 */
package app.data.repository

import app.api.AuthApi
import br.com.telvazo.zalvefen.data.remote.login.LoginSource
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.SignupNewUserRequest
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import kotlinx.coroutines.flow.Flow

internal class LoginRepository(
    val source: LoginSource
) : AuthApi {

    override suspend fun sendCode(request: SendPhoneRequest): Flow<GetCodeResponse> =
        source.sendCode(request)

    /**
     * The lead variant takes a SendPhoneLeadRequest but gives the same GetCodeResponse as
     * sendCode.
     */
    override suspend fun sendCodeLead(request: SendPhoneLeadRequest): Flow<GetCodeResponse> =
        source.sendCodeLead(request)

    override suspend fun signIn(request: LoginRequest): Flow<UserDataResponse> =
        source.signIn(request)

    /**
     * Sign-up yields a GetCodeResponse, like the code-sending calls, not the UserDataResponse that
     * signIn yields.
     */
    override suspend fun signupNewUser(request: SignupNewUserRequest): Flow<GetCodeResponse> =
        source.signupNewUser(request)

}
