/*
 * Converts a list of additional-offer responses into UI models one to one, keeping their order and
 * count.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.AdditionalOffersResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.response.AdditionalOffersResponse

object AdditionalOffersResponseUIMapper {
    fun map(additionalOffersResponse: List<AdditionalOffersResponse>): List<AdditionalOffersResponseUIModel> {
        // The lambda parameter shadows the list parameter, so inside the block the name means one
        // offer. The eight values are passed positionally in constructor order.
        return additionalOffersResponse.map { additionalOffersResponse ->
            AdditionalOffersResponseUIModel(
                additionalOffersResponse.id,
                additionalOffersResponse.name,
                additionalOffersResponse.brandId,
                additionalOffersResponse.brandName,
                additionalOffersResponse.brandColor,
                additionalOffersResponse.desc,
                additionalOffersResponse.price,
                additionalOffersResponse.picture
            )
        }
    }
}
