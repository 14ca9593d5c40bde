/*
 * Holds the views of the box_viewpager_item layout, whose root is itself an AppCompatImageView, so
 * the root and the one exposed view are the same object. Both inflate methods end in bind, which
 * checks the root for null, casts it and builds the holder.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class BoxViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final AppCompatImageView iv;

  private BoxViewpagerItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxViewpagerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type fails on the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView iv = (AppCompatImageView) rootView;

    return new BoxViewpagerItemBinding((AppCompatImageView) rootView, iv);
  }
}
