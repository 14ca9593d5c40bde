/*
 * Inflates or wraps the item_party_apply_user layout and binds an avatar CircleImageView, an
 * online-state ImageView and a name TextView under a root LinearLayout. Both inflate overloads end
 * in bind. bind resolves the three ids in order and returns a fully populated binding, or throws
 * naming the first id it could not find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPartyApplyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final TextView tvName;

  private ItemPartyApplyUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivOnlineState,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnlineState = ivOnlineState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyApplyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyApplyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it; attaching is left to the flag
    // below, so the root itself is returned.
    View root = inflater.inflate(R.layout.item_party_apply_user, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyApplyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is looked up by R.id.iv_avatar and stored in the field ivAvatar, so the layout
      // must declare that underscore id.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnlineState;
      ImageView ivOnlineState = rootView.findViewById(id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemPartyApplyUserBinding((LinearLayout) rootView, ivAvatar, ivOnlineState,
          tvName);
    }
    // The id left over from the failing step becomes its package:type/entry name, for example
    // "<package>:id/iv_avatar" when the avatar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
