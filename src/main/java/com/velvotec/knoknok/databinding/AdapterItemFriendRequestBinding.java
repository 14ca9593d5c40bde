/*
 * Binds a friend-request row: a LinearLayout root with a circular avatar, an online indicator
 * image, two RelativeLayout containers (llAdd, llDel) and two text views (tvFrom, tvTitle).
 * inflate builds the tree, optionally attaches it to a parent, and calls bind. bind resolves the
 * six children in a fixed order and throws on the first absent one, so a returned binding has
 * every field non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemFriendRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOnline;

  /**
   * Declared as RelativeLayout, so the view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAdd;

  @NonNull
  public final RelativeLayout llDel;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances; the same root view is passed as both rootView and
   * root.
   */
  private AdapterItemFriendRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivOnline,
      @NonNull RelativeLayout llAdd, @NonNull RelativeLayout llDel, @NonNull LinearLayout root,
      @NonNull TextView tvFrom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnline = ivOnline;
    this.llAdd = llAdd;
    this.llDel = llDel;
    this.root = root;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.adapter_item_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFriendRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ivAvatar, ivOnline, llAdd, llDel, tvFrom, tvTitle, and each miss breaks out with
    // id still set. For example, if the first three resolve but llDel does not, the exception
    // names llDel.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.llAdd;
      RelativeLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llDel;
      RelativeLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      // The root cast happens after the four view lookups, so a missing avatar, indicator or
      // container is reported before a wrong root type raises ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemFriendRequestBinding((LinearLayout) rootView, ivAvatar, ivOnline, llAdd,
          llDel, root, tvFrom, tvTitle);
    }
    // Reached only via break. The failed id is converted to its resource name and included in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
