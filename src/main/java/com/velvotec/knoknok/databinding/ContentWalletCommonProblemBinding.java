/*
 * Wraps the content_wallet_common_problem layout, whose root is a ConstraintLayout with no child
 * bound by id. inflate builds the tree and calls bind. bind only checks and casts the root, so the
 * instance gives access to the root alone.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ContentWalletCommonProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWalletCommonProblemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWalletCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWalletCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_wallet_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWalletCommonProblemBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would dereference rootView, and casting null succeeds. This
    // explicit check is therefore what rejects a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ConstraintLayout.
    return new ContentWalletCommonProblemBinding((ConstraintLayout) rootView);
  }
}
