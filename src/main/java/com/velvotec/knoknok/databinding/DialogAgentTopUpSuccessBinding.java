/*
 * Connects the dialog_agent_top_up_success layout to code through a LinearLayout root, one
 * AppCompatButton and one TextView. The inflate overloads create the view tree and hand it to
 * bind. bind resolves btnNext and then tvMoney, constructing the binding only when both exist and
 * otherwise throwing with the name of the absent id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogAgentTopUpSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView tvMoney;

  private DialogAgentTopUpSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogAgentTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params, because attachment is handled separately
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_agent_top_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentTopUpSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new DialogAgentTopUpSuccessBinding((LinearLayout) rootView, btnNext, tvMoney);
    }
    // If btnNext is found but tvMoney is not, id equals R.id.tvMoney and that resource name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
