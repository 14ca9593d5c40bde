/*
 * Holds typed references to the views of the item_party_online_user layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up nine
 * child views by id and hands them to the private constructor, and callers then use the public
 * final fields and getRoot.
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

public final class ItemPartyOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvKick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  private ItemPartyOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivOnlineState,
      @NonNull LinearLayout llHost, @NonNull TextView tvAdd, @NonNull TextView tvHost,
      @NonNull TextView tvInvite, @NonNull TextView tvKick, @NonNull TextView tvName,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOnlineState = ivOnlineState;
    this.llHost = llHost;
    this.tvAdd = tvAdd;
    this.tvHost = tvHost;
    this.tvInvite = tvInvite;
    this.tvKick = tvKick;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching is requested: parent only supplies
    // layout params, and addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyOnlineUserBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a failed lookup it still names the absent
    // view for the message below.
    int id;
    // Lookups run in field order, and the first null breaks out of this labeled block and skips
    // the rest; if ivAvatar and ivOnlineState are found but llHost is not, id is left at
    // R.id.llHost.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnlineState;
      ImageView ivOnlineState = (ImageView) rootView.findViewById(id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.llHost;
      LinearLayout llHost = (LinearLayout) rootView.findViewById(id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = (TextView) rootView.findViewById(id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = (TextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvKick;
      TextView tvKick = (TextView) rootView.findViewById(id);
      if (tvKick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = (TextView) rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemPartyOnlineUserBinding((LinearLayout) rootView, ivAvatar, ivOnlineState,
          llHost, tvAdd, tvHost, tvInvite, tvKick, tvName, tvRemove);
    }
    // getResourceName turns the int id into its package:type/entry name, so in the case above the
    // message ends in id/llHost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
