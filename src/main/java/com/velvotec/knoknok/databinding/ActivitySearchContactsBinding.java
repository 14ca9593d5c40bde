/*
 * Binds the activity_search_contacts layout: a LinearLayout root holding an edit field, two image
 * views, a plain View field named mask and a RecyclerView. The inflate overloads create the tree
 * and defer to bind. bind resolves the five views in the order they are declared and constructs
 * the binding only when all five exist; otherwise it reports the first absent one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivitySearchContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; only the ID has
   * to be present.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySearchContactsBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDelete, @NonNull View mask,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.et = et;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.mask = mask;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so one path serves both attaching
    // and non-attaching callers.
    View root = inflater.inflate(R.layout.activity_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. Binding a tree whose root is another
      // type fails here with ClassCastException, even though all the child lookups succeeded.
      return new ActivitySearchContactsBinding((LinearLayout) rootView, et, ivCancel, ivDelete,
          mask, recyclerView);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, so the message
    // shows which layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
