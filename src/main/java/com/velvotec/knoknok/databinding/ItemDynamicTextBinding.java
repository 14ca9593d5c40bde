/*
 * Binds the single content text view of item_dynamic_text to a public final field. inflate builds
 * the row and bind finds the view by id, throwing a NullPointerException that names the id if it
 * is absent.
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

/**
 * Layout {@code item_dynamic_text.xml}.
 */
public final class ItemDynamicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so the only instances are those bind creates after finding tvContent.
   */
  private ItemDynamicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row. Adding it to the parent is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTextBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block that the larger bindings
    // use.
    int id = R.id.tvContent;
    TextView tvContent = (TextView) rootView.findViewById(id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast requires the layout's top element to be a LinearLayout.
    return new ItemDynamicTextBinding((LinearLayout) rootView, tvContent);
  }
}
