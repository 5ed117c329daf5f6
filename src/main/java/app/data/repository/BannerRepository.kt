/*
 * Serves banner lists for BannerApi2 by returning the BannerSource flows unchanged, with no state,
 * caching or mapping added.
 */
package app.data.repository

import app.api.BannerApi2
import br.com.telvazo.zalvefen.data.remote.banner.BannerSource
import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import kotlinx.coroutines.flow.Flow

internal class BannerRepository(
    val source : BannerSource
) : BannerApi2 {
    override suspend fun getBanners(): Flow<List<BannerResponse>> {
        return source.getBanners()
    }

    /**
     * version may be null and is passed on as is, with no default put in its place.
     */
    override suspend fun getBannersV3(version: String?): Flow<List<BannerResponse>> {
        return source.getBannersV3(version)
    }

}
