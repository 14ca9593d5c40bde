/*
 * Binds three TextViews of R.layout.sheet_dialog_remove_friend under a LinearLayout root. Both
 * inflate overloads end in bind, which can also wrap a root inflated elsewhere. bind looks up
 * tvClose, tvRemove and tvTitle in that order and throws a NullPointerException naming the first
 * one absent, so a returned binding holds all three.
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

public final class SheetDialogRemoveFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView tvClose;

  @Nullable
  public final TextView tvRemove;

  @Nullable
  public final TextView tvTitle;

  /**
   * Private, and all three view arguments are TextViews, so their order must match the call in
   * bind or the wrong views would be bound without a compile error.
   */
  private SheetDialogRemoveFriendBinding(@NonNull LinearLayout rootView, @Nullable TextView tvClose,
      @Nullable TextView tvRemove, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogRemoveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogRemoveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only supplies layout params. The explicit addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_remove_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogRemoveFriendBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Lookups stop at the first failure. For example, if tvClose is found but tvRemove is missing,
    // id stays R.id.tvRemove and tvTitle is never searched.
    missingId: {
      id = R.id.tvClose;
      // findViewById checks the root and its descendants and returns null when no view carries
      // this id, which is what triggers the break.
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new SheetDialogRemoveFriendBinding((LinearLayout) rootView, tvClose, tvRemove,
          tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
