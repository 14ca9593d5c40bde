/*
 * Wraps an inflated avatar item, made of a ConstraintLayout root with a circular avatar, a coin
 * image and a price text, so callers reach those views through final fields instead of repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * child once and throws as soon as one is absent, so a binding object only exists when every field
 * is non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCustomAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Holds the same object as rootView, because bind casts the one root view and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPrice;

  private AdapterCustomAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCoin,
      @NonNull ConstraintLayout root, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.root = root;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens in the next step, so a caller
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_custom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only after ivAvatar and ivCoin
      // were found; a missing one of those is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterCustomAvatarBinding((ConstraintLayout) rootView, ivAvatar, ivCoin, root,
          tvPrice);
    }
    // Reached only through a break, with id naming the first lookup that returned null. For
    // example, if ivAvatar resolves but ivCoin does not, the message carries ivCoin's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
