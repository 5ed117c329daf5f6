/*
 * Declares the login and signup endpoints as Retrofit suspend functions, each posting its request
 * as the body and returning the parsed response; LoginDataSource wraps these results into flows.
 */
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
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    /**
     * Shares the v2/auth/check path with checkPhone; only the request and response types differ.
     */
    @POST("v2/auth/check")
    suspend fun signIn(@Body request: LoginRequest): UserDataResponse

    @POST("v2/leads/phone")
    suspend fun sendCodeLead(@Body request: SendPhoneLeadRequest): GetCodeResponse

    @POST("v2/auth/signin")
    suspend fun sendCode(@Body request: SendPhoneRequest): GetCodeResponse

    @POST("v2/auth/check")
    suspend fun checkPhone(@Body request: CheckPhoneRequest): CheckPhoneResponse

    /**
     * Declares no return type, so a caller learns only that the call completed or threw.
     */
    @POST("login/forgotPassword")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest)

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/v2/auth/signup")
    suspend fun signupNewUser(@Body request: SignupNewUserRequest): GetCodeResponse
}
