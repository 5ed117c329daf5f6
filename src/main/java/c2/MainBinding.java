/*
 * Holds typed references to the bottom navigation and fragment container of the main layout.
 * inflate creates the views and hands the root to bind. bind looks each view up by id and fails
 * fast when one is missing, so a MainBinding only exists with every field set.
 */
package c2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding for R.layout.activity_main, written in the form the view-binding generator gives. */
public final class MainBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bottomNav;
  public final FrameLayout fragmentContainer;

  private MainBinding(LinearLayout rootView, BottomNavigationView bottomNav, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but attached by hand below. A null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBinding bind(View rootView) {
    BottomNavigationView bottomNav = rootView.findViewById(R.id.bottomNav);
    if (bottomNav == null) {
      // The message carries the resource name of the missing id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomNav));
    }
    FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
    }
    // The root must be a LinearLayout, or the cast throws.
    return new MainBinding((LinearLayout) rootView, bottomNav, fragmentContainer);
  }
}
