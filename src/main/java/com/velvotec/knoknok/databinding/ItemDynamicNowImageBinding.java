/*
 * Binds the two image views and the content text view of item_dynamic_now_image to public final
 * fields. Both inflate overloads build the tree and defer to bind. bind looks up ivCover, ivVideo
 * and tvContent in that order and throws a NullPointerException naming the first id it cannot
 * find.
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

/**
 * Layout {@code item_dynamic_now_image.xml}.
 */
public final class ItemDynamicNowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemDynamicNowImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivVideo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the row with the parent's layout params.
    // Attaching, when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_now_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNowImageBinding bind(@NonNull View rootView) {
    int id;
    // The first failed check breaks out with id still on that view. For example, a missing ivVideo
    // makes the message name R.id.ivVideo.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      // Only the type is checked here; any ImageView or subclass with this id is accepted.
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root must be a LinearLayout for this cast.
      return new ItemDynamicNowImageBinding((LinearLayout) rootView, ivCover, ivVideo, tvContent);
    }
    // Maps the numeric id left by the break to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
