/*
 * Account lookups: about info comes as a Flow, but getUserData returns a plain Boolean.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse
import kotlinx.coroutines.flow.Flow

interface AccountInfoApi {

    suspend fun getAccountAboutInfo(): Flow<AccountInfoAboutResponse>
    suspend fun getUserData(): Boolean
}
