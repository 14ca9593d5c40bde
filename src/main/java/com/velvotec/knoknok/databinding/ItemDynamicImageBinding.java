/*
 * Binds the two children of item_dynamic_image, a ClickRecycleView for images and a text view for
 * content, to public final fields. Both inflate overloads create the tree and pass it to bind.
 * bind finds each child by id and throws a NullPointerException naming the first one missing.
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

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.ClickRecycleView;

/**
 * Layout {@code item_dynamic_image.xml}.
 */
public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickRecycleView imageRecyclerView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ItemDynamicImageBinding(@NonNull LinearLayout rootView,
      @NonNull ClickRecycleView imageRecyclerView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageRecyclerView = imageRecyclerView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so bind receives the row
    // rather than the parent. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the error path runs with id equal to either R.id.imageRecyclerView or
    // R.id.tvContent, whichever failed first.
    missingId: {
      id = R.id.imageRecyclerView;
      // The view with this id must be a ClickRecycleView or a subclass; a plain RecyclerView in
      // the layout would fail this cast.
      ClickRecycleView imageRecyclerView = (ClickRecycleView) rootView.findViewById(id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemDynamicImageBinding((LinearLayout) rootView, imageRecyclerView, tvContent);
    }
    // Reached only through a break; resolves the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
