/*
 * Binds the dialog_econom_up_announ layout: a LinearLayout root and one AppCompatButton, btnOk.
 * inflate creates the tree and calls bind, which resolves btnOk. bind constructs the binding when
 * btnOk is present and otherwise throws with that id's resource name.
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

public final class DialogEconomUpAnnounBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  private DialogEconomUpAnnounBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation; the returned root is not attached to anything.
   */
  @NonNull
  public static DialogEconomUpAnnounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEconomUpAnnounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params but the view is not added by the inflater. The
    // following addView attaches it, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_econom_up_announ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEconomUpAnnounBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      // The cast to AppCompatButton throws ClassCastException if btnOk belongs to a different view
      // class.
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new DialogEconomUpAnnounBinding((LinearLayout) rootView, btnOk);
    }
    // Only one lookup exists, so reaching this line always means R.id.btnOk was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
