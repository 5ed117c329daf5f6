/*
 * Declares the Retrofit HTTP endpoints for account work: token registration and removal, account
 * deletion, about text, password update, and the temporary-phone check and phone change.
 * ProfileDataSource calls each one and wraps its outcome in a flow. Paths are relative to the base
 * URL of the Retrofit instance that builds this interface.
 */
package br.com.telvazo.zalvefen.data.remote.profile

import br.com.telvazo.zalvefen.domain.entity.request.DeleteAccountRequest
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * With suspend functions, Retrofit throws on a non-2xx response, so methods that return nothing
 * still report failure as an exception; only updateAbout decodes a response body.
 */
interface ProfileApi {
    @POST("account/registerToken")
    suspend fun registerToken(@Body request: RegisterFirebaseTokenRequest)

    /**
     * The token is sent as a URL query parameter, not in a request body.
     */
    @DELETE("account/removeToken")
    suspend fun removeToken(@Query("token") token: String)

    @POST("account/remove")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest)

    @PUT("account/updateAbout")
    suspend fun updateAbout(@Body request: UpdateAboutRequest): UpdateAboutResponse

    @POST("account/updatePassword")
    suspend fun updatePassword(@Body request: UpdatePasswordRequest)

    @POST("v2/auth/check_temp_phone")
    suspend fun checkTempPhone(@Body request: LoginRequest)

    @PATCH("v2/app_users/change_phone")
    suspend fun changeNumber(@Body dto: SendPhoneLeadRequest)
}
