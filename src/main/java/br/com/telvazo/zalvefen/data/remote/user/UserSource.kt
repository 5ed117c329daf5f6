/*
 * Contract for getting account info as a flow and fetching the user with a Boolean success result.
 */
package br.com.telvazo.zalvefen.data.remote.user

import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse

import kotlinx.coroutines.flow.Flow

interface UserSource {

    suspend fun getAccountAboutInfo(): Flow<AccountInfoAboutResponse>

    suspend fun getUserData(): Boolean
}
