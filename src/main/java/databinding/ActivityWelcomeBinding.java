/*
 * Binds the welcome layout's root and its start button. inflate builds the views, bind checks that
 * the button exists, and the instance keeps both for the screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import br.com.zalvefen.designsystem.DSButton;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding for R.layout.activity_welcome, written in the form the view-binding generator gives. */
public final class ActivityWelcomeBinding {
  private final LinearLayout rootView;

  /**
   * Non-null once built, since bind rejects a missing button.
   */
  public final DSButton startButton;

  private ActivityWelcomeBinding(LinearLayout rootView, DSButton startButton) {
    this.rootView = rootView;
    this.startButton = startButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since parent.addView is called then.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelcomeBinding bind(View rootView) {
    DSButton startButton = rootView.findViewById(R.id.startButton);
    if (startButton == null) {
      // A layout without startButton fails here rather than at the first use of the field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.startButton));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new ActivityWelcomeBinding((LinearLayout) rootView, startButton);
  }
}
