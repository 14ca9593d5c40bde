/*
 * Binds the sheet_dialog_meet_gender layout, exposing its LinearLayout root, a button and three
 * LinearLayout children. inflate creates the tree and hands it to bind. bind looks up btnNext,
 * llBoth, llBoys and llGirls in that order and returns a binding only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class SheetDialogMeetGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout llBoth;

  @NonNull
  public final LinearLayout llBoys;

  @NonNull
  public final LinearLayout llGirls;

  /**
   * All fields are final and assigned once here, so a binding refers to one view tree for its
   * whole life.
   */
  private SheetDialogMeetGenderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull LinearLayout llBoth, @NonNull LinearLayout llBoys,
      @NonNull LinearLayout llGirls) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llBoth = llBoth;
    this.llBoys = llBoys;
    this.llGirls = llGirls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root, the view bind casts; any
    // attaching is done afterwards through addView.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The id is stored before each search, so a break always carries the id that failed, for
    // example R.id.llBoys when only that child is absent.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBoth;
      LinearLayout llBoth = rootView.findViewById(id);
      if (llBoth == null) {
        break missingId;
      }

      id = R.id.llBoys;
      LinearLayout llBoys = rootView.findViewById(id);
      if (llBoys == null) {
        break missingId;
      }

      id = R.id.llGirls;
      LinearLayout llGirls = rootView.findViewById(id);
      if (llGirls == null) {
        break missingId;
      }

      return new SheetDialogMeetGenderBinding((LinearLayout) rootView, btnNext, llBoth, llBoys,
          llGirls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
