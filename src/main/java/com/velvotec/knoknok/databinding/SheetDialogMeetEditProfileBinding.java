/*
 * Binds the sheet_dialog_meet_edit_profile layout, exposing its LinearLayout root and three
 * RelativeLayout children as final fields. inflate produces the view tree and passes it to bind.
 * bind fetches rlClose, rlEditHobby and rlPurpose in that order and builds the binding only when
 * all three are present.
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

public final class SheetDialogMeetEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlEditHobby;

  @NonNull
  public final RelativeLayout rlPurpose;

  /**
   * Private so only bind creates instances, after every argument has passed its null check.
   */
  private SheetDialogMeetEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlEditHobby,
      @NonNull RelativeLayout rlPurpose) {
    this.rootView = rootView;
    this.rlClose = rlClose;
    this.rlEditHobby = rlEditHobby;
    this.rlPurpose = rlPurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout parameters
    // while still returning the root itself. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if only rlEditHobby is absent, rlClose is found, id becomes R.id.rlEditHobby, the
    // break skips rlPurpose, and the message names rlEditHobby.
    missingId: {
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

      id = R.id.rlPurpose;
      RelativeLayout rlPurpose = rootView.findViewById(id);
      if (rlPurpose == null) {
        break missingId;
      }

      return new SheetDialogMeetEditProfileBinding((LinearLayout) rootView, rlClose, rlEditHobby,
          rlPurpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
