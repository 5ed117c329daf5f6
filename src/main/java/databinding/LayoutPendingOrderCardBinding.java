/*
 * Gives typed access to the views of the layout_pending_order_card layout. inflate inflates it,
 * optionally adds it to the parent, and hands it to bind. bind finds the description, icon and
 * title by id in that order and throws a NullPointerException with the resource name of the first
 * one missing. The root is cast rather than looked up, and it serves as both the root and the
 * pendingOrder view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding for R.layout.layout_pending_order_card, written in the form the view-binding generator gives. */
public final class LayoutPendingOrderCardBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, set from the root in bind rather than found by id.
   */
  public final LinearLayout pendingOrder;
  public final TextView pendingOrderDescription;
  public final ImageView pendingOrderIcon;
  public final TextView pendingOrderTitle;

  private LayoutPendingOrderCardBinding(LinearLayout rootView, LinearLayout pendingOrder, TextView pendingOrderDescription, ImageView pendingOrderIcon, TextView pendingOrderTitle) {
    this.rootView = rootView;
    this.pendingOrder = pendingOrder;
    this.pendingOrderDescription = pendingOrderDescription;
    this.pendingOrderIcon = pendingOrderIcon;
    this.pendingOrderTitle = pendingOrderTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPendingOrderCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPendingOrderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent layout params still apply; with attachToParent true a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_pending_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPendingOrderCardBinding bind(View rootView) {
    TextView pendingOrderDescription = rootView.findViewById(R.id.pendingOrderDescription);
    if (pendingOrderDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pendingOrderDescription));
    }
    ImageView pendingOrderIcon = rootView.findViewById(R.id.pendingOrderIcon);
    if (pendingOrderIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pendingOrderIcon));
    }
    TextView pendingOrderTitle = rootView.findViewById(R.id.pendingOrderTitle);
    if (pendingOrderTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pendingOrderTitle));
    }
    // The same cast root fills rootView and pendingOrder; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new LayoutPendingOrderCardBinding((LinearLayout) rootView, (LinearLayout) rootView, pendingOrderDescription, pendingOrderIcon, pendingOrderTitle);
  }
}
