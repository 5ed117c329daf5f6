/*
 * Sends an order cancellation reason by handing the caller-built CancellationReasonRequest to
 * OrderApi2 unchanged, in one suspend call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.CancellationReasonRequest

class SendCancellationReasonUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(cancellationReasonRequest: CancellationReasonRequest) =
        repository.sendCancellationReason(cancellationReasonRequest)
}
