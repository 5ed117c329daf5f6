/*
 * Fulfils SignUpApi by forwarding the SignUpLeadRequest to SingUpSource and returning its
 * UserDataResponse flow unchanged.
 */
package app.data.repository

import app.api.SignUpApi
import br.com.telvazo.zalvefen.data.remote.signUp.SingUpSource
import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import kotlinx.coroutines.flow.Flow

internal class SignUpRepository(
    val source : SingUpSource
) : SignUpApi {

    override suspend fun signUp(request: SignUpLeadRequest): Flow<UserDataResponse> {
        return source.signUp(request)
    }
}
