/*
 * Binds the no_data_dynamic_notify layout and exposes only its LinearLayout root, with no child
 * lookups. inflate creates the tree and passes it to bind, which throws on a null view before
 * casting.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class NoDataDynamicNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoDataDynamicNotifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataDynamicNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the flag below decides attaching, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.no_data_dynamic_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataDynamicNotifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is of another type.
    return new NoDataDynamicNotifyBinding((LinearLayout) rootView);
  }
}
