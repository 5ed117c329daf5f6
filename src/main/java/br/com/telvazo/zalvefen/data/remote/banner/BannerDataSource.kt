/*
 * Wraps BannerApi so that each fetch offers its list to one channel shared by both methods, then
 * returns that channel as a flow. A failing request throws before anything is offered.
 */
package br.com.telvazo.zalvefen.data.remote.banner

import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class BannerDataSource(private val api: BannerApi): BannerSource {
    private val bannerChanel = ValueChannel<List<BannerResponse>>()

    override suspend fun getBanners(): Flow<List<BannerResponse>> {
        bannerChanel.offer(api.getBanners())
        return bannerChanel.asFlow()
    }

    override suspend fun getBannersV3(step: String?): Flow<List<BannerResponse>> {
        bannerChanel.offer(api.getBannersV3(step))
        return bannerChanel.asFlow()
    }
}
