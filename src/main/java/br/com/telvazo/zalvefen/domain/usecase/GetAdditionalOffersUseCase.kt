/*
 * Forwards an AdditionalOffersRequest to OrderApi2.getAdditionalOffers; a null request throws
 * NullPointerException before the repository is called.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.AdditionalOffersRequest

class GetAdditionalOffersUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(request: AdditionalOffersRequest?) = repository.getAdditionalOffers(request!!)
}
