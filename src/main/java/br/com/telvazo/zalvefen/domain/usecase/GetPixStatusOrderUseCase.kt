/*
 * Queries OrderStatusApi.getOrderStatus for the order id; a null id throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderStatusApi

class GetPixStatusOrderUseCase(private val repository: OrderStatusApi) {
    suspend operator fun invoke(orderId: String?) = repository.getOrderStatus(orderId!!)
}
