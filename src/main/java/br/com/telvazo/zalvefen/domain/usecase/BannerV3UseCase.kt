/*
 * Calls BannerApi2.getBannersV3, passing the nullable version through without any check.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.BannerApi2

class BannerV3UseCase(private val repository: BannerApi2) {
    suspend operator fun invoke(version: String?) = repository.getBannersV3(version)
}
