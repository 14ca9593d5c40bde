/*
 * Holds direct references to the root LinearLayout of the activity_recharge_token layout and to
 * five views inside it: a button, an edit field, a toolbar and two text views. Callers either use
 * an inflate overload, which builds the view tree and then hands it to bind, or pass an already
 * inflated tree straight to bind. bind finds every view once and either returns a complete binding
 * or throws, so the public final fields are never null and never change after construction.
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

public final class ActivityRechargeTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this constructor only
   * after every lookup has succeeded.
   */
  private ActivityRechargeTokenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull EditText edit, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edit = edit;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is involved, so the returned root is attached nowhere and the caller must place it
   * itself.
   */
  @NonNull
  public static ActivityRechargeTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies layout parameters and
    // attaching happens in the addView below. With attachToParent true, a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeTokenBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the labelled block, so when a break leaves the block
    // it still holds the ID that was not found. For example, a tree that has btnOk, edit and
    // toolbar but lacks tvBalance breaks with id equal to R.id.tvBalance, and tvTitle is never
    // searched.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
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

      return new ActivityRechargeTokenBinding((LinearLayout) rootView, btnOk, edit, toolbar,
          tvBalance, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
