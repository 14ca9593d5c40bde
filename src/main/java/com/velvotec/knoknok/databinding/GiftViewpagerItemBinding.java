/*
 * Wraps the gift_viewpager_item layout, whose root is itself a RecyclerView, so the binding makes
 * no child lookups and cannot fail on a missing id. The inflate overloads end in bind, which only
 * checks for a null root and casts it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class GiftViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycleview;

  private GiftViewpagerItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewpagerItemBinding bind(@NonNull View rootView) {
    // The only failure checked: with no child ids there is no missing-id path, just this null
    // check on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycleview and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    RecyclerView recycleview = (RecyclerView) rootView;

    return new GiftViewpagerItemBinding((RecyclerView) rootView, recycleview);
  }
}
