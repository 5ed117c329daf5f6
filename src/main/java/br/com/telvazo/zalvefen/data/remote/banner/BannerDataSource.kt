package br.com.telvazo.zalvefen.data.remote.banner

import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import rh.n_2

class BannerDataSource(private val api: BannerApi): BannerSource {
    /**
     * One instance backs both methods below.
     */
    private val bannerChanel = n_2<List<BannerResponse>>()

    override suspend fun getBanners(): Flow<List<BannerResponse>> {
        // The request finishes before the flow is returned, so network errors are thrown from this
        // call rather than during collection.
        bannerChanel.f(api.getBanners())
        return bannerChanel.a()
    }

    override suspend fun getBannersV3(step: String?): Flow<List<BannerResponse>> {
        bannerChanel.f(api.getBannersV3(step))
        return bannerChanel.a()
    }
}
