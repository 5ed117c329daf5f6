package br.com.telvazo.zalvefen.domain.usecase

import app.api.ProductApi2

class ProductUseCase(private val repository: ProductApi2) {
    /**
     * regiao is sent as addressId; null coordinates are passed through, not rejected.
     */
    suspend operator fun invoke(
        token: String,
        latitude: Double?,
        longitude: Double?,
        regiao: String
    ) = repository.getProducts(
        token = token,
        latitude = latitude,
        longitude = longitude,
        addressId = regiao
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
