/*
 * Implements ProfileSource by calling ProfileApi and passing each outcome through a separate
 * ValueChannel for each operation, exposed as a flow. Every method first awaits the HTTP call,
 * then offers the result and returns the channel's flow. An exception from the call skips the
 * offer and reaches the caller unchanged. Callers therefore get a flow only after the request has
 * finished.
 */
package br.com.telvazo.zalvefen.data.remote.profile

import br.com.telvazo.zalvefen.domain.entity.request.DeleteAccountRequest
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse

import channels.ValueChannel
import kotlinx.coroutines.flow.Flow


class ProfileDataSource(
    private val api: ProfileApi
) : ProfileSource {

    /**
     * Each channel lives as long as this data source, and every call of the matching operation
     * reuses it, so repeated calls feed the same channel.
     */
    private val updatePassChannel = ValueChannel<Unit>()
    private val removeTokenChannel = ValueChannel<Unit>()
    private val deleteAccountChannel = ValueChannel<Unit>()
    private val registerTokenChannel = ValueChannel<Unit>()
    private val updateAboutChannel = ValueChannel<UpdateAboutResponse>()
    private val checkTempPhoneChannel = ValueChannel<Unit>()
    private val changeNumberChannel = ValueChannel<Unit>()

    // Each call pushes its result into the channel and returns the channel as a flow
    override suspend fun registerToken(request: RegisterFirebaseTokenRequest): Flow<Unit> {
        api.registerToken(request)
        // Reached only when the request returned without throwing.
        registerTokenChannel.offer(Unit)
        return registerTokenChannel.asFlow()
    }

    override suspend fun removeToken(token: String): Flow<Unit> {
        api.removeToken(token)
        removeTokenChannel.offer(Unit)
        return removeTokenChannel.asFlow()
    }

    override suspend fun deleteAccount(referenceId: String, baseUrl: String): Flow<Unit> {
        // Both strings go straight into the request here, with no checks on them.
        api.deleteAccount(
            DeleteAccountRequest(
                accountId = referenceId,
                reason = baseUrl,
            )
        )
        deleteAccountChannel.offer(Unit)
        return deleteAccountChannel.asFlow()
    }

    override suspend fun updateAbout(request: UpdateAboutRequest): Flow<UpdateAboutResponse> {
        val response = api.updateAbout(request = request)
        // This is the only channel that carries data: the decoded UpdateAboutResponse, exactly as
        // the API returned it.
        updateAboutChannel.offer(response)
        return updateAboutChannel.asFlow()
    }

    override suspend fun updatePassword(request: UpdatePasswordRequest): Flow<Unit> {
        api.updatePassword(request = request)
        updatePassChannel.offer(Unit)
        return updatePassChannel.asFlow()
    }

    override suspend fun checkTempPhone(request: LoginRequest): Flow<Unit> {
        api.checkTempPhone(request = request)
        checkTempPhoneChannel.offer(Unit)
        return checkTempPhoneChannel.asFlow()
    }

    override suspend fun changeNumber(request: SendPhoneLeadRequest): Flow<Unit> {
        // As in the other methods, the offer only follows a completed PATCH call.
        api.changeNumber(request)
        changeNumberChannel.offer(Unit)
        return changeNumberChannel.asFlow()
    }

}
