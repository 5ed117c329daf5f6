/*
 * Returns the result of OrderApi2.getCancellationReason unchanged, with no arguments or error
 * handling.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class GetCancellationReasonUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke() = repository.getCancellationReason()
}
