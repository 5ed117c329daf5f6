/*
 * Fulfils AccountApi by forwarding phone-number changes, account deletion, push-token registration
 * and removal, and profile and password updates to ProfileSource, returning each flow unchanged.
 * Most of these calls yield a Flow of Unit, so the caller learns only whether the flow completes
 * or fails; only updateAbout carries a response body.
 */
package app.data.repository

import app.api.AccountApi
import br.com.telvazo.zalvefen.data.remote.profile.ProfileSource
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import kotlinx.coroutines.flow.Flow

internal class ProfileRepository(
    val source : ProfileSource
) : AccountApi {

    /**
     * Reuses SendPhoneLeadRequest, the type LoginRepository passes to sendCodeLead.
     */
    override suspend fun changeNumber(request: SendPhoneLeadRequest): Flow<Unit> {
        return source.changeNumber(request)
    }

    /**
     * Reuses LoginRequest, the same type LoginRepository passes to signIn.
     */
    override suspend fun checkTempPhone(request: LoginRequest): Flow<Unit> {
        return source.checkTempPhone(request)
    }

    /**
     * id and password are passed as plain arguments; this class neither checks nor keeps them.
     */
    override suspend fun deleteAccount(id: String, password: String): Flow<Unit> {
        return source.deleteAccount(id, password)
    }

    override suspend fun registerToken(request: RegisterFirebaseTokenRequest): Flow<Unit> {
        return source.registerToken(request)
    }

    /**
     * Removal takes only the token string, while registerToken takes a whole
     * RegisterFirebaseTokenRequest.
     */
    override suspend fun removeToken(token: String): Flow<Unit> {
        return source.removeToken(token)
    }

    override suspend fun updateAbout(request: UpdateAboutRequest): Flow<UpdateAboutResponse> {
        return source.updateAbout(request)
    }

    override suspend fun updatePassword(request: UpdatePasswordRequest): Flow<Unit> {
        return source.updatePassword(request)
    }

}
