/*
 * Binds the sheet_dialog_edit_profile layout: a LinearLayout root holding seven RelativeLayout
 * rows. inflate builds the tree and bind resolves the seven ids in a fixed order. bind constructs
 * the instance only when all seven are found; otherwise it throws NullPointerException with the
 * first missing id's resource name. Nothing here sets listeners or content on the rows.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every row field is typed RelativeLayout, so each matching element in the layout must be a
   * RelativeLayout or a subclass. A different view type under one of these ids makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlChangeAvatar;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlEditHobby;

  @NonNull
  public final RelativeLayout rlEditKnoknokId;

  @NonNull
  public final RelativeLayout rlEditNickname;

  @NonNull
  public final RelativeLayout rlEditPurpose;

  @NonNull
  public final RelativeLayout rlIntroductions;

  private SheetDialogEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChangeAvatar, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlEditHobby, @NonNull RelativeLayout rlEditKnoknokId,
      @NonNull RelativeLayout rlEditNickname, @NonNull RelativeLayout rlEditPurpose,
      @NonNull RelativeLayout rlIntroductions) {
    this.rootView = rootView;
    this.rlChangeAvatar = rlChangeAvatar;
    this.rlClose = rlClose;
    this.rlEditHobby = rlEditHobby;
    this.rlEditKnoknokId = rlEditKnoknokId;
    this.rlEditNickname = rlEditNickname;
    this.rlEditPurpose = rlEditPurpose;
    this.rlIntroductions = rlIntroductions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogEditProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run rlChangeAvatar, rlClose, rlEditHobby, rlEditKnoknokId, rlEditNickname,
    // rlEditPurpose, rlIntroductions. If rlClose and rlIntroductions were both removed, the second
    // check breaks out and the message names rlClose.
    missingId: {
      id = R.id.rlChangeAvatar;
      RelativeLayout rlChangeAvatar = rootView.findViewById(id);
      if (rlChangeAvatar == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rlEditHobby;
      RelativeLayout rlEditHobby = rootView.findViewById(id);
      if (rlEditHobby == null) {
        break missingId;
      }

      id = R.id.rlEditKnoknokId;
      RelativeLayout rlEditKnoknokId = rootView.findViewById(id);
      if (rlEditKnoknokId == null) {
        break missingId;
      }

      id = R.id.rlEditNickname;
      RelativeLayout rlEditNickname = rootView.findViewById(id);
      if (rlEditNickname == null) {
        break missingId;
      }

      id = R.id.rlEditPurpose;
      RelativeLayout rlEditPurpose = rootView.findViewById(id);
      if (rlEditPurpose == null) {
        break missingId;
      }

      id = R.id.rlIntroductions;
      RelativeLayout rlIntroductions = rootView.findViewById(id);
      if (rlIntroductions == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order. All seven are
      // RelativeLayouts, so a swap would still compile but bind the wrong rows.
      return new SheetDialogEditProfileBinding((LinearLayout) rootView, rlChangeAvatar, rlClose,
          rlEditHobby, rlEditKnoknokId, rlEditNickname, rlEditPurpose, rlIntroductions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
