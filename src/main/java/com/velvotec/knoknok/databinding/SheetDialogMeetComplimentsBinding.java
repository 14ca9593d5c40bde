/*
 * Binds the sheet_dialog_meet_compliments layout, exposing its LinearLayout root and one text
 * view. inflate builds the tree and passes it to bind. bind finds tvGotIt and returns the binding,
 * or throws a NullPointerException naming tvGotIt's id when it is absent.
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

public final class SheetDialogMeetComplimentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind and never null once a binding exists, since the constructor is private and
   * bind checks the view first.
   */
  @NonNull
  public final TextView tvGotIt;

  private SheetDialogMeetComplimentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogMeetComplimentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogMeetComplimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout's root rather than parent, which
    // bind relies on when it casts that root.
    View root = inflater.inflate(R.layout.sheet_dialog_meet_compliments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogMeetComplimentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvGotIt;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      return new SheetDialogMeetComplimentsBinding((LinearLayout) rootView, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
