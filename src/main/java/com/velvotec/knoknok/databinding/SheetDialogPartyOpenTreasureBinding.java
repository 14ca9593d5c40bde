/*
 * Holds typed references to the views of the sheet_dialog_party_open_treasure layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads create the layout from the
 * resource and hand the new root to bind. bind looks up each of the twenty-nine views by id in a
 * fixed order, then either builds the holder or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way an instance is made. Every field it sets is
 * final and non-null once construction succeeds, and getRoot returns the ConstraintLayout that
 * bind was given.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class SheetDialogPartyOpenTreasureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reachable only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox cbRaffle;

  @NonNull
  public final CardView cvPrize;

  @NonNull
  public final CardView cvRecord;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final ImageView ivPrizeBack;

  @NonNull
  public final AppCompatImageView ivTen;

  @NonNull
  public final LinearLayout llOpenOne;

  @NonNull
  public final LinearLayout llOpenTen;

  @NonNull
  public final LinearLayout llRaffle;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final RecyclerView rvPrize;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOneGold;

  @NonNull
  public final TextView tvPrizeList;

  @NonNull
  public final TextView tvRaffle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTenGold;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private SheetDialogPartyOpenTreasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull CheckBox cbRaffle, @NonNull CardView cvPrize,
      @NonNull CardView cvRecord, @NonNull AppCompatImageView ivBox,
      @NonNull AppCompatImageView ivOne, @NonNull ImageView ivPrizeBack,
      @NonNull AppCompatImageView ivTen, @NonNull LinearLayout llOpenOne,
      @NonNull LinearLayout llOpenTen, @NonNull LinearLayout llRaffle, @NonNull LinearLayout llTopUp,
      @NonNull RecyclerView rvPrize, @NonNull RecyclerView rvRecord, @NonNull LinearLayout top,
      @NonNull TextView tvGold, @NonNull TextView tvGotIt, @NonNull TextView tvMax,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvOneGold,
      @NonNull TextView tvPrizeList, @NonNull TextView tvRaffle, @NonNull TextView tvRecord,
      @NonNull TextView tvTenGold, @NonNull TextView tvTime, @NonNull TextView tvTopUp,
      @NonNull TextView tvType, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cbRaffle = cbRaffle;
    this.cvPrize = cvPrize;
    this.cvRecord = cvRecord;
    this.ivBox = ivBox;
    this.ivOne = ivOne;
    this.ivPrizeBack = ivPrizeBack;
    this.ivTen = ivTen;
    this.llOpenOne = llOpenOne;
    this.llOpenTen = llOpenTen;
    this.llRaffle = llRaffle;
    this.llTopUp = llTopUp;
    this.rvPrize = rvPrize;
    this.rvRecord = rvRecord;
    this.top = top;
    this.tvGold = tvGold;
    this.tvGotIt = tvGotIt;
    this.tvMax = tvMax;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOneGold = tvOneGold;
    this.tvPrizeList = tvPrizeList;
    this.tvRaffle = tvRaffle;
    this.tvRecord = tvRecord;
    this.tvTenGold = tvTenGold;
    this.tvTime = tvTime;
    this.tvTopUp = tvTopUp;
    this.tvType = tvType;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the view bind received, so it is the inflated layout or the view the caller bound,
   * unchanged for the life of the holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the root is returned
   * unattached; the caller must add it to a container to show it.
   */
  @NonNull
  public static SheetDialogPartyOpenTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException; with attachToParent false, parent may be null.
   */
  @NonNull
  public static SheetDialogPartyOpenTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout itself rather than
    // parent; bind needs that view both for the lookups and for the ConstraintLayout cast, and
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.sheet_dialog_party_open_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, including one inflated elsewhere. The root
   * itself must be a ConstraintLayout, or the cast at construction throws ClassCastException after
   * every lookup has already succeeded.
   */
  @NonNull
  public static SheetDialogPartyOpenTreasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so whatever id holds when break runs is the one
    // that failed. For example, if bottom is found but cbRaffle is not, id is R.id.cbRaffle, the
    // message names cbRaffle, and the later ids are never searched.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cbRaffle;
      CheckBox cbRaffle = rootView.findViewById(id);
      if (cbRaffle == null) {
        break missingId;
      }

      id = R.id.cvPrize;
      CardView cvPrize = rootView.findViewById(id);
      if (cvPrize == null) {
        break missingId;
      }

      id = R.id.cvRecord;
      CardView cvRecord = rootView.findViewById(id);
      if (cvRecord == null) {
        break missingId;
      }

      id = R.id.ivBox;
      AppCompatImageView ivBox = rootView.findViewById(id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ivOne;
      AppCompatImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivPrizeBack;
      ImageView ivPrizeBack = rootView.findViewById(id);
      if (ivPrizeBack == null) {
        break missingId;
      }

      id = R.id.ivTen;
      AppCompatImageView ivTen = rootView.findViewById(id);
      if (ivTen == null) {
        break missingId;
      }

      id = R.id.llOpenOne;
      LinearLayout llOpenOne = rootView.findViewById(id);
      if (llOpenOne == null) {
        break missingId;
      }

      id = R.id.llOpenTen;
      LinearLayout llOpenTen = rootView.findViewById(id);
      if (llOpenTen == null) {
        break missingId;
      }

      id = R.id.llRaffle;
      LinearLayout llRaffle = rootView.findViewById(id);
      if (llRaffle == null) {
        break missingId;
      }

      id = R.id.llTopUp;
      LinearLayout llTopUp = rootView.findViewById(id);
      if (llTopUp == null) {
        break missingId;
      }

      id = R.id.rvPrize;
      RecyclerView rvPrize = rootView.findViewById(id);
      if (rvPrize == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOneGold;
      TextView tvOneGold = rootView.findViewById(id);
      if (tvOneGold == null) {
        break missingId;
      }

      id = R.id.tvPrizeList;
      TextView tvPrizeList = rootView.findViewById(id);
      if (tvPrizeList == null) {
        break missingId;
      }

      id = R.id.tvRaffle;
      TextView tvRaffle = rootView.findViewById(id);
      if (tvRaffle == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTenGold;
      TextView tvTenGold = rootView.findViewById(id);
      if (tvTenGold == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView tvTopUp = rootView.findViewById(id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // viewFlipper is the last lookup; if only it is missing, every earlier view was found, but
      // the method still throws and no holder is returned.
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The argument order must match
      // the constructor's parameters, since many share a type (thirteen TextViews, four
      // LinearLayouts), and a swap would compile but wire the wrong view.
      return new SheetDialogPartyOpenTreasureBinding((ConstraintLayout) rootView, bottom, cbRaffle,
          cvPrize, cvRecord, ivBox, ivOne, ivPrizeBack, ivTen, llOpenOne, llOpenTen, llRaffle,
          llTopUp, rvPrize, rvRecord, top, tvGold, tvGotIt, tvMax, tvName, tvNum, tvOneGold,
          tvPrizeList, tvRaffle, tvRecord, tvTenGold, tvTime, tvTopUp, tvType, viewFlipper);
    }
    // getResourceName turns the int id into its full resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when bind runs, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
