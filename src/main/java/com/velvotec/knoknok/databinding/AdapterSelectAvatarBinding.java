/*
 * Binds the adapter_select_avatar layout, a RelativeLayout root holding two CircleImageViews and a
 * selection ImageView, to typed fields. inflate builds the tree and bind resolves the three
 * children by id. It returns a binding only when all three are found and otherwise throws with the
 * resource name of the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Private: bind is the only caller, so no instance exists with a null view.
   */
  private AdapterSelectAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarBorder,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the layout root is returned; it is attached by hand below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAvatarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run ivAvatar, ivAvatarBorder, ivSelect; the first null breaks out here, so that id
    // is the one reported.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBorder;
      // Looked up by its own id, separate from ivAvatar; a view with this id that is not a
      // CircleImageView throws ClassCastException.
      CircleImageView ivAvatarBorder = rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AdapterSelectAvatarBinding((RelativeLayout) rootView, ivAvatar, ivAvatarBorder,
          ivSelect);
    }
    // e.g. with both avatars found but no ivSelect, the message ends with "id/ivSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
