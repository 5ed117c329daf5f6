/*
 * Returns the result of BannerApi2.getBanners unchanged, taking no arguments.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.BannerApi2

class BannerUseCase(private val repository: BannerApi2) {
    suspend operator fun invoke() = repository.getBanners()
}
