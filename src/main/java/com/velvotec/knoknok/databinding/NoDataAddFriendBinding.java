/*
 * Binds the no_data_add_friend layout: a LinearLayout root with an ImageView child and a TextView
 * child. The inflate overloads create the tree and hand it to bind. bind looks up both children by
 * id and either builds the binding or throws, naming the first id it could not find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class NoDataAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvEmpty;

  private NoDataAddFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is set, so parent only shapes layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.no_data_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataAddFriendBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // ivCover is looked up before tvEmpty, so when both are missing the message names ivCover
    // only.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new NoDataAddFriendBinding((LinearLayout) rootView, ivCover, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
