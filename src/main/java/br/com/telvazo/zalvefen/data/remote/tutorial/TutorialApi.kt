/*
 * Declares the Retrofit GET that fetches the tutorial as a list.
 */
package br.com.telvazo.zalvefen.data.remote.tutorial

import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse

import retrofit2.http.GET

interface TutorialApi {

    @GET("login/getTutorial")
    suspend fun getTutorial() : List<TutorialResponse>
}
