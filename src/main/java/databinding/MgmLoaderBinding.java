/*
 * Binds the mgm_loader layout, whose one named view, loading, is its root RelativeLayout; bind
 * searches no children, so rootView and loading hold the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import br.com.telvazo.zalvefen.costumer.R;

/** View binding of res/layout/mgm_loader.xml (included in fragment_mgm as "loader"). */
public final class MgmLoaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  private MgmLoaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mgm_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmLoaderBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException whose message is "rootView" before the cast can be
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException; the root is cast again below for
    // rootView.
    RelativeLayout loading = (RelativeLayout) rootView;
    return new MgmLoaderBinding((RelativeLayout) rootView, loading);
  }
}
