/*
 * Regexes used by DeepLinkHandler to classify links; where present, capture group 1 holds the
 * extracted value.
 */
package app.deeplink

enum class DeepLinkPattern(val pattern: String) {
  HOME("^shopdemo://"),
  RESELLERS("^shopdemo?://resellers[?&]key=(\\w+)[?&]adjust_reftag=(\\w+)"),
  COUPON("^.*coupon_code=([A-Za-z0-9]+)$"),
  CART("^.*product=(\\w+)[?&]reseller=(\\w+).*"),
  PRODUCT("^.*product=(\\w+).*"),
  RESELLER("^.*reseller=(\\w+).*");
}
