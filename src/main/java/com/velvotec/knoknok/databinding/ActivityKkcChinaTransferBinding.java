/*
 * Binds layout activity_kkc_china_transfer, whose root is a ConstraintLayout, to eight required
 * children: a button, two EditText fields, two LinearLayouts, a toolbar and two text views. bind
 * verifies each by id, in field order, before the private constructor stores them, so every public
 * field is non-null once an instance exists.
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

public final class ActivityKkcChinaTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * eTAccount and edit are both plain EditText fields, told apart only by their ids; this class
   * reads neither.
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
  public final TextView tvTitle;

  /**
   * Assigns without checks; bind, its only caller, has already rejected any null.
   */
  private ActivityKkcChinaTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull EditText eTAccount, @NonNull EditText edit,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llInput, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.eTAccount = eTAccount;
    this.edit = edit;
    this.llAddress = llAddress;
    this.llInput = llInput;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkcChinaTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkcChinaTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root that bind expects; attachToParent true
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_kkc_china_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkcChinaTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If eTAccount and edit are both missing, eTAccount is checked first, so the exception names
    // it and edit is never searched.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException here even
      // though all eight views were found.
      return new ActivityKkcChinaTransferBinding((ConstraintLayout) rootView, btnOk, eTAccount,
          edit, llAddress, llInput, toolbar, tvBalance, tvTitle);
    }
    // The full resource name, package:id/entry, replaces the bare int so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
