package bannerlist

/** The banner pager's adapter (banner.BannerAdapter) under the package the tracking screen names. */
typealias BannerAdapter = banner.BannerAdapter
