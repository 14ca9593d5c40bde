/*
 * Binds the sheet_dialog_add_wallet layout: a LinearLayout root with three
 * RadiusGradientLinearlayout rows, llCreate, llMnemonic and llPrivateKey, and two TextViews,
 * tvDesc and tvTitle. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves the five IDs in that order. A binding is returned only once every lookup has succeeded.
 * The first null result ends the labeled block, and the method throws a NullPointerException with
 * that view's resource name.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

public final class SheetDialogAddWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusGradientLinearlayout llCreate;

  @NonNull
  public final RadiusGradientLinearlayout llMnemonic;

  @NonNull
  public final RadiusGradientLinearlayout llPrivateKey;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private SheetDialogAddWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusGradientLinearlayout llCreate, @NonNull RadiusGradientLinearlayout llMnemonic,
      @NonNull RadiusGradientLinearlayout llPrivateKey, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCreate = llCreate;
    this.llMnemonic = llMnemonic;
    this.llPrivateKey = llPrivateKey;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root and uses parent only for layout
    // params. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogAddWalletBinding bind(@NonNull View rootView) {
    // Break out on the first missing view and report its ID.
    int id;
    missingId: {
      id = R.id.llCreate;
      // findViewById is generic, so its result is cast to RadiusGradientLinearlayout at
      // assignment. A view with this ID but of another type throws ClassCastException instead of
      // reaching the null check.
      RadiusGradientLinearlayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.llMnemonic;
      RadiusGradientLinearlayout llMnemonic = rootView.findViewById(id);
      if (llMnemonic == null) {
        break missingId;
      }

      id = R.id.llPrivateKey;
      RadiusGradientLinearlayout llPrivateKey = rootView.findViewById(id);
      if (llPrivateKey == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast.
      return new SheetDialogAddWalletBinding((LinearLayout) rootView, llCreate, llMnemonic,
          llPrivateKey, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
