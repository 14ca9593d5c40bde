/*
 * Holds typed references to the four child views of the fragment_wallet_custom_money layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which finds an EditText and three
 * TextViews by id and passes them to the private constructor. A layout lacking any of those ids
 * stops bind with a NullPointerException naming the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class FragmentWalletCustomMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvGetGoldbean;

  @NonNull
  public final TextView tvMostGoldBean;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance comes through bind with all four views already checked non-null.
   */
  private FragmentWalletCustomMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvGetGoldbean, @NonNull TextView tvMostGoldBean,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvGetGoldbean = tvGetGoldbean;
    this.tvMostGoldBean = tvMostGoldBean;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied; the caller attaches
   * getRoot().
   */
  @NonNull
  public static FragmentWalletCustomMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCustomMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; with attachToParent true it must be non-null, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wallet_custom_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, et_input first, so when several ids are absent the exception names
   * the earliest one.
   */
  @NonNull
  public static FragmentWalletCustomMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_get_goldbean;
      TextView tvGetGoldbean = rootView.findViewById(id);
      if (tvGetGoldbean == null) {
        break missingId;
      }

      id = R.id.tv_most_gold_bean;
      TextView tvMostGoldBean = rootView.findViewById(id);
      if (tvMostGoldBean == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentWalletCustomMoneyBinding((LinearLayout) rootView, etInput, tvGetGoldbean,
          tvMostGoldBean, tvSure);
    }
    // Maps the numeric id to its resource name, e.g. one ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
