/*
 * Gives typed access to the two children of the activity_cute_elf_buy layout, a RecyclerView and a
 * Toolbar. Callers either inflate the layout, which passes the new root on to bind, or call bind
 * on a root they already hold. bind looks up both children by id and builds the holder only when
 * each one is found; otherwise it throws, naming the first id that is missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityCuteElfBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so the static bind is the only way to get an instance, and every
   * instance has passed the lookups.
   */
  private ActivityCuteElfBuyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuteElfBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater derives no LayoutParams from a container and
    // leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuteElfBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from that
    // parent without adding the view. The explicit addView below does the attaching, so the root
    // is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_cute_elf_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuteElfBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast expects the layout's top element to be a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityCuteElfBuyBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName returns the package:type/entry form, so if only the toolbar is missing, the
    // message ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
