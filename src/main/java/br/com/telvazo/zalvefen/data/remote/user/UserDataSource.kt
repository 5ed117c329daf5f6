/*
 * Loads account info as a flow and fetches the current user, saving its id, token and data into
 * preferences.
 */
package br.com.telvazo.zalvefen.data.remote.user

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

import channels.ValueChannel

class UserDataSource(
    private val api: UserApi,
    private val preferencesHelper: PreferencesHelper
) : UserSource {

    private val accountAboutInfo = ValueChannel<AccountInfoAboutResponse>()

    /**
     * Writes only the non-null arguments, so a null never overwrites a stored preference.
     */
    private fun savePreferences(sessionId: String?, sessionToken: String?, response: UserDataResponse?) {
        sessionId?.let { preferencesHelper.sessionId = it }
        sessionToken?.let { preferencesHelper.sessionToken = it }
        response?.let { preferencesHelper.userUIModel = it }
    }

    override suspend fun getAccountAboutInfo(): Flow<AccountInfoAboutResponse> {
        accountAboutInfo.value = api.getAccountAbout()
        return accountAboutInfo.asFlow()
    }


    override suspend fun getUserData(): Boolean {
        val response = api.getUserData()

        // This uses a plain let, not ?.let, so the block runs even when the body is null, and
        // savePreferences then skips each null value.
        response.body()?.id.let { sessionIdResponse: String? ->
            val sessionToken = response.body()?.token
            savePreferences(sessionIdResponse, sessionToken, response.body())
        }

        // Success comes from the HTTP status alone; on a non-2xx reply body() is null, so nothing
        // was saved.
        return response.isSuccessful
    }
}
