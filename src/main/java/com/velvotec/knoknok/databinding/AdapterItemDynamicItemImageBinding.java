/*
 * Binds a cover-image cell: a ConstraintLayout root with an AppCompatImageView cover and a
 * RelativeLayout, exposed as final fields. inflate creates the tree without letting the inflater
 * attach it, then delegates to bind. bind finds both children, casts the root, and returns a
 * binding whose fields are all non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class AdapterItemDynamicItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById's result is cast to this type on assignment in bind, so a view of another class
   * under this id raises ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final ConstraintLayout root;

  private AdapterItemDynamicItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout rlDay1,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rlDay1 = rlDay1;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_dynamic_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run ivCover then rlDay1, and a break leaves id on the one that failed, so the
    // exception names the first absent view.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rlDay1;
      RelativeLayout rlDay1 = rootView.findViewById(id);
      if (rlDay1 == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AdapterItemDynamicItemImageBinding((ConstraintLayout) rootView, ivCover, rlDay1,
          root);
    }
    // getResourceName converts the failed numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
