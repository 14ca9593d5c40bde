/*
 * Gives typed access to the seventeen views of the sheet_dialog_party_gift layout: seven
 * LinearLayout containers, a RecyclerView, seven text views and two ViewPager2 pagers. A binding
 * is made only by bind, reached directly or through either inflate overload. bind looks every view
 * up under the root in field order and builds the object only when all were found. The references
 * are final and captured once, so a caller that replaces parts of this view tree must create a new
 * binding to reach the new views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llDotKnapsack;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llKnapsack;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView rVStreamUser;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvKnapsack;

  @NonNull
  public final TextView tvOneSpree;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAll;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 viewpagerKnapsack;

  /**
   * Seven LinearLayout and seven TextView parameters share a type, so the compiler cannot catch
   * two swapped arguments. The call in bind must keep this order, or fields will point at the
   * wrong views.
   */
  private SheetDialogPartyGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckAll, @NonNull LinearLayout llCount, @NonNull LinearLayout llDot,
      @NonNull LinearLayout llDotKnapsack, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llKnapsack, @NonNull LinearLayout llWallet,
      @NonNull RecyclerView rVStreamUser, @NonNull TextView tvCount, @NonNull TextView tvGift,
      @NonNull TextView tvGold, @NonNull TextView tvKnapsack, @NonNull TextView tvOneSpree,
      @NonNull TextView tvSend, @NonNull TextView tvSendAll, @NonNull ViewPager2 viewpager,
      @NonNull ViewPager2 viewpagerKnapsack) {
    this.rootView = rootView;
    this.llCheckAll = llCheckAll;
    this.llCount = llCount;
    this.llDot = llDot;
    this.llDotKnapsack = llDotKnapsack;
    this.llGift = llGift;
    this.llKnapsack = llKnapsack;
    this.llWallet = llWallet;
    this.rVStreamUser = rVStreamUser;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
    this.tvGold = tvGold;
    this.tvKnapsack = tvKnapsack;
    this.tvOneSpree = tvOneSpree;
    this.tvSend = tvSend;
    this.tvSendAll = tvSendAll;
    this.viewpager = viewpager;
    this.viewpagerKnapsack = viewpagerKnapsack;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the container type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes, since no container
    // exists to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the sheet's root instead of
    // parent. addView below does the attaching, and bind then casts that root.
    View root = inflater.inflate(R.layout.sheet_dialog_party_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyGiftBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks tvGold, the eleven lookups before it succeed. The twelfth
    // returns null and breaks out with id still equal to R.id.tvGold. tvKnapsack and the later
    // views are never searched for, and the exception names tvGold.
    missingId: {
      id = R.id.llCheckAll;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llDot;
      LinearLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.llDotKnapsack;
      LinearLayout llDotKnapsack = rootView.findViewById(id);
      if (llDotKnapsack == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = rootView.findViewById(id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llKnapsack;
      LinearLayout llKnapsack = rootView.findViewById(id);
      if (llKnapsack == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rVStreamUser;
      // findViewById returns the first match in a depth-first walk of the subtree. If a nested
      // layout reuses an id such as rVStreamUser, tree order decides which view is bound.
      RecyclerView rVStreamUser = rootView.findViewById(id);
      if (rVStreamUser == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvKnapsack;
      TextView tvKnapsack = rootView.findViewById(id);
      if (tvKnapsack == null) {
        break missingId;
      }

      id = R.id.tvOneSpree;
      TextView tvOneSpree = rootView.findViewById(id);
      if (tvOneSpree == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendAll;
      TextView tvSendAll = rootView.findViewById(id);
      if (tvSendAll == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagerKnapsack;
      ViewPager2 viewpagerKnapsack = rootView.findViewById(id);
      if (viewpagerKnapsack == null) {
        break missingId;
      }

      return new SheetDialogPartyGiftBinding((LinearLayout) rootView, llCheckAll, llCount, llDot,
          llDotKnapsack, llGift, llKnapsack, llWallet, rVStreamUser, tvCount, tvGift, tvGold,
          tvKnapsack, tvOneSpree, tvSend, tvSendAll, viewpager, viewpagerKnapsack);
    }
    // Only the first missing id is reported, even if several are absent. getResourceName turns the
    // integer back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
