/*
 * Copies an account info response into its UI model, one field at a time.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.AccountAboutInfoUIModel
import br.com.telvazo.zalvefen.domain.entity.response.AccountInfoAboutResponse

object AccountAboutInfoUIMapper {
    fun map(accountInfoAboutResponse: AccountInfoAboutResponse): AccountAboutInfoUIModel {
        // Arguments are positional, so their order must match the AccountAboutInfoUIModel
        // constructor. Values pass through without defaults or conversion.
        return AccountAboutInfoUIModel(
            accountInfoAboutResponse.id,
            accountInfoAboutResponse.email,
            accountInfoAboutResponse.phone,
            accountInfoAboutResponse.cpf,
            accountInfoAboutResponse.birthDate
        )
    }
}
