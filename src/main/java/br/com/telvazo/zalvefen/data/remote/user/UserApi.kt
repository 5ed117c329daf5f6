/*
 * Retrofit endpoints for account info and the authenticated user's data.
 */
package br.com.telvazo.zalvefen.data.remote.user

import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import retrofit2.Response
import retrofit2.http.GET

interface UserApi {

    /**
     * The leading slash makes Retrofit resolve this from the host root, not the base URL path.
     */
    @GET("/api/account/getAbout")
    suspend fun getAccountAbout(): AccountInfoAboutResponse

    /**
     * The Response wrapper means HTTP errors return instead of throwing.
     */
    @GET("v2/auth/user")
    suspend fun getUserData(): Response<UserDataResponse>
}
