/*
 * Binds the one image view of item_emotion, whose root is a ConstraintLayout rather than a
 * LinearLayout. inflate builds the row and bind finds ivAlbum by id, throwing a
 * NullPointerException naming that id if it is absent.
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

/**
 * Layout {@code item_emotion.xml}.
 */
public final class ItemEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  /**
   * Private, so bind is the only way to get an instance, and ivAlbum is always non-null.
   */
  private ItemEmotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row. Adding it to the parent needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the check and the throw sit inline.
    int id = R.id.ivAlbum;
    ImageView ivAlbum = (ImageView) rootView.findViewById(id);
    if (ivAlbum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // getRoot returns ConstraintLayout here, so the layout's top element must be a
    // ConstraintLayout or this cast throws.
    return new ItemEmotionBinding((ConstraintLayout) rootView, ivAlbum);
  }
}
