/*
 * Turns an add-lead response into its UI model and nests the address id and resellers in an
 * AddLeadAddressUIModel.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.AddLeadAddressUIModel
import br.com.telvazo.zalvefen.data.models.AddLeadUIModel
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse

object AddLeadMapperUIModel {
    fun map(addLeadResponse: AddLeadResponse): AddLeadUIModel {
        // Positional arguments: the lead id comes first, then the address wrapper.
        return AddLeadUIModel(
            addLeadResponse.id,
            AddLeadAddressUIModel(
                addLeadResponse.address.id,
                addLeadResponse.address.resellers
            )
        )
    }
}
