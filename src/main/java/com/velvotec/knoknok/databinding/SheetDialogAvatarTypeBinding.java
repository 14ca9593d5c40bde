/*
 * Binds the sheet_dialog_avatar_type layout, whose root and three child fields are all
 * LinearLayouts, to a typed holder. inflate creates the tree and delegates to bind; bind checks
 * tvClose, tvImage and tvVideo in that order and constructs the holder only when all three
 * resolve.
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

public final class SheetDialogAvatarTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvClose, tvImage and tvVideo are typed LinearLayout, so they are containers here and each
   * lookup in bind is cast to that type.
   */
  @NonNull
  public final LinearLayout tvClose;

  @NonNull
  public final LinearLayout tvImage;

  @NonNull
  public final LinearLayout tvVideo;

  private SheetDialogAvatarTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvClose, @NonNull LinearLayout tvImage, @NonNull LinearLayout tvVideo) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvImage = tvImage;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogAvatarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogAvatarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.sheet_dialog_avatar_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogAvatarTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvClose;
      LinearLayout tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvImage;
      LinearLayout tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      LinearLayout tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      return new SheetDialogAvatarTypeBinding((LinearLayout) rootView, tvClose, tvImage, tvVideo);
    }
    // Resolves the id left by the failed step, e.g. R.id.tvImage when tvClose was found but
    // tvImage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
