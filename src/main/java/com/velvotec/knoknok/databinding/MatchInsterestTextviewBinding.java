/*
 * Binds the match_insterest_textview layout, whose root is itself a single TextView with no child
 * fields, so the binding exposes only that view through getRoot. Both inflate overloads end in
 * bind, which checks for null and casts.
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

public final class MatchInsterestTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MatchInsterestTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchInsterestTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchInsterestTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. Attaching happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.match_insterest_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchInsterestTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the passed tree is not a TextView.
    return new MatchInsterestTextviewBinding((TextView) rootView);
  }
}
