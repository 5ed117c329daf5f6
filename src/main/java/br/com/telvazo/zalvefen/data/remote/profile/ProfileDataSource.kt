package br.com.telvazo.zalvefen.data.remote.profile

import br.com.telvazo.zalvefen.domain.entity.request.DeleteAccountRequest
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2

import rh.n_2

/**
 * Each channel is created once per instance, so repeated calls to the same method reuse the same
 * channel.
 */
class ProfileDataSource(
    private val api: ProfileApi
) : ProfileSource {

    private val updatePassChannel = n_2<Unit>()
    private val removeTokenChannel = n_2<Unit>()
    private val deleteAccountChannel = n_2<Unit>()
    private val registerTokenChannel = n_2<Unit>()
    private val updateAboutChannel = n_2<UpdateAboutResponse>()
    private val checkTempPhoneChannel = n_2<Unit>()
    private val changeNumberChannel = n_2<Unit>()

    // Each call pushes its result into the channel and returns the channel as a flow
    override suspend fun registerToken(request: RegisterFirebaseTokenRequest): Flow<Unit> {
        // The request runs first. If it throws, nothing is sent to the channel, no flow is
        // returned, and the exception reaches the caller.
        api.registerToken(request)
        registerTokenChannel.f(Unit)
        return d_2.a(registerTokenChannel)
    }

    override suspend fun removeToken(token: String): Flow<Unit> {
        api.removeToken(token)
        removeTokenChannel.f(Unit)
        return d_2.a(removeTokenChannel)
    }

    /**
     * Callers pass plain strings, and the request body is assembled from them here.
     */
    override suspend fun deleteAccount(referenceId: String, baseUrl: String): Flow<Unit> {
        api.deleteAccount(
            DeleteAccountRequest(
                accountId = referenceId,
                reason = baseUrl,
            )
        )
        deleteAccountChannel.f(Unit)
        return d_2.a(deleteAccountChannel)
    }

    override suspend fun updateAbout(request: UpdateAboutRequest): Flow<UpdateAboutResponse> {
        // The parsed response body is forwarded, so collectors receive the server's reply rather
        // than Unit.
        val response = api.updateAbout(request = request)
        updateAboutChannel.f(response)
        return d_2.a(updateAboutChannel)
    }

    override suspend fun updatePassword(request: UpdatePasswordRequest): Flow<Unit> {
        api.updatePassword(request = request)
        updatePassChannel.f(Unit)
        return d_2.a(updatePassChannel)
    }

    override suspend fun checkTempPhone(request: LoginRequest): Flow<Unit> {
        api.checkTempPhone(request = request)
        checkTempPhoneChannel.f(Unit)
        return d_2.a(checkTempPhoneChannel)
    }

    override suspend fun changeNumber(request: SendPhoneLeadRequest): Flow<Unit> {
        api.changeNumber(request)
        changeNumberChannel.f(Unit)
        return d_2.a(changeNumberChannel)
    }

}
