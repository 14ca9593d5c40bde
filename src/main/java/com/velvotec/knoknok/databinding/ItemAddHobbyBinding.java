/*
 * Holds typed references to the item_add_hobby layout: a FlexboxLayout from the flexbox library
 * and a title TextView under a LinearLayout root. Both inflate overloads end in bind, which finds
 * the two children by id, flexBox first, and passes them to the private constructor. A missing id
 * stops bind with a NullPointerException naming it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;

public final class ItemAddHobbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is built by bind after both lookups succeed.
   */
  private ItemAddHobbyBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexBox,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params; the caller attaches getRoot().
   */
  @NonNull
  public static ItemAddHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_add_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds both ids; with both missing, the message names flexBox
   * because it is checked first.
   */
  @NonNull
  public static ItemAddHobbyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemAddHobbyBinding((LinearLayout) rootView, flexBox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
