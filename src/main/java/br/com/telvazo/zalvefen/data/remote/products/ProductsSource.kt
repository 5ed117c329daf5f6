/*
 * Contract for loading products with no parameters as a flow.
 */
package br.com.telvazo.zalvefen.data.remote.products

import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import kotlinx.coroutines.flow.Flow

interface ProductsSource {

    suspend fun getProducts(): Flow<ProductResponse>
}
