/*
 * Inflates the fragment_goods layout and keeps typed references to its NestedScrollView root, two
 * AppCompatButton fields, a LinearLayout and a RecyclerView. inflate produces the view tree and
 * bind turns it into a binding. bind checks btnBuy, btnBuyMore, llReceiveCuteElf and recyclerView
 * in that order and stops with a NullPointerException at the first one not found.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

/**
 * FragmentGoodsBinding 是一个用于绑定控件的类。
 */
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatButton btnBuyMore;

  @NonNull
  public final LinearLayout llReceiveCuteElf;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private FragmentGoodsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnBuy, @NonNull AppCompatButton btnBuyMore,
      @NonNull LinearLayout llReceiveCuteElf, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnBuyMore = btnBuyMore;
    this.llReceiveCuteElf = llReceiveCuteElf;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBuy;
      // A view that exists under btnBuy but is not an AppCompatButton fails this cast with
      // ClassCastException rather than with the missing-id message.
      AppCompatButton btnBuy = (AppCompatButton) rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnBuyMore;
      AppCompatButton btnBuyMore = (AppCompatButton) rootView.findViewById(id);
      if (btnBuyMore == null) {
        break missingId;
      }

      id = R.id.llReceiveCuteElf;
      LinearLayout llReceiveCuteElf = (LinearLayout) rootView.findViewById(id);
      if (llReceiveCuteElf == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGoodsBinding((NestedScrollView) rootView, btnBuy, btnBuyMore,
          llReceiveCuteElf, recyclerView);
    }
    // Reached only by a break. id names the first absent view, resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
