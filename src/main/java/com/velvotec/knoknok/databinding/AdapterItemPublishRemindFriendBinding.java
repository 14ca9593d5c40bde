/*
 * Binds the views of the adapter_item_publish_remind_friend layout to typed fields. inflate builds
 * the tree and bind looks up the avatar, the online-state image, the selection image and the title
 * by id, throwing a NullPointerException that names the first one not found. The root LinearLayout
 * is held twice, as the private rootView returned by getRoot and as the public root field, and
 * both hold the same object.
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

public final class AdapterItemPublishRemindFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivIsOnline;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not found by id: bind fills it with the cast root view, so it is always the object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private AdapterItemPublishRemindFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivIsOnline,
      @NonNull ImageView ivSelect, @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIsOnline = ivIsOnline;
    this.ivSelect = ivSelect;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPublishRemindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPublishRemindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_publish_remind_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPublishRemindFriendBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order ivAvatar, ivIsOnline, ivSelect, tvTitle; the first null breaks here
    // and decides which id the error names.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIsOnline;
      ImageView ivIsOnline = rootView.findViewById(id);
      if (ivIsOnline == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root needs no lookup or id because it is the view passed in. The cast runs before
      // tvTitle is looked up, so a root of the wrong type throws ClassCastException even when
      // tvTitle is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemPublishRemindFriendBinding((LinearLayout) rootView, ivAvatar, ivIsOnline,
          ivSelect, root, tvTitle);
    }
    // e.g. if only ivSelect is absent, id is R.id.ivSelect and the message ends with
    // "id/ivSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
