/*
 * Binds the invite-team list row layout to typed view references for an avatar and three text
 * views. inflate creates the row and passes its root to bind, which resolves each child by id in a
 * fixed order and throws on the first one missing. A successful bind yields an object whose fields
 * never change.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemInviteTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdapterItemInviteTeamBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout root, @NonNull TextView tvGold,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the root field, since bind passes rootView for both.
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemInviteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the row is added to parent
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_item_invite_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tvGold is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterItemInviteTeamBinding((LinearLayout) rootView, ivAvatar, root, tvGold,
          tvName, tvTime);
    }
    // Reached only through a break. For example, a missing tvName leaves id at R.id.tvName, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
