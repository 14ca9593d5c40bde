/*
 * Holds typed references to twelve views of the sheet_dialog_party_box layout, four kinds of view
 * numbered 1 to 3, under a LinearLayout root. Both inflate overloads build the tree and hand it to
 * bind. bind resolves every view under the given root in a fixed order, so the first absent id in
 * that order is the one named in the error. Once built, the binding only holds final references
 * and keeps no other state.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivTime1;

  @NonNull
  public final ImageView ivTime2;

  @NonNull
  public final ImageView ivTime3;

  @NonNull
  public final LinearLayout llBox1;

  @NonNull
  public final LinearLayout llBox2;

  @NonNull
  public final LinearLayout llBox3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SheetDialogPartyBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivTime1,
      @NonNull ImageView ivTime2, @NonNull ImageView ivTime3, @NonNull LinearLayout llBox1,
      @NonNull LinearLayout llBox2, @NonNull LinearLayout llBox3, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivTime1 = ivTime1;
    this.ivTime2 = ivTime2;
    this.ivTime3 = ivTime3;
    this.llBox1 = llBox1;
    this.llBox2 = llBox2;
    this.llBox3 = llBox3;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the root's layout attributes resolve against it.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_dialog_party_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, such as one inflated elsewhere.
   * findViewById searches the root and its descendants and returns a single match, so a duplicated
   * id binds only one of its views.
   */
  @NonNull
  public static SheetDialogPartyBoxBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        id = R.id.iv1;
        break missingId;
      }

      ImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        id = R.id.iv2;
        break missingId;
      }

      ImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        id = R.id.iv3;
        break missingId;
      }

      ImageView ivTime1 = rootView.findViewById(R.id.ivTime1);
      if (ivTime1 == null) {
        id = R.id.ivTime1;
        break missingId;
      }

      ImageView ivTime2 = rootView.findViewById(R.id.ivTime2);
      if (ivTime2 == null) {
        id = R.id.ivTime2;
        break missingId;
      }

      ImageView ivTime3 = rootView.findViewById(R.id.ivTime3);
      if (ivTime3 == null) {
        id = R.id.ivTime3;
        break missingId;
      }

      // The layout ids use underscores, such as ll_box1 and tv_time1, while the fields use
      // camelCase. The mapping comes from these explicit R.id constants, not from field names.
      LinearLayout llBox1 = rootView.findViewById(R.id.ll_box1);
      if (llBox1 == null) {
        id = R.id.ll_box1;
        break missingId;
      }

      LinearLayout llBox2 = rootView.findViewById(R.id.ll_box2);
      if (llBox2 == null) {
        id = R.id.ll_box2;
        break missingId;
      }

      LinearLayout llBox3 = rootView.findViewById(R.id.ll_box3);
      if (llBox3 == null) {
        id = R.id.ll_box3;
        break missingId;
      }

      TextView tvTime1 = rootView.findViewById(R.id.tv_time1);
      if (tvTime1 == null) {
        id = R.id.tv_time1;
        break missingId;
      }

      TextView tvTime2 = rootView.findViewById(R.id.tv_time2);
      if (tvTime2 == null) {
        id = R.id.tv_time2;
        break missingId;
      }

      TextView tvTime3 = rootView.findViewById(R.id.tv_time3);
      if (tvTime3 == null) {
        id = R.id.tv_time3;
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is what keeps the @NonNull
      // field contract true.
      return new SheetDialogPartyBoxBinding((LinearLayout) rootView, iv1, iv2, iv3, ivTime1,
          ivTime2, ivTime3, llBox1, llBox2, llBox3, tvTime1, tvTime2, tvTime3);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing iv2
    // gives a message ending in id/iv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
