/*
 * Fulfils AccountInfoApi by forwarding both calls to UserSource with no state or mapping of its
 * own.
 */
package app.data.repository

import app.api.AccountInfoApi
import br.com.telvazo.zalvefen.data.remote.user.UserSource
import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse
import kotlinx.coroutines.flow.Flow

internal class UserRepository(
    val source : UserSource
) : AccountInfoApi {
    override suspend fun getAccountAboutInfo(): Flow<AccountInfoAboutResponse> {
        return source.getAccountAboutInfo()
    }

    /**
     * Unlike the other calls, this returns a Boolean directly after suspending on the source, not
     * a Flow.
     */
    override suspend fun getUserData(): Boolean {
        return source.getUserData()
    }

}
