/*
 * Wraps the item_party_list layout: a RadiusGradientLinearlayout root holding an avatar, two
 * LinearLayouts, two RelativeLayouts, five text views and a FlowLayout. inflate loads the layout,
 * and bind checks eleven children by id in field order, with rlRoot taken from the root itself
 * between rlFriend and tv_class_name. The constructor is called only when every lookup succeeds,
 * so a holder never carries a null view. Here llRoot is a child found by id, while rlRoot is the
 * root.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.FlowLayout;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPartyListBinding implements ViewBinding {
  @NonNull
  private final RadiusGradientLinearlayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llHor;

  /**
   * A child found by the llRoot id, distinct from the root; the root is held in rlRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlFriend;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RadiusGradientLinearlayout rlRoot;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FlowLayout userFlow;

  private ItemPartyListBinding(@NonNull RadiusGradientLinearlayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llHor, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlFriend,
      @NonNull RadiusGradientLinearlayout rlRoot, @NonNull TextView tvClassName,
      @NonNull TextView tvCount, @NonNull TextView tvFriend, @NonNull TextView tvJoined,
      @NonNull TextView tvName, @NonNull FlowLayout userFlow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llHor = llHor;
    this.llRoot = llRoot;
    this.rl1 = rl1;
    this.rlFriend = rlFriend;
    this.rlRoot = rlRoot;
    this.tvClassName = tvClassName;
    this.tvCount = tvCount;
    this.tvFriend = tvFriend;
    this.tvJoined = tvJoined;
    this.tvName = tvName;
    this.userFlow = userFlow;
  }

  @Override
  @NonNull
  public RadiusGradientLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachment is left to the check below so it can be
    // skipped.
    View root = inflater.inflate(R.layout.item_party_list, parent, false);
    // When true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llHor;
      LinearLayout llHor = rootView.findViewById(id);
      if (llHor == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlFriend;
      RelativeLayout rlFriend = rootView.findViewById(id);
      if (rlFriend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RadiusGradientLinearlayout, after the first
      // five lookups have already run.
      RadiusGradientLinearlayout rlRoot = (RadiusGradientLinearlayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvJoined;
      TextView tvJoined = rootView.findViewById(id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userFlow;
      // The FlowLayout type means the view with id userFlow must be that class or a subclass, or
      // this assignment throws ClassCastException.
      FlowLayout userFlow = rootView.findViewById(id);
      if (userFlow == null) {
        break missingId;
      }

      return new ItemPartyListBinding((RadiusGradientLinearlayout) rootView, ivAvatar, llHor,
          llRoot, rl1, rlFriend, rlRoot, tvClassName, tvCount, tvFriend, tvJoined, tvName,
          userFlow);
    }
    // Example: if every child exists except tvJoined, id holds R.id.tvJoined at the break, tvName
    // and userFlow are never searched, and the message names tvJoined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
