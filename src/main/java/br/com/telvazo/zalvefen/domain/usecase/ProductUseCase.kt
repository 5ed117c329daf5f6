package br.com.telvazo.zalvefen.domain.usecase

import app.api.ProductApi2

class ProductUseCase(private val repository: ProductApi2) {
    /**
     * token is sent as the address id and regiao as the category; null coordinates are passed through, not rejected.
     */
    suspend operator fun invoke(
        token: String,
        latitude: Double?,
        longitude: Double?,
        regiao: String
    ) = repository.getProducts(
        id = token,
        latitude = latitude,
        longitude = longitude,
        tags = regiao
    )

    /**
     * Overload with no session token; regiao is passed by position, so argument order matters.
     */
    suspend operator fun invoke(
        latitude: Double?,
        longitude: Double?,
        regiao: String
    ) = repository.getProductsNoSession(latitude, longitude, regiao)

}
