/*
 * Binds an image cell: a ConstraintLayout root holding an add icon, a cover image and a
 * RelativeLayout, each exposed as a final field. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind resolves the three children in a fixed order and aborts with a named
 * error on the first miss.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class AdapterItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as AppCompatImageView, so bind's assignment from findViewById throws ClassCastException
   * if the view with this id is some other class.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final ConstraintLayout root;

  private AdapterItemDynamicImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull AppCompatImageView ivCover,
      @NonNull RelativeLayout rlDay1, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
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
  public static AdapterItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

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

      // The root is cast only after all three children were found, so a wrong root type is the
      // last failure bind can produce.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AdapterItemDynamicImageBinding((ConstraintLayout) rootView, ivAdd, ivCover,
          rlDay1, root);
    }
    // id is the last value assigned before the break. For example, if ivAdd and ivCover resolve
    // but rlDay1 does not, the message names rlDay1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
