/*
 * Gives typed access to the activity_withdraw_info layout: a button, five text inputs, a container
 * with a text view, and a toolbar, all under a LinearLayout root. inflate creates the tree from
 * that layout and forwards it to bind. bind searches for the nine ids in declaration order and
 * builds the binding only if every one exists. The first absent id stops the search and is
 * reported by name in a NullPointerException. Nothing here reads or checks the entered text.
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
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityWithdrawInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting, so the layout must declare a LinearLayout at
   * the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etLast;

  @NonNull
  public final EditText etMiddle;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBank;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityWithdrawInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText etBankAccount, @NonNull EditText etFirst,
      @NonNull EditText etLast, @NonNull EditText etMiddle, @NonNull EditText etPhone,
      @NonNull LinearLayout llBank, @NonNull Toolbar toolbar, @NonNull TextView tvBank) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBankAccount = etBankAccount;
    this.etFirst = etFirst;
    this.etLast = etLast;
    this.etMiddle = etMiddle;
    this.etPhone = etPhone;
    this.llBank = llBank;
    this.toolbar = toolbar;
    this.tvBank = tvBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root stays the inflated layout rather than the
    // parent; the parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which name is reported. With etFirst and etLast both missing, the break
    // at etFirst fires and etLast is never searched.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etFirst;
      EditText etFirst = rootView.findViewById(id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.etLast;
      EditText etLast = rootView.findViewById(id);
      if (etLast == null) {
        break missingId;
      }

      id = R.id.etMiddle;
      EditText etMiddle = rootView.findViewById(id);
      if (etMiddle == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine views were found, so a wrong root type
      // gives ClassCastException rather than the missing-id message.
      return new ActivityWithdrawInfoBinding((LinearLayout) rootView, btnNext, etBankAccount,
          etFirst, etLast, etMiddle, etPhone, llBank, toolbar, tvBank);
    }
    // The message carries the full package:type/entry resource name of the first id not found, for
    // example the etPhone entry when only that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
