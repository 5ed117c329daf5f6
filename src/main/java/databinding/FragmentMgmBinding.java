/*
 * Gives typed access to the views of the fragment_mgm layout. The inflate overloads inflate that
 * layout, optionally add it to the given parent, and pass the result to bind. bind looks up each
 * required child by id, binds the included loader layout through MgmLoaderBinding.bind, and keeps
 * every reference in final fields. A lookup that finds nothing stops binding with a
 * NullPointerException naming the missing resource, so an instance exists only with all views
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import br.com.telvazo.zalvefen.costumer.R;
import br.com.zalvefen.designsystem.DSButton;
import br.com.zalvefen.designsystem.emptyState.DSEmptySate;

/** View binding of res/layout/fragment_mgm.xml, written as the view-binding generator would. */
public final class FragmentMgmBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DSButton btnCopyMGM;

  @NonNull
  public final DSButton btnPicker;

  @NonNull
  public final DSButton btnShare;

  @NonNull
  public final LinearLayout containerMgm;

  @NonNull
  public final DSEmptySate errorState;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final MgmLoaderBinding loader;

  private FragmentMgmBinding(@NonNull FrameLayout rootView, @NonNull DSButton btnCopyMGM,
      @NonNull DSButton btnPicker, @NonNull DSButton btnShare, @NonNull LinearLayout containerMgm,
      @NonNull DSEmptySate errorState, @NonNull TextView inviteCodeText,
      @NonNull MgmLoaderBinding loader) {
    this.rootView = rootView;
    this.btnCopyMGM = btnCopyMGM;
    this.btnPicker = btnPicker;
    this.btnShare = btnShare;
    this.containerMgm = containerMgm;
    this.errorState = errorState;
    this.inviteCodeText = inviteCodeText;
    this.loader = loader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view, and the add is done below instead; a null parent with attachToParent true fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the first
    // view that was not found, and the single throw below reports it.
    missingId: {
      id = R.id.btnCopyMGM;
      DSButton btnCopyMGM = rootView.findViewById(id);
      if (btnCopyMGM == null) break missingId;
      id = R.id.btnPicker;
      DSButton btnPicker = rootView.findViewById(id);
      if (btnPicker == null) break missingId;
      id = R.id.btnShare;
      DSButton btnShare = rootView.findViewById(id);
      if (btnShare == null) break missingId;
      id = R.id.container_mgm;
      LinearLayout containerMgm = rootView.findViewById(id);
      if (containerMgm == null) break missingId;
      id = R.id.errorState;
      DSEmptySate errorState = rootView.findViewById(id);
      if (errorState == null) break missingId;
      id = R.id.inviteCodeText;
      TextView inviteCodeText = rootView.findViewById(id);
      if (inviteCodeText == null) break missingId;
      id = R.id.loader;
      View loader = rootView.findViewById(id);
      if (loader == null) break missingId;
      // The found view is the root of the included layout and becomes that layout's own binding.
      MgmLoaderBinding binding_loader = MgmLoaderBinding.bind(loader);
      return new FragmentMgmBinding((FrameLayout) rootView, btnCopyMGM, btnPicker, btnShare,
          containerMgm, errorState, inviteCodeText, binding_loader);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
