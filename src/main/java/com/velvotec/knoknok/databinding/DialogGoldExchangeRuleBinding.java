/*
 * Binds the dialog_gold_exchange_rule layout, whose RelativeLayout root holds a single required
 * TextView under the id tv_sure, exposed as tvSure. Both inflate overloads route through bind,
 * which throws a NullPointerException naming tv_sure if it is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogGoldExchangeRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSure;

  private DialogGoldExchangeRuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldExchangeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached; the root is added to parent afterwards only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static DialogGoldExchangeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gold_exchange_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldExchangeRuleBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, fall through to the error below.
    int id;
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new DialogGoldExchangeRuleBinding((RelativeLayout) rootView, tvSure);
    }
    // With one lookup, a failure here always names tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
