/*
 * Binds the views of R.layout.sheet_dialog_recharge under a LinearLayout root: an AppCompatButton,
 * an ImageView, a LinearLayout, a RelativeLayout, a RecyclerView and three TextViews. Both inflate
 * overloads end in bind, which can also take an existing root. bind finds every view in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final AppCompatButton btnWatch;

  @Nullable
  public final ImageView imageview1;

  @Nullable
  public final LinearLayout llFirst;

  /**
   * This field's type is RelativeLayout, and its lookup in bind is typed to match. A view with
   * this id that is not a RelativeLayout would fail with ClassCastException.
   */
  @Nullable
  public final RelativeLayout llOpenVip;

  @Nullable
  public final RecyclerView recycleView;

  @Nullable
  public final TextView tvCoin;

  @Nullable
  public final TextView tvEndDay;

  @Nullable
  public final TextView tvFirstPrice;

  /**
   * Private and called only by bind. The three trailing TextView arguments must keep the same
   * order as in bind, since a swap would still compile.
   */
  private SheetDialogRechargeBinding(@NonNull LinearLayout rootView,
      @Nullable AppCompatButton btnWatch, @Nullable ImageView imageview1,
      @Nullable LinearLayout llFirst, @Nullable RelativeLayout llOpenVip,
      @Nullable RecyclerView recycleView, @Nullable TextView tvCoin, @Nullable TextView tvEndDay,
      @Nullable TextView tvFirstPrice) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.imageview1 = imageview1;
    this.llFirst = llFirst;
    this.llOpenVip = llOpenVip;
    this.recycleView = recycleView;
    this.tvCoin = tvCoin;
    this.tvEndDay = tvEndDay;
    this.tvFirstPrice = tvFirstPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given the parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the root.
    // Attachment happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogRechargeBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Lookups run in the listed order and stop at the first null. For example, if btnWatch,
    // imageview1 and llFirst are found but llOpenVip is not, id is R.id.llOpenVip and the last
    // four views are never searched.
    missingId: {
      id = R.id.btnWatch;
      // The generic findViewById result is cast to the declared type at assignment. A view with
      // this id but of another type throws ClassCastException rather than taking the break.
      AppCompatButton btnWatch = rootView.findViewById(id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llOpenVip;
      RelativeLayout llOpenVip = rootView.findViewById(id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvEndDay;
      TextView tvEndDay = rootView.findViewById(id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must be a LinearLayout for this
      // cast.
      return new SheetDialogRechargeBinding((LinearLayout) rootView, btnWatch, imageview1, llFirst,
          llOpenVip, recycleView, tvCoin, tvEndDay, tvFirstPrice);
    }
    // Turns the id left by the break into its resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
