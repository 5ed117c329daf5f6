package br.com.telvazo.zalvefen.data.remote.login

import br.com.telvazo.zalvefen.domain.entity.request.CheckPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.ForgotPasswordRequest
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.SignupNewUserRequest
import br.com.telvazo.zalvefen.domain.entity.response.CheckPhoneResponse
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import kotlinx.coroutines.flow.Flow

interface LoginSource {

    /**
     * Login in App
     * @param request with data
     * @return Flow<UserDataResponse>
     */
    suspend fun signIn(request: LoginRequest): Flow<UserDataResponse>

    /**
     * Send verification code user
     * @param request
     * @return Flow<GetCodeResponse>
     */
    suspend fun sendCode(request: SendPhoneRequest): Flow<GetCodeResponse>

    /**
     * Send verification code user
     * @param request
     * @return Flow<GetCodeResponse>
     */
    suspend fun sendCodeLead(request: SendPhoneLeadRequest): Flow<GetCodeResponse>

    /**
     * Check if phone is valid
     * @param request
     * @return Flow<CheckPhoneResponse>
     */
    suspend fun checkPhone(request: CheckPhoneRequest): Flow<CheckPhoneResponse>

    /**
     * Forgot User Password
     * @param request
     */
    suspend fun forgotPassword(request: ForgotPasswordRequest)

    /**
     * Sign up new user
     * @param request
     * @return Flow<GetCodeResponse>
     */
    suspend fun signupNewUser(request: SignupNewUserRequest): Flow<GetCodeResponse>
}
