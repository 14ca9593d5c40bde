/*
 * Binds a button, two EditText fields, a toolbar and three text views of one inflated layout to
 * final fields. Both inflate overloads create the view and then call bind. bind checks seven IDs
 * in a fixed order and throws on the first one missing, so a returned binding always has all seven
 * views set.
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

public final class ActivityRechargePolygonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatButton, so bind throws ClassCastException if the view with this ID is a
   * plain Button or another class.
   */
  @NonNull
  public final AppCompatButton btnOk;

  /**
   * eTAccount and edit are both EditText; each is found by its own ID, so a layout that swaps the
   * two IDs binds each field to the other input without any error.
   */
  @NonNull
  public final EditText eTAccount;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvBalance;

  private ActivityRechargePolygonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull EditText eTAccount, @NonNull EditText edit,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccount, @NonNull TextView tvAccountTip,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.eTAccount = eTAccount;
    this.edit = edit;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargePolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargePolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching during inflation would return the parent; the
    // parent, if given, only supplies layout params, and attaching is done separately afterward.
    View root = inflater.inflate(R.layout.activity_recharge_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargePolygonBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTip;
      TextView tvAccountTip = rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // Runs only once all seven lookups have passed; the cast requires the root itself to be a
      // LinearLayout.
      return new ActivityRechargePolygonBinding((LinearLayout) rootView, btnOk, eTAccount, edit,
          toolbar, tvAccount, tvAccountTip, tvBalance);
    }
    // id is the ID of the first lookup that returned null; getResourceName turns it into a
    // readable name, and the failure is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
