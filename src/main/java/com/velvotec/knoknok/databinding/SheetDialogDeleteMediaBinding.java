/*
 * Binds the sheet_dialog_delete_media layout, a LinearLayout root with three LinearLayout
 * children, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * llPicture, tvClose and tvDelete in that order and throws on the first missing id rather than
 * returning a partial holder.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogDeleteMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout tvClose;

  @NonNull
  public final LinearLayout tvDelete;

  private SheetDialogDeleteMediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPicture, @NonNull LinearLayout tvClose,
      @NonNull LinearLayout tvDelete) {
    this.rootView = rootView;
    this.llPicture = llPicture;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; attachToParent is applied by the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_delete_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogDeleteMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llPicture;
      LinearLayout llPicture = rootView.findViewById(id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.tvClose;
      LinearLayout tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      LinearLayout tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new SheetDialogDeleteMediaBinding((LinearLayout) rootView, llPicture, tvClose,
          tvDelete);
    }
    // id here names whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
