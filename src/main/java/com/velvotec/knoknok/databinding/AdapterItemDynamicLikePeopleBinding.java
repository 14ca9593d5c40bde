/*
 * Binds a small avatar cell: a ConstraintLayout root holding an add icon and a circular avatar
 * image, both exposed as final fields. inflate builds the tree and hands it to bind. bind confirms
 * both children exist before it casts the root and constructs the binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterItemDynamicLikePeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout root;

  private AdapterItemDynamicLikePeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull CircleImageView ivAvatar,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicLikePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicLikePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. With attachToParent true, the parent passed in must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_item_dynamic_like_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicLikePeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // ivAdd is looked up before ivAvatar. If both are absent, the exception therefore names ivAdd.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast runs after both lookups, so missing children are reported before a wrong root
      // type raises ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AdapterItemDynamicLikePeopleBinding((ConstraintLayout) rootView, ivAdd, ivAvatar,
          root);
    }
    // Only reachable through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
