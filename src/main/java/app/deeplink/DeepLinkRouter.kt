/*
 * Reads an https link from an incoming intent and saves the coupon, invite and utm campaign data
 * it carries. For the /mgm path it opens the screen from createMgmIntent, and it asks the caller
 * to log in through onLoginRequired when needed.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.coupon.CouponStore
import app.mgm.createMgmIntent
import app.referral.ReferralData
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.LocalStorage

class DeepLinkRouter : IntentHandler, KoinComponent {
  private val preferencesHelper: PreferencesHelper by inject()

  override fun handleIntent(intent: Intent?, activity: Activity, onLoginRequired: () -> Unit) {

    // Only intents with data are handled.
    intent?.data?.let { uri ->
      when (uri.scheme) {
        "https" -> handleUri(uri, activity, onLoginRequired)
        else -> handleCustomScheme(uri)
      }
    }
  }

  private fun handleUri(uri: Uri, activity: Activity, onLoginRequired: () -> Unit) {

    // A last path segment like k="v1" gives key k and value v1. Segments with no = sign or several
    // are skipped, and the value is saved only when the key equals CouponStore's coupon key.
    uri.pathSegments.lastOrNull()?.let { segment ->

      val couponCodeSplitSegment = segment.split("=").toTypedArray()
      if (couponCodeSplitSegment.size == 2) {
        val key = couponCodeSplitSegment[0]
        val value = couponCodeSplitSegment[1].replace("\"", "")

        if (key == CouponStore.getCouponCodeKey()) {
          CouponStore.saveCouponCode(value)
        }
      }
    }

    uri.getQueryParameter("invite_code")?.let { code ->
      LocalStorage.setCouponData(code)
      // Both this and the /mgm check below can call onLoginRequired, so a logged-out /mgm link
      // with an invite code triggers it twice.
      if (!preferencesHelper.isLogged())
        onLoginRequired.invoke()
    }

    uri.getQueryParameter("utm_source")?.let { source ->
      ReferralData(
        source,
        uri.getQueryParameter("utm_medium"),
        uri.getQueryParameter("utm_campaign"),
        uri.getQueryParameter("utm_content"),
        uri.getQueryParameter("utm_term")).apply {
        LocalStorage.setAnalyticsData(this)
        // utm_content is also kept as coupon data. Because this runs after the invite_code step,
        // it is the later write.
        content?.let { code ->
          LocalStorage.setCouponData(code)
        }
      }
    }

    if (uri.path == "/mgm") {
      if (preferencesHelper.isLogged()) {
        activity.startActivity(activity.createMgmIntent())
      } else {
        onLoginRequired.invoke()
      }
    }
  }

  // Links with a custom scheme are ignored.
  private fun handleCustomScheme(uri: Uri) {

  }

  companion object

}
