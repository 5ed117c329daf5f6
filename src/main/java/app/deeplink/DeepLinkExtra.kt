/*
 * Intent extra keys under which DeepLinkHandler stores the link kind and captured values.
 */
package app.deeplink

enum class DeepLinkExtra(val value: String) {
  PATTERN("extra_key_deep_link_pattern"),
  PRODUCT_ID("extra_key_deep_link_product_id"),
  COUPON("extra_key_deep_link_coupon"),
  RESELLER_ID("extra_key_deep_link_reseller_id");
}
