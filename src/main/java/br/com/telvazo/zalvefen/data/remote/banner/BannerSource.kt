/*
 * Contract for sources that return fetched banner lists as flows, with the v3 call taking an
 * optional step.
 */
package br.com.telvazo.zalvefen.data.remote.banner

import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import kotlinx.coroutines.flow.Flow

interface BannerSource {
    suspend fun getBanners(): Flow<List<BannerResponse>>
    suspend fun getBannersV3(step: String?): Flow<List<BannerResponse>>
}
