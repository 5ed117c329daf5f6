package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.BannerUIModel
import br.com.telvazo.zalvefen.data.models.LinkUIModel
import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse

object BannerUIMapper {
    fun map(list: List<BannerResponse>): List<BannerUIModel> {
        return list.map{ map(it) }
    }

    /**
     * A link object is always built. When the response has no link, all three of its fields are
     * null. The link keeps the activity.
     */
    fun map(bannerResponse: BannerResponse): BannerUIModel {
        return BannerUIModel(
            id = bannerResponse.id,
            name = bannerResponse.name,
            picture = bannerResponse.picture,
            link = LinkUIModel(
                    url = bannerResponse.link?.url ,
                    activity = bannerResponse.link?.activity,
                    viewcontroller = bannerResponse.link?.viewcontroller
                ),
            step = bannerResponse.step,
            slug = bannerResponse.slug
        )
    }
}
