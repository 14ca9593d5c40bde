/*
 * Holds a typed reference to the single ImageView of the item_album layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds that one child by id and
 * passes it with the root to the private constructor. If the id is absent, bind throws a
 * NullPointerException naming it instead of returning a binding.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  /**
   * Private, so the only way in is bind, after ivAlbum was found non-null.
   */
  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params; the caller attaches getRoot().
   */
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires a non-null parent, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose subtree holds the ivAlbum id; findViewById also matches the root itself if
   * it carries that id.
   */
  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though the
      // lookup succeeded.
      return new ItemAlbumBinding((ConstraintLayout) rootView, ivAlbum);
    }
    // Converts the id to its resource name, e.g. one ending in id/ivAlbum, so the message names
    // the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
