package extensions

import com.facebook.shimmer.ShimmerFrameLayout

// c/d are Shimmer's startShimmer/stopShimmer, as the order screens call them.

fun ShimmerFrameLayout.c() = startShimmer()
fun ShimmerFrameLayout.d() = stopShimmer()
