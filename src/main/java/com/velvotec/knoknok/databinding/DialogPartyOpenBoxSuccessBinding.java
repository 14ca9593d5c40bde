/*
 * Binds the dialog_party_open_box_success layout, a RelativeLayout root with seven required
 * children: two buttons, an image view, an inner LinearLayout, a RecyclerView and two TextViews.
 * inflate creates the tree and passes its root to bind. bind finds all seven children by ID in a
 * fixed order and only then constructs the object. The first child not found ends binding with a
 * NullPointerException naming it, so a caller never receives a partly filled instance.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartyOpenBoxSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnRoger;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and only after all seven children are found.
   */
  private DialogPartyOpenBoxSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnRoger,
      @NonNull AppCompatImageView ivCover, @NonNull LinearLayout llOne,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip1, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRoger = btnRoger;
    this.ivCover = ivCover;
    this.llOne = llOne;
    this.recyclerView = recyclerView;
    this.tip1 = tip1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyOpenBoxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyOpenBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout parameters, while the
    // returned view stays this layout's own root.
    View root = inflater.inflate(R.layout.dialog_party_open_box_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyOpenBoxSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Checks run btnContinue, btnRoger, ivCover, llOne, recyclerView, tip1, tvName. For example,
    // if ivCover and tip1 were both absent, the error names ivCover, because id was last set to it
    // before the break.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRoger;
      AppCompatButton btnRoger = rootView.findViewById(id);
      if (btnRoger == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById is generic, so a view with this ID that is not a RecyclerView makes this
      // assignment throw ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element has a different type
      // fails here.
      return new DialogPartyOpenBoxSuccessBinding((RelativeLayout) rootView, btnContinue, btnRoger,
          ivCover, llOne, recyclerView, tip1, tvName);
    }
    // id holds whichever ID failed, so this lookup resolves exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
