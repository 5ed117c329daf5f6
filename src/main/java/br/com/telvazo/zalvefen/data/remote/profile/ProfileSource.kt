/*
 * Declares the account operations that ProfileDataSource implements on top of ProfileApi. Each
 * suspend method performs its request first and then returns a flow of the result. That result is
 * Unit for calls with no response body and UpdateAboutResponse for updateAbout.
 */
package br.com.telvazo.zalvefen.data.remote.profile

import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse

import kotlinx.coroutines.flow.Flow

interface ProfileSource {
    suspend fun registerToken(request: RegisterFirebaseTokenRequest): Flow<Unit>
    suspend fun removeToken(token: String): Flow<Unit>
    suspend fun deleteAccount(referenceId: String, baseUrl: String): Flow<Unit>
    suspend fun updateAbout(request: UpdateAboutRequest): Flow<UpdateAboutResponse>
    suspend fun updatePassword(request: UpdatePasswordRequest): Flow<Unit>
    suspend fun checkTempPhone(request: LoginRequest): Flow<Unit>
    suspend fun changeNumber(request: SendPhoneLeadRequest): Flow<Unit>
}
