/*
 * Binds layout activity_kkc_to_ksc, whose root is a LinearLayout, to twenty-two required children:
 * one AppCompatButton, one EditText, four ImageViews, a Toolbar and fifteen TextViews. Either
 * inflate overload inflates the layout and hands its root to bind, which looks up all twenty-two
 * by id in field order and throws on the first one missing. Only when every lookup succeeds does
 * the private constructor run, so each public field of an instance is non-null. The class holds
 * references only; text, icons and click handling are left untouched here.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityKkcToKscBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * A plain EditText; the binding neither reads nor filters what is typed.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivExistIcon;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final ImageView ivReceiveIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvConversionRatio;

  @NonNull
  public final TextView tvExisting;

  /**
   * tvKKCToUSDT and tvKSCToUSDT differ by one letter; each field is filled from the id of the same
   * name.
   */
  @NonNull
  public final TextView tvKKCToUSDT;

  @NonNull
  public final TextView tvKSCToUSDT;

  @NonNull
  public final TextView tvPayKkc;

  @NonNull
  public final TextView tvPayNet;

  @NonNull
  public final TextView tvReceiveNet;

  @NonNull
  public final TextView tvReceiveResult;

  @NonNull
  public final TextView tvReceiveType;

  @NonNull
  public final TextView tvRechargeChannel;

  /**
   * tvRefresh is a TextView; no click listener is attached in this class.
   */
  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTendency;

  @NonNull
  public final TextView tvTitle;

  /**
   * With twenty-three parameters, argument order must match the call at the end of bind; because
   * many share the TextView type, a swapped pair would still compile.
   */
  private ActivityKkcToKscBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull EditText etInput, @NonNull ImageView ivExistIcon, @NonNull ImageView ivPayIcon,
      @NonNull ImageView ivQa, @NonNull ImageView ivReceiveIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccept, @NonNull TextView tvCompany, @NonNull TextView tvConversionRatio,
      @NonNull TextView tvExisting, @NonNull TextView tvKKCToUSDT, @NonNull TextView tvKSCToUSDT,
      @NonNull TextView tvPayKkc, @NonNull TextView tvPayNet, @NonNull TextView tvReceiveNet,
      @NonNull TextView tvReceiveResult, @NonNull TextView tvReceiveType,
      @NonNull TextView tvRechargeChannel, @NonNull TextView tvRefresh, @NonNull TextView tvTendency,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInput = etInput;
    this.ivExistIcon = ivExistIcon;
    this.ivPayIcon = ivPayIcon;
    this.ivQa = ivQa;
    this.ivReceiveIcon = ivReceiveIcon;
    this.toolbar = toolbar;
    this.tvAccept = tvAccept;
    this.tvCompany = tvCompany;
    this.tvConversionRatio = tvConversionRatio;
    this.tvExisting = tvExisting;
    this.tvKKCToUSDT = tvKKCToUSDT;
    this.tvKSCToUSDT = tvKSCToUSDT;
    this.tvPayKkc = tvPayKkc;
    this.tvPayNet = tvPayNet;
    this.tvReceiveNet = tvReceiveNet;
    this.tvReceiveResult = tvReceiveResult;
    this.tvReceiveType = tvReceiveType;
    this.tvRechargeChannel = tvRechargeChannel;
    this.tvRefresh = tvRefresh;
    this.tvTendency = tvTendency;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKkcToKscBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKkcToKscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind must
    // receive; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_kkc_to_ksc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKkcToKscBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Twenty-two lookups in field order; if tvRefresh and tvTitle are both absent, the first
    // nineteen pass, the break fires at tvRefresh, the twentieth, and tvTendency and tvTitle are
    // never searched.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivExistIcon;
      ImageView ivExistIcon = rootView.findViewById(id);
      if (ivExistIcon == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ivQa;
      ImageView ivQa = rootView.findViewById(id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.ivReceiveIcon;
      ImageView ivReceiveIcon = rootView.findViewById(id);
      if (ivReceiveIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvConversionRatio;
      TextView tvConversionRatio = rootView.findViewById(id);
      if (tvConversionRatio == null) {
        break missingId;
      }

      id = R.id.tvExisting;
      TextView tvExisting = rootView.findViewById(id);
      if (tvExisting == null) {
        break missingId;
      }

      id = R.id.tvKKCToUSDT;
      TextView tvKKCToUSDT = rootView.findViewById(id);
      if (tvKKCToUSDT == null) {
        break missingId;
      }

      id = R.id.tvKSCToUSDT;
      TextView tvKSCToUSDT = rootView.findViewById(id);
      if (tvKSCToUSDT == null) {
        break missingId;
      }

      id = R.id.tvPayKkc;
      TextView tvPayKkc = rootView.findViewById(id);
      if (tvPayKkc == null) {
        break missingId;
      }

      id = R.id.tvPayNet;
      TextView tvPayNet = rootView.findViewById(id);
      if (tvPayNet == null) {
        break missingId;
      }

      id = R.id.tvReceiveNet;
      TextView tvReceiveNet = rootView.findViewById(id);
      if (tvReceiveNet == null) {
        break missingId;
      }

      id = R.id.tvReceiveResult;
      TextView tvReceiveResult = rootView.findViewById(id);
      if (tvReceiveResult == null) {
        break missingId;
      }

      id = R.id.tvReceiveType;
      TextView tvReceiveType = rootView.findViewById(id);
      if (tvReceiveType == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the LinearLayout.
      id = R.id.tvRechargeChannel;
      TextView tvRechargeChannel = rootView.findViewById(id);
      if (tvRechargeChannel == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTendency;
      TextView tvTendency = rootView.findViewById(id);
      if (tvTendency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every view was found; the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityKkcToKscBinding((LinearLayout) rootView, btnOk, etInput, ivExistIcon,
          ivPayIcon, ivQa, ivReceiveIcon, toolbar, tvAccept, tvCompany, tvConversionRatio,
          tvExisting, tvKKCToUSDT, tvKSCToUSDT, tvPayKkc, tvPayNet, tvReceiveNet, tvReceiveResult,
          tvReceiveType, tvRechargeChannel, tvRefresh, tvTendency, tvTitle);
    }
    // Converts the int id to its package:id/entry name, ending in id/tvRefresh in the case above,
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so a layout missing any of the
    // twenty-two ids fails at binding time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
