/*
 * Binds the views of the activity_china_asset_transfer layout, whose root is a ConstraintLayout,
 * to final typed fields. Either inflate overload builds the tree and calls bind. bind looks up all
 * nine children by id in a fixed order. It either returns a binding holding every one of them or
 * throws an exception naming the first missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityChinaAssetTransferBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * eTAccount and edit are separate EditText fields bound to the ids eTAccount and edit; the field
   * names follow those ids exactly, mixed case included.
   */
  @NonNull
  public final EditText eTAccount;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  private ActivityChinaAssetTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull EditText eTAccount, @NonNull EditText edit,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llInput, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvCompany, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.eTAccount = eTAccount;
    this.edit = edit;
    this.llAddress = llAddress;
    this.llInput = llInput;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinaAssetTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent supplies layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinaAssetTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_china_asset_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinaAssetTransferBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With btnOk present but eTAccount missing, the block exits holding R.id.eTAccount and the
    // seven later lookups are skipped.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.eTAccount;
      EditText eTAccount = rootView.findViewById(id);
      if (eTAccount == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // throws ClassCastException even though every child was found.
      return new ActivityChinaAssetTransferBinding((ConstraintLayout) rootView, btnOk, eTAccount,
          edit, llAddress, llInput, toolbar, tvBalance, tvCompany, tvTitle);
    }
    // The message carries the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
