/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups and the binding
 * just keeps that view. inflate creates it from R.layout.user_info_insterest_textview and bind
 * wraps it.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class UserInfoInsterestTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserInfoInsterestTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoInsterestTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoInsterestTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_insterest_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoInsterestTextviewBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, the only check is for a null root. Because @NonNull is not enforced
    // at runtime, a null still throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the given view is not a TextView.
    return new UserInfoInsterestTextviewBinding((TextView) rootView);
  }
}
