package extensions

import com.facebook.shimmer.ShimmerFrameLayout

// Shimmer's startShimmer/stopShimmer under the obfuscated names the order lists call.

fun ShimmerFrameLayout.c() = startShimmer()
fun ShimmerFrameLayout.d() = stopShimmer()
