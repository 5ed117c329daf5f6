package extensions

import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

// The list helpers under the names the order screens call them by (tracking, order lists,
// cancellation reasons); c/d are Shimmer's startShimmer/stopShimmer.


fun ShimmerFrameLayout.c() = startShimmer()
fun ShimmerFrameLayout.d() = stopShimmer()
