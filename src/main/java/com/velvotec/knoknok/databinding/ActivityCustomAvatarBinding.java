/*
 * Gives typed, final access to the twenty-one views of the activity_custom_avatar layout, whose
 * root is a ConstraintLayout. The inflate overloads build that tree and pass it to bind. bind
 * looks up each required child by id in a fixed order and exits at the first one absent. Otherwise
 * it builds the binding from all of them. Nine of the fields are ImageView, two are plain View,
 * and getRoot returns the root cast to ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvotec.knoknok.R;

public final class ActivityCustomAvatarBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAtmosphere;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFaceDecoration;

  @NonNull
  public final ImageView ivTousle;

  /**
   * line1 and line2 are held as plain View, so any view class under those ids passes the lookup,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llNFT;

  /**
   * Typed RelativeLayout, like rlAvatar and rlRectAvatar; the element with id llTool must be a
   * RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTool;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlRectAvatar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind, with arguments in the same order as the lookups; the list is
   * positional, so adding a view means changing the parameters, the fields and the call in bind
   * together.
   */
  private ActivityCustomAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAtmosphere, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivDecoration, @NonNull ImageView ivEye,
      @NonNull ImageView ivFace, @NonNull ImageView ivFaceDecoration, @NonNull ImageView ivTousle,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llNFT,
      @NonNull RelativeLayout llTool, @NonNull ImageView refresh, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlRectAvatar, @NonNull TextView save, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvGold,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivAtmosphere = ivAtmosphere;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivDecoration = ivDecoration;
    this.ivEye = ivEye;
    this.ivFace = ivFace;
    this.ivFaceDecoration = ivFaceDecoration;
    this.ivTousle = ivTousle;
    this.line1 = line1;
    this.line2 = line2;
    this.llNFT = llNFT;
    this.llTool = llTool;
    this.refresh = refresh;
    this.rlAvatar = rlAvatar;
    this.rlRectAvatar = rlRectAvatar;
    this.save = save;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvGold = tvGold;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is always false; when attachToParent is true the root is added
    // to parent by addView, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAvatarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Twenty-one lookups run in this order; if ivEye and viewPager2 are both absent, id holds
    // R.id.ivEye at the break, since ivEye comes fifth and viewPager2 last.
    missingId: {
      id = R.id.ivAtmosphere;
      ImageView ivAtmosphere = rootView.findViewById(id);
      if (ivAtmosphere == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivFaceDecoration;
      ImageView ivFaceDecoration = rootView.findViewById(id);
      if (ivFaceDecoration == null) {
        break missingId;
      }

      id = R.id.ivTousle;
      ImageView ivTousle = rootView.findViewById(id);
      if (ivTousle == null) {
        break missingId;
      }

      id = R.id.line1;
      // findViewById with a View target accepts any class, so this lookup fails only when no view
      // has the id.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llNFT;
      LinearLayout llNFT = rootView.findViewById(id);
      if (llNFT == null) {
        break missingId;
      }

      id = R.id.llTool;
      RelativeLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rlRectAvatar;
      RelativeLayout rlRectAvatar = rootView.findViewById(id);
      if (rlRectAvatar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Last check: reaching it means the twenty earlier views were all found.
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityCustomAvatarBinding((ConstraintLayout) rootView, ivAtmosphere, ivAvatar,
          ivBackground, ivDecoration, ivEye, ivFace, ivFaceDecoration, ivTousle, line1, line2,
          llNFT, llTool, refresh, rlAvatar, rlRectAvatar, save, tabLayout, title, toolbar, tvGold,
          viewPager2);
    }
    // Builds the message from the resource name of the first missing id, so an absent view becomes
    // a NullPointerException that names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
