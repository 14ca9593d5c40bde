/*
 * Binds the no_data_shop layout: a LinearLayout root containing one TextView, tvEmpty. Both
 * inflate overloads build the tree and pass it to bind, which resolves tvEmpty by id or throws
 * with the id's resource name.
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

public final class NoDataShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  private NoDataShopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.no_data_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataShopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvEmpty;
      // The search covers the root and all its descendants, not just direct children.
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NoDataShopBinding((LinearLayout) rootView, tvEmpty);
    }
    // Only tvEmpty is looked up, so any failure reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
