/*
 * Binds the sheet_dialog_gender layout, offering its LinearLayout root, a button and two
 * LinearLayout children as final fields. Instances come only through bind, which inflate calls on
 * the fresh tree. bind looks up btnNext, llBoy and llGirl in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGirl;

  /**
   * Stores the views found by bind; the fields are final and set once here, so a binding always
   * refers to one fixed tree.
   */
  private SheetDialogGenderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull LinearLayout llBoy, @NonNull LinearLayout llGirl) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here. parent, when given, only shapes
    // the root's layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.sheet_dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when btnNext was found. A missing llBoy leaves id at R.id.llBoy, so the
      // message names llBoy even if llGirl is absent too.
      id = R.id.llBoy;
      LinearLayout llBoy = rootView.findViewById(id);
      if (llBoy == null) {
        break missingId;
      }

      id = R.id.llGirl;
      LinearLayout llGirl = rootView.findViewById(id);
      if (llGirl == null) {
        break missingId;
      }

      return new SheetDialogGenderBinding((LinearLayout) rootView, btnNext, llBoy, llGirl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
