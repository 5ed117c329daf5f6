/*
 * Banner lists as Flows; getBannersV3 takes a nullable latitude string, while getBanners takes no
 * location.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import kotlinx.coroutines.flow.Flow

interface BannerApi2 {

    suspend fun getBanners(): Flow<List<BannerResponse>>

    suspend fun getBannersV3(latitude: String?): Flow<List<BannerResponse>>
}
