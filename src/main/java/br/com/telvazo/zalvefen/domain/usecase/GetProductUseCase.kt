/*
 * Calls ProductApi2.getProduct with the product id; a null id throws NullPointerException first.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.ProductApi2

class GetProductUseCase(private val repository: ProductApi2) {
    suspend operator fun invoke(productId: String?) = repository.getProduct(productId!!)
}
