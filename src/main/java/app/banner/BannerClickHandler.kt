/*
 * Routes a tapped banner. The banner with slug "mgm" starts the activity built by createMgmIntent
 * and then calls the optional onMgmClick callback; any other banner opens its link's URL.
 */
package app.banner

import android.content.Context
import app.mgm.createMgmIntent
import br.com.telvazo.zalvefen.data.models.BannerUIModel
import widgets.LinkOpener

class BannerClickHandler(private val context: Context) {

    /**
     * Called only after the mgm activity has been started; when it is null, that step is skipped.
     */
    var onMgmClick: ((BannerUIModel) -> Unit)? = null

    fun onBannerClick(banner: BannerUIModel) {
        // Only the "mgm" slug goes to the mgm handler; any other banner opens its link.
        banner.slug?.takeIf { it == "mgm" }?.let {
            handleMgmBanner(banner)
        } ?: run {
            // A non-mgm banner with no link does nothing when tapped.
            banner.link?.let {
                LinkOpener.openUrl(context, it.url)
            }
        }
    }

    fun handleMgmBanner(model: BannerUIModel) {
        // The slug is checked again here, so a direct call with any other banner does nothing.
        if (model.slug == "mgm") {
            openChooseAddress()
            onMgmClick?.invoke(model)
        }
    }

    fun openChooseAddress() {
        context.startActivity(createMgmIntent(context))
    }

    companion object
}
