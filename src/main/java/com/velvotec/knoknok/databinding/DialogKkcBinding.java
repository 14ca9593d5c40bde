/*
 * Wraps the dialog_kkc layout, whose root is a NestedScrollView, and exposes the llToBuy container
 * and the tvKkc text view as final fields. inflate hands the inflated root to bind, which throws
 * unless both children are found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogKkcBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llToBuy;

  @NonNull
  public final TextView tvKkc;

  private DialogKkcBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llToBuy,
      @NonNull TextView tvKkc) {
    this.rootView = rootView;
    this.llToBuy = llToBuy;
    this.tvKkc = tvKkc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKkcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKkcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout itself, which bind casts.
    View root = inflater.inflate(R.layout.dialog_kkc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKkcBinding bind(@NonNull View rootView) {
    // Views are looked up in order; id keeps the first missing one for the error message.
    int id;
    missingId: {
      id = R.id.llToBuy;
      LinearLayout llToBuy = rootView.findViewById(id);
      if (llToBuy == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      // Requires the bound view to be the NestedScrollView root; a child view passed here would
      // fail the cast.
      return new DialogKkcBinding((NestedScrollView) rootView, llToBuy, tvKkc);
    }
    // id is R.id.llToBuy if the first lookup failed, or R.id.tvKkc if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
