/*
 * Maps the dialog_assets_qa layout onto a RelativeLayout root, a RadiusGradientRelativelayout and
 * two TextViews. inflate builds the view tree and passes it to bind. bind also accepts any view
 * already inflated from a matching layout. bind checks rlOk, tvDes and tvTitle in that order and
 * returns a binding only when every one of them is found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientRelativelayout;

public final class DialogAssetsQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusGradientRelativelayout rlOk;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private DialogAssetsQaBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusGradientRelativelayout rlOk, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlOk = rlOk;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent, leaving the root detached.
   */
  @NonNull
  public static DialogAssetsQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is done by addView
    // afterwards when requested. A null parent combined with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_assets_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetsQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlOk;
      // The found view is cast to RadiusGradientRelativelayout, so a view with this id of another
      // class throws ClassCastException.
      RadiusGradientRelativelayout rlOk = rootView.findViewById(id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this cast throws after all three
      // lookups pass.
      return new DialogAssetsQaBinding((RelativeLayout) rootView, rlOk, tvDes, tvTitle);
    }
    // For example, with rlOk and tvDes present but tvTitle absent, id is R.id.tvTitle, whose
    // resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
