/*
 * Copies a user data response into the user UI model field by field, including the token, with
 * createdAt stored under created_at. No value is defaulted or transformed, so nulls pass through
 * as they are.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

object UserUIModelMapper {
    fun map(userResponse: UserDataResponse): UserUIModel {
        return UserUIModel(
            id = userResponse.id,
            token = userResponse.token,
            name = userResponse.name,
            phone = userResponse.phone,
            cpf = userResponse.cpf,
            email = userResponse.email,
            picture = userResponse.picture,
            created_at = userResponse.createdAt,
            currentLocation = userResponse.currentLocation,
            approved = userResponse.approved,
            online = userResponse.online,
            transactions = userResponse.transactions,
            revenue = userResponse.revenue,
            lastOrderId = userResponse.lastOrderId
        )
    }
}
