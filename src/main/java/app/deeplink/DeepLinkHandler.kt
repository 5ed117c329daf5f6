/*
 * Turns a link string into intent extras. The first DeepLinkPattern that matches decides the link
 * kind, and that pattern's regex string is stored as the PATTERN extra. The put helpers then copy
 * capture group 1 into the product, reseller or coupon extras. Each helper gets its own freshly
 * compiled matcher, so one helper's search never shifts another's position.
 */
package app.deeplink

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Matcher
import java.util.regex.Pattern

object DeepLinkHandler {
  fun withDeepLinkExtras(intent: Intent?): Intent {
    // The gcm_webUrl extra wins over the intent data. A null intent yields a new Intent that route
    // still fills.
    val link: String = intent?.getStringExtra("gcm_webUrl") ?: intent?.dataString.orEmpty()
    return route(link, intent ?: Intent())
  }

  fun putProductId(matcher: Matcher, intent: Intent?) {
    // find() must succeed before group(1) is read, so a non-match or a null intent leaves the
    // intent untouched. A missing group or a failed match state is recorded to Crashlytics instead
    // of propagating.
    if (matcher.find() && intent != null) {
      try {
        intent.putExtra(DeepLinkExtra.PRODUCT_ID.value, matcher.group(1))
      } catch (iobe: IndexOutOfBoundsException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      } catch (iobe: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      }
    }
  }

  private fun putResellerId(matcher: Matcher, intent: Intent?) {
    if (matcher.find() && intent != null) {
      try {
        intent.putExtra(DeepLinkExtra.RESELLER_ID.value, matcher.group(1))
      } catch (iobe: IndexOutOfBoundsException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      } catch (iobe: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      }
    }
  }

  fun putCoupon(matcher: Matcher, intent: Intent?) {
    if (matcher.find() && intent != null) {
      try {
        intent.putExtra(DeepLinkExtra.COUPON.value, matcher.group(1))
      } catch (iobe: IndexOutOfBoundsException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      } catch (iobe: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(iobe)
      }
    }
  }

  /**
   * Checks run in a fixed order and only the first hit applies, so a link that matches several
   * patterns takes the earlier kind. With no hit the intent comes back unchanged. Example: a link
   * ending ?product=a1&reseller=r9 is a CART link with product a1 and reseller r9, and it gets no
   * coupon extra.
   */
  fun route(deepLink: String, intent: Intent): Intent {
    if (DeepLinkPattern.HOME.pattern.toRegex().containsMatchIn(deepLink)) {
      intent.putExtra(DeepLinkExtra.PATTERN.value, DeepLinkPattern.HOME.pattern)
    } else if (DeepLinkPattern.RESELLERS.pattern.toRegex()
        .containsMatchIn(deepLink)
    ) {
      intent.putExtra(DeepLinkExtra.PATTERN.value, DeepLinkPattern.RESELLERS.pattern)
      // For a resellers link, group 1 is the key parameter's value, and it is stored under the
      // product id extra.
      putProductId(Pattern.compile(DeepLinkPattern.RESELLERS.pattern).matcher(deepLink), intent)
    } else if (DeepLinkPattern.CART.pattern.toRegex().containsMatchIn(deepLink)) {
      intent.putExtra(DeepLinkExtra.PATTERN.value, DeepLinkPattern.CART.pattern)
      putProductId(Pattern.compile(DeepLinkPattern.PRODUCT.pattern).matcher(deepLink), intent)
      putResellerId(Pattern.compile(DeepLinkPattern.RESELLER.pattern).matcher(deepLink), intent)
      putCoupon(Pattern.compile(DeepLinkPattern.COUPON.pattern).matcher(deepLink), intent)
    } else if (DeepLinkPattern.PRODUCT.pattern.toRegex()
        .containsMatchIn(deepLink)
    ) {
      intent.putExtra(DeepLinkExtra.PATTERN.value, DeepLinkPattern.PRODUCT.pattern)
      putProductId(Pattern.compile(DeepLinkPattern.PRODUCT.pattern).matcher(deepLink), intent)
      putCoupon(Pattern.compile(DeepLinkPattern.COUPON.pattern).matcher(deepLink), intent)
    } else if (DeepLinkPattern.COUPON.pattern.toRegex()
        .containsMatchIn(deepLink)
    ) {
      intent.putExtra(DeepLinkExtra.PATTERN.value, DeepLinkPattern.COUPON.pattern)
      putCoupon(Pattern.compile(DeepLinkPattern.COUPON.pattern).matcher(deepLink), intent)
    }
    return intent
  }
}
