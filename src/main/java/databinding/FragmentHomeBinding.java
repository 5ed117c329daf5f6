/*
 * Gathers the home screen's views into one object, from the address header and banner pager to the
 * category and product lists and loading indicators. inflate builds fragment_home and passes the
 * root to bind. bind looks up each view by id in field order and throws NullPointerException at
 * the first one missing, so the constructor is reached only when all checked views exist. The
 * pending-order card is an included layout and is exposed as its own binding rather than as a
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import br.com.zalvefen.designsystem.emptyState.DSEmptySate;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding for R.layout.fragment_home, written in the form the view-binding generator gives. */
public final class FragmentHomeBinding {
  /**
   * Private and read through getRoot; it is the view inflate created or the one passed to bind.
   */
  private final LinearLayout rootView;

  public final TextView addressDetail;
  public final TextView addressStreet;
  public final LinearLayout appBarLayout;
  public final TabLayout bannerTabs;
  public final DSEmptySate emptyView;
  public final LinearLayout locationButton;
  /**
   * Nested binding for the included pending-order card, giving access to that card's own views.
   */
  public final LayoutPendingOrderCardBinding pendingOrderCard;
  public final ShimmerFrameLayout productShimmer;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerProducts;
  public final RecyclerView recyclerViewCategories;
  public final TextView selectQuantityText;
  /**
   * Banner pager; bannerTabs is a separate view, and nothing in this class links the two.
   */
  public final ViewPager2 viewPagerBanners;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private FragmentHomeBinding(LinearLayout rootView, TextView addressDetail, TextView addressStreet, LinearLayout appBarLayout, TabLayout bannerTabs, DSEmptySate emptyView, LinearLayout locationButton, LayoutPendingOrderCardBinding pendingOrderCard, ShimmerFrameLayout productShimmer, ProgressBar progressBar, RecyclerView recyclerProducts, RecyclerView recyclerViewCategories, TextView selectQuantityText, ViewPager2 viewPagerBanners) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressStreet = addressStreet;
    this.appBarLayout = appBarLayout;
    this.bannerTabs = bannerTabs;
    this.emptyView = emptyView;
    this.locationButton = locationButton;
    this.pendingOrderCard = pendingOrderCard;
    this.productShimmer = productShimmer;
    this.progressBar = progressBar;
    this.recyclerProducts = recyclerProducts;
    this.recyclerViewCategories = recyclerViewCategories;
    this.selectQuantityText = selectQuantityText;
    this.viewPagerBanners = viewPagerBanners;
  }

  /**
   * Returns the same root on every call.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens explicitly below when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it holds every id checked below.
   */
  public static FragmentHomeBinding bind(View rootView) {
    TextView addressDetail = rootView.findViewById(R.id.addressDetail);
    if (addressDetail == null) {
      // The exception text carries the resource name of the missing id, so the failing view can be
      // identified from the log.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addressDetail));
    }
    TextView addressStreet = rootView.findViewById(R.id.addressStreet);
    if (addressStreet == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addressStreet));
    }
    LinearLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
    if (appBarLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appBarLayout));
    }
    TabLayout bannerTabs = rootView.findViewById(R.id.bannerTabs);
    if (bannerTabs == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerTabs));
    }
    DSEmptySate emptyView = rootView.findViewById(R.id.emptyView);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyView));
    }
    LinearLayout locationButton = rootView.findViewById(R.id.locationButton);
    if (locationButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.locationButton));
    }
    // No null check here: whatever the pendingOrderCard lookup returns goes straight to the nested
    // binding's bind.
    LayoutPendingOrderCardBinding pendingOrderCard = LayoutPendingOrderCardBinding.bind(rootView.findViewById(R.id.pendingOrderCard));
    // Checks resume after the nested card; an earlier failure means these later views are never
    // looked up.
    ShimmerFrameLayout productShimmer = rootView.findViewById(R.id.productShimmer);
    if (productShimmer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.productShimmer));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    RecyclerView recyclerProducts = rootView.findViewById(R.id.recyclerProducts);
    if (recyclerProducts == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerProducts));
    }
    RecyclerView recyclerViewCategories = rootView.findViewById(R.id.recyclerViewCategories);
    if (recyclerViewCategories == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerViewCategories));
    }
    TextView selectQuantityText = rootView.findViewById(R.id.selectQuantityText);
    if (selectQuantityText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selectQuantityText));
    }
    ViewPager2 viewPagerBanners = rootView.findViewById(R.id.viewPagerBanners);
    if (viewPagerBanners == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPagerBanners));
    }
    // The root is cast to LinearLayout, so a layout with a different root type throws here even
    // when every view was found.
    return new FragmentHomeBinding((LinearLayout) rootView, addressDetail, addressStreet, appBarLayout, bannerTabs, emptyView, locationButton, pendingOrderCard, productShimmer, progressBar, recyclerProducts, recyclerViewCategories, selectQuantityText, viewPagerBanners);
  }
}
