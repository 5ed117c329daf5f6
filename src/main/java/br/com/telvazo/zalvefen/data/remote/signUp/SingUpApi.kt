/*
 * Declares the Retrofit endpoint that posts a lead sign-up request body and decodes the reply as
 * user data.
 */
package br.com.telvazo.zalvefen.data.remote.signUp

import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SingUpApi {

    @POST("v2/leads/signup")
    suspend fun signUp(@Body request: SignUpLeadRequest): UserDataResponse
}
