/*
 * Gives typed access to the dialog_party_report layout: a LinearLayout root containing a
 * RecyclerView and two TextViews. inflate builds the tree and calls bind, which finds the three
 * children by ID and passes them to the private constructor. The field titleTip maps to the
 * resource ID title_tip, so renaming either side must keep the two in step.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTip;

  private DialogPartyReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView titleTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleTip = titleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned binding's root is not in any container yet, and
    // placing it is left to the caller.
    View root = inflater.inflate(R.layout.dialog_party_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The resource ID is title_tip while the field is titleTip; the lookup goes by the resource
      // name.
      id = R.id.title_tip;
      TextView titleTip = rootView.findViewById(id);
      if (titleTip == null) {
        break missingId;
      }

      return new DialogPartyReportBinding((LinearLayout) rootView, recyclerView, title, titleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so a layout missing both title and title_tip reports only
    // title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
