/*
 * Declares account calls as suspend functions that each return a Flow; only updateAbout's Flow
 * carries a response body, while the other six carry Unit and so report completion rather than
 * data.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import kotlinx.coroutines.flow.Flow

interface AccountApi {

    suspend fun checkTempPhone(body: LoginRequest): Flow<Unit>

    suspend fun updatePassword(body: UpdatePasswordRequest): Flow<Unit>

    suspend fun registerToken(body: RegisterFirebaseTokenRequest): Flow<Unit>

    suspend fun removeToken(id: String): Flow<Unit>

    /**
     * Takes the id and the reason as two plain strings instead of a request object.
     */
    suspend fun deleteAccount(id: String, reason: String): Flow<Unit>

    suspend fun changeNumber(body: SendPhoneLeadRequest): Flow<Unit>

    suspend fun updateAbout(body: UpdateAboutRequest): Flow<UpdateAboutResponse>
}
