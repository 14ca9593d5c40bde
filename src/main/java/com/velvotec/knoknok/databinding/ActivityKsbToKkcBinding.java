/*
 * Gives typed access to the activity_ksb_to_kkc layout: a LinearLayout root and twenty-one child
 * views, namely one button, one EditText, four ImageViews, a Toolbar and fourteen TextViews.
 * Callers either inflate a fresh tree or bind one they already hold; inflate always ends in bind.
 * bind checks every ID in a fixed sequence and throws on the first absent one. Because the
 * constructor is private, any instance has all of its fields set to real views.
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

public final class ActivityKsbToKkcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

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

  @NonNull
  public final TextView tvKKCToUSDT;

  @NonNull
  public final TextView tvKSBToKKC;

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
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTendency;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the argument list in bind. Fourteen of the parameters are TextViews,
   * so the compiler cannot catch a reordering that stores one view under another's name.
   */
  private ActivityKsbToKkcBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull EditText etInput, @NonNull ImageView ivExistIcon, @NonNull ImageView ivPayIcon,
      @NonNull ImageView ivQa, @NonNull ImageView ivReceiveIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccept, @NonNull TextView tvCompany, @NonNull TextView tvConversionRatio,
      @NonNull TextView tvExisting, @NonNull TextView tvKKCToUSDT, @NonNull TextView tvKSBToKKC,
      @NonNull TextView tvPayKkc, @NonNull TextView tvPayNet, @NonNull TextView tvReceiveNet,
      @NonNull TextView tvReceiveResult, @NonNull TextView tvReceiveType,
      @NonNull TextView tvRefresh, @NonNull TextView tvTendency, @NonNull TextView tvTitle) {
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
    this.tvKSBToKKC = tvKSBToKKC;
    this.tvPayKkc = tvPayKkc;
    this.tvPayNet = tvPayNet;
    this.tvReceiveNet = tvReceiveNet;
    this.tvReceiveResult = tvReceiveResult;
    this.tvReceiveType = tvReceiveType;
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
  public static ActivityKsbToKkcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a root with no container-derived layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKsbToKkcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own because attachToRoot is false; a non-null parent only
    // shapes the root's layout params. When attachToParent is true, the addView below does the
    // attaching and needs parent to be non-null, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ksb_to_kkc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKsbToKkcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sequence runs btnOk, etInput, the four image views, toolbar, then the TextViews in field
    // order. id is updated before each findViewById, so a break leaves it on the failing ID. For
    // example, if tvRefresh is absent, the earlier lookups succeed, the lookups of tvTendency and
    // tvTitle never run, and the exception names tvRefresh. findViewById searches the root and its
    // descendants and returns one match, so a duplicated ID binds only one of its views.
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

      id = R.id.tvKSBToKKC;
      TextView tvKSBToKKC = rootView.findViewById(id);
      if (tvKSBToKKC == null) {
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

      // Reached only when all twenty-one lookups succeeded. The cast requires the passed root
      // itself to be a LinearLayout; any other type throws ClassCastException. Arguments must stay
      // in the constructor's parameter order.
      return new ActivityKsbToKkcBinding((LinearLayout) rootView, btnOk, etInput, ivExistIcon,
          ivPayIcon, ivQa, ivReceiveIcon, toolbar, tvAccept, tvCompany, tvConversionRatio,
          tvExisting, tvKKCToUSDT, tvKSBToKKC, tvPayKkc, tvPayNet, tvReceiveNet, tvReceiveResult,
          tvReceiveType, tvRefresh, tvTendency, tvTitle);
    }
    // getResourceName yields a readable name of the form package:id/entry for the failing integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, rather than as a null field
    // read later by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
