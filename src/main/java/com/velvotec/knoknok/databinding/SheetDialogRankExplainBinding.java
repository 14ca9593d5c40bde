/*
 * Wraps the LinearLayout root of R.layout.sheet_dialog_rank_explain. The layout exposes no child
 * views by id, so the binding gives access only to its root, whether that root comes from inflate
 * or from an existing view passed to bind.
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

public final class SheetDialogRankExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SheetDialogRankExplainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogRankExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogRankExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, then attaches explicitly. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.sheet_dialog_rank_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogRankExplainBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only rejection of a null root. It
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SheetDialogRankExplainBinding((LinearLayout) rootView);
  }
}
