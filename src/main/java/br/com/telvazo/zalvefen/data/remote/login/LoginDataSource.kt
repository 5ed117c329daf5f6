/*
 * Wraps LoginApi calls: each flow-returning method awaits the network response, offers it to one
 * of three channels held by the instance, and returns a flow over that channel. signIn also stores
 * the returned session id and token in PreferencesHelper before offering the user. sendCode,
 * sendCodeLead and signupNewUser all feed the same getCodeChannel, while forgotPassword only
 * forwards the request.
 */
package br.com.telvazo.zalvefen.data.remote.login

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.CheckPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.ForgotPasswordRequest
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneRequest
import br.com.telvazo.zalvefen.domain.entity.request.SignupNewUserRequest
import br.com.telvazo.zalvefen.domain.entity.response.CheckPhoneResponse
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class LoginDataSource(
    private val api: LoginApi,
    private val preferencesHelper: PreferencesHelper
): LoginSource {

    private val userChannel = ValueChannel<UserDataResponse>()
    /**
     * Shared by sendCode, sendCodeLead and signupNewUser, so each flow they return is built on the
     * one channel all three write to.
     */
    private val getCodeChannel = ValueChannel<GetCodeResponse>()
    private val checkPhoneChannel = ValueChannel<CheckPhoneResponse>()

    /**
     * Saves the session id and token, empty when missing
     * @param sessionId - session id of the user
     * @param sessionToken - session token of the user
     */
    private fun savePreferences(sessionId: String?, sessionToken: String?) {
        // A null replaces any previously stored id instead of leaving it; for example, id null and
        // token "abc" store "" and "abc".
        preferencesHelper.sessionId = sessionId ?: ""
        preferencesHelper.sessionToken = sessionToken ?: ""
    }

    override suspend fun signIn(request: LoginRequest): Flow<UserDataResponse> {
        val response = api.signIn(request)
        // Runs before the offer, so the session is saved by the time the response reaches the
        // channel; if api.signIn throws, neither step happens.
        savePreferences(response.id, response.token)
        userChannel.offer(response)
        return userChannel.asFlow()
    }

    override suspend fun sendCode(request: SendPhoneRequest): Flow<GetCodeResponse> {
        getCodeChannel.offer(api.sendCode(request))
        return getCodeChannel.asFlow()
    }

    override suspend fun sendCodeLead(request: SendPhoneLeadRequest): Flow<GetCodeResponse> {
        getCodeChannel.offer(api.sendCodeLead(request))
        return getCodeChannel.asFlow()
    }

    override suspend fun checkPhone(request: CheckPhoneRequest): Flow<CheckPhoneResponse> {
        checkPhoneChannel.offer(api.checkPhone(request))
        return checkPhoneChannel.asFlow()
    }

    override suspend fun forgotPassword(request: ForgotPasswordRequest) {
        // No channel here; any API failure propagates to the caller.
        api.forgotPassword(request)
    }

    override suspend fun signupNewUser(request: SignupNewUserRequest): Flow<GetCodeResponse> {
        getCodeChannel.offer(api.signupNewUser(request))
        return getCodeChannel.asFlow()
    }
}
