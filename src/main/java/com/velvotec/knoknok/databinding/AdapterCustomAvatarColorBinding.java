/*
 * Binds the colour variant of the avatar item: a ConstraintLayout root with two circular images
 * (ivAvatar, ivSelect), a coin image and a price text, held in final fields. inflate creates the
 * tree without letting the inflater attach it, adds it to the parent if asked, then delegates to
 * bind. bind resolves the children in a fixed order and stops at the first absent one.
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

public final class AdapterCustomAvatarColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final CircleImageView ivSelect;

  /**
   * Refers to the same view as rootView, so this field and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPrice;

  private AdapterCustomAvatarColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCoin,
      @NonNull CircleImageView ivSelect, @NonNull ConstraintLayout root,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivSelect = ivSelect;
    this.root = root;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomAvatarColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomAvatarColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it instead, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_custom_avatar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomAvatarColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and falls to the throw with id still set to the failed
    // lookup. For example, if ivAvatar and ivCoin resolve but ivSelect does not, the exception
    // names ivSelect's resource.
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

      id = R.id.ivSelect;
      CircleImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // A root of the wrong type only surfaces as ClassCastException after ivAvatar, ivCoin and
      // ivSelect have all been found, because the cast comes after those lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterCustomAvatarColorBinding((ConstraintLayout) rootView, ivAvatar, ivCoin,
          ivSelect, root, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
