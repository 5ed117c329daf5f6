/*
 * Binds the profile_tab layout. inflate inflates it and optionally attaches it to the parent, and
 * bind finds the RecyclerView and title by id under a LinearLayout root. Both must exist;
 * otherwise a NullPointerException names the missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding of res/layout/profile_tab.xml, written as the view-binding generator would. */
public final class ProfileTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView profileTabRecycleView;

  @NonNull
  public final TextView profileTabTitle;

  private ProfileTabBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView profileTabRecycleView, @NonNull TextView profileTabTitle) {
    this.rootView = rootView;
    this.profileTabRecycleView = profileTabRecycleView;
    this.profileTabTitle = profileTabTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTabBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when either check fails control falls through
    // to the throw with that id; a missing RecyclerView is reported before the title is looked up.
    int id = R.id.profileTabRecycleView;
    RecyclerView profileTabRecycleView = rootView.findViewById(id);
    if (profileTabRecycleView != null) {
      id = R.id.profileTabTitle;
      TextView profileTabTitle = rootView.findViewById(id);
      if (profileTabTitle != null) {
        // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
        return new ProfileTabBinding((LinearLayout) rootView, profileTabRecycleView, profileTabTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
