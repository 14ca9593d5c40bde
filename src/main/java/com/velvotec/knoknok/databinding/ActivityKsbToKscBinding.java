/*
 * Wraps the activity_ksb_to_ksc layout in an object that holds its LinearLayout root and eighteen
 * child views: one AppCompatButton, one EditText, four ImageViews, a Toolbar and eleven TextViews.
 * Both inflate overloads build the tree and hand it to bind, which is also usable alone on a tree
 * the caller already has. bind resolves all eighteen IDs before construction, so a returned
 * instance never holds a null field. A missing view ends the call with an exception naming that
 * ID.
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

public final class ActivityKsbToKscBinding implements ViewBinding {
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
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance after confirming every view. Parameter order must
   * match the argument list in bind, because eleven parameters share the TextView type and a swap
   * would compile.
   */
  private ActivityKsbToKscBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull EditText etInput, @NonNull ImageView ivExistIcon, @NonNull ImageView ivPayIcon,
      @NonNull ImageView ivQa, @NonNull ImageView ivReceiveIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccept, @NonNull TextView tvCompany, @NonNull TextView tvConversionRatio,
      @NonNull TextView tvExisting, @NonNull TextView tvKSBToKKC, @NonNull TextView tvPayKkc,
      @NonNull TextView tvPayNet, @NonNull TextView tvReceiveNet, @NonNull TextView tvReceiveResult,
      @NonNull TextView tvReceiveType, @NonNull TextView tvTitle) {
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
    this.tvKSBToKKC = tvKSBToKKC;
    this.tvPayKkc = tvPayKkc;
    this.tvPayNet = tvPayNet;
    this.tvReceiveNet = tvReceiveNet;
    this.tvReceiveResult = tvReceiveResult;
    this.tvReceiveType = tvReceiveType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKsbToKscBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKsbToKscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ksb_to_ksc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKsbToKscBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so the code after the block can name the view that
    // caused the break. For example, if ivQa is absent, btnOk, etInput, ivExistIcon and ivPayIcon
    // resolve, nothing after ivQa is looked up, and the exception names ivQa.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the passed view itself to be a LinearLayout; any other type throws
      // ClassCastException before construction.
      return new ActivityKsbToKscBinding((LinearLayout) rootView, btnOk, etInput, ivExistIcon,
          ivPayIcon, ivQa, ivReceiveIcon, toolbar, tvAccept, tvCompany, tvConversionRatio,
          tvExisting, tvKSBToKKC, tvPayKkc, tvPayNet, tvReceiveNet, tvReceiveResult, tvReceiveType,
          tvTitle);
    }
    // Turns the failing integer ID into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
