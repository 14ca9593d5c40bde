/*
 * Binds the sheet_dialog_app_version layout to a holder exposing a button and two text views under
 * a LinearLayout root. Both inflate overloads end in bind, which finds the three children in order
 * and throws on the first one missing, so a returned holder always has every field set.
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

public final class SheetDialogAppVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvLater;

  private SheetDialogAppVersionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView text, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.text = text;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned unattached and the caller
    // must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_dialog_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogAppVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Example: with btnNext and text present but tvLater absent, id ends as R.id.tvLater and the
      // exception names that view.
      id = R.id.tvLater;
      TextView tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new SheetDialogAppVersionBinding((LinearLayout) rootView, btnNext, text, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
