/*
 * Binds the sheet_dialog_dynamic_allow layout, three text views in a LinearLayout root, to final
 * fields. Both inflate overloads end in bind, which resolves tvAllow, tvCancel and tvNoAllow in
 * order, stopping at the first absent view with an exception that names it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogDynamicAllowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoAllow;

  private SheetDialogDynamicAllowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllow,
      @NonNull TextView tvCancel, @NonNull TextView tvNoAllow) {
    this.rootView = rootView;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvNoAllow = tvNoAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogDynamicAllowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogDynamicAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so bind gets the
    // inflated view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_dynamic_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogDynamicAllowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAllow;
      TextView tvAllow = rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // If tvAllow and tvCancel were found but tvNoAllow is not, id ends as R.id.tvNoAllow and the
      // exception names it.
      id = R.id.tvNoAllow;
      TextView tvNoAllow = rootView.findViewById(id);
      if (tvNoAllow == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast.
      return new SheetDialogDynamicAllowBinding((LinearLayout) rootView, tvAllow, tvCancel,
          tvNoAllow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
