package extensions

import com.facebook.shimmer.ShimmerFrameLayout

// c/d are Shimmer's startShimmer/stopShimmer (setupRecycler/setupAdapter: ScreenExtensions.kt).

fun ShimmerFrameLayout.c() = startShimmer()
fun ShimmerFrameLayout.d() = stopShimmer()
