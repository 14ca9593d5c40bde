/*
 * Binds the dialog_party_sign layout: a LinearLayout root, one button and seven numbered groups of
 * seven views each, with suffixes 1 to 7 (ivGet, ivGiftIcon, ivGold, rlDay, rlDayBg, tvGiftName
 * and tvGold). The inflate overloads create the tree and hand it to bind, which performs fifty
 * lookups in declaration order and passes the results positionally to the private constructor. The
 * binding is built only when every lookup succeeds; otherwise bind throws for the first ID that
 * was not found, so callers get either all fifty-one references or none.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogPartySignBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view passed to bind, cast to LinearLayout, not a view
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one view outside the numbered groups; it is looked up before any of them.
   */
  @NonNull
  public final AppCompatButton btnSign;

  /**
   * First of seven ImageViews. The digit in each field name matches the digit in the ID it was
   * bound from, so ivGet3 always holds the view found under R.id.ivGet3.
   */
  @NonNull
  public final ImageView ivGet1;

  @NonNull
  public final ImageView ivGet2;

  @NonNull
  public final ImageView ivGet3;

  @NonNull
  public final ImageView ivGet4;

  @NonNull
  public final ImageView ivGet5;

  @NonNull
  public final ImageView ivGet6;

  @NonNull
  public final ImageView ivGet7;

  /**
   * The ivGiftIcon and ivGold groups are typed AppCompatImageView, while the ivGet group uses
   * plain ImageView. A lookup succeeds only if the view under each ID is an instance of its
   * declared type.
   */
  @NonNull
  public final AppCompatImageView ivGiftIcon1;

  @NonNull
  public final AppCompatImageView ivGiftIcon2;

  @NonNull
  public final AppCompatImageView ivGiftIcon3;

  @NonNull
  public final AppCompatImageView ivGiftIcon4;

  @NonNull
  public final AppCompatImageView ivGiftIcon5;

  @NonNull
  public final AppCompatImageView ivGiftIcon6;

  @NonNull
  public final AppCompatImageView ivGiftIcon7;

  @NonNull
  public final AppCompatImageView ivGold1;

  @NonNull
  public final AppCompatImageView ivGold2;

  @NonNull
  public final AppCompatImageView ivGold3;

  @NonNull
  public final AppCompatImageView ivGold4;

  @NonNull
  public final AppCompatImageView ivGold5;

  @NonNull
  public final AppCompatImageView ivGold6;

  @NonNull
  public final AppCompatImageView ivGold7;

  /**
   * rlDay and rlDayBg are two separate groups of seven RelativeLayouts, each view bound by its own
   * ID. This class records no nesting between a day view and its background view.
   */
  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final RelativeLayout rlDay2;

  @NonNull
  public final RelativeLayout rlDay3;

  @NonNull
  public final RelativeLayout rlDay4;

  @NonNull
  public final RelativeLayout rlDay5;

  @NonNull
  public final RelativeLayout rlDay6;

  @NonNull
  public final RelativeLayout rlDay7;

  @NonNull
  public final RelativeLayout rlDayBg1;

  @NonNull
  public final RelativeLayout rlDayBg2;

  @NonNull
  public final RelativeLayout rlDayBg3;

  @NonNull
  public final RelativeLayout rlDayBg4;

  @NonNull
  public final RelativeLayout rlDayBg5;

  @NonNull
  public final RelativeLayout rlDayBg6;

  @NonNull
  public final RelativeLayout rlDayBg7;

  /**
   * tvGiftName and tvGold are plain TextViews; any text they show is set by callers, not here.
   */
  @NonNull
  public final TextView tvGiftName1;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftName3;

  @NonNull
  public final TextView tvGiftName4;

  @NonNull
  public final TextView tvGiftName5;

  @NonNull
  public final TextView tvGiftName6;

  @NonNull
  public final TextView tvGiftName7;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvGold3;

  @NonNull
  public final TextView tvGold4;

  @NonNull
  public final TextView tvGold5;

  @NonNull
  public final TextView tvGold6;

  @NonNull
  public final TextView tvGold7;

  /**
   * Takes all fifty-one references positionally. Many neighbouring parameters share a type, so
   * swapping two of them, say ivGold2 and ivGold3, would still compile and silently wire the wrong
   * views to the fields. The argument order in bind must match this parameter list exactly.
   */
  private DialogPartySignBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSign,
      @NonNull ImageView ivGet1, @NonNull ImageView ivGet2, @NonNull ImageView ivGet3,
      @NonNull ImageView ivGet4, @NonNull ImageView ivGet5, @NonNull ImageView ivGet6,
      @NonNull ImageView ivGet7, @NonNull AppCompatImageView ivGiftIcon1,
      @NonNull AppCompatImageView ivGiftIcon2, @NonNull AppCompatImageView ivGiftIcon3,
      @NonNull AppCompatImageView ivGiftIcon4, @NonNull AppCompatImageView ivGiftIcon5,
      @NonNull AppCompatImageView ivGiftIcon6, @NonNull AppCompatImageView ivGiftIcon7,
      @NonNull AppCompatImageView ivGold1, @NonNull AppCompatImageView ivGold2,
      @NonNull AppCompatImageView ivGold3, @NonNull AppCompatImageView ivGold4,
      @NonNull AppCompatImageView ivGold5, @NonNull AppCompatImageView ivGold6,
      @NonNull AppCompatImageView ivGold7, @NonNull RelativeLayout rlDay1,
      @NonNull RelativeLayout rlDay2, @NonNull RelativeLayout rlDay3,
      @NonNull RelativeLayout rlDay4, @NonNull RelativeLayout rlDay5,
      @NonNull RelativeLayout rlDay6, @NonNull RelativeLayout rlDay7,
      @NonNull RelativeLayout rlDayBg1, @NonNull RelativeLayout rlDayBg2,
      @NonNull RelativeLayout rlDayBg3, @NonNull RelativeLayout rlDayBg4,
      @NonNull RelativeLayout rlDayBg5, @NonNull RelativeLayout rlDayBg6,
      @NonNull RelativeLayout rlDayBg7, @NonNull TextView tvGiftName1,
      @NonNull TextView tvGiftName2, @NonNull TextView tvGiftName3, @NonNull TextView tvGiftName4,
      @NonNull TextView tvGiftName5, @NonNull TextView tvGiftName6, @NonNull TextView tvGiftName7,
      @NonNull TextView tvGold1, @NonNull TextView tvGold2, @NonNull TextView tvGold3,
      @NonNull TextView tvGold4, @NonNull TextView tvGold5, @NonNull TextView tvGold6,
      @NonNull TextView tvGold7) {
    // Since the fields are final, this is the only place they are set, and they keep these views
    // for the binding's whole lifetime.
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ivGet1 = ivGet1;
    this.ivGet2 = ivGet2;
    this.ivGet3 = ivGet3;
    this.ivGet4 = ivGet4;
    this.ivGet5 = ivGet5;
    this.ivGet6 = ivGet6;
    this.ivGet7 = ivGet7;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.ivGiftIcon2 = ivGiftIcon2;
    this.ivGiftIcon3 = ivGiftIcon3;
    this.ivGiftIcon4 = ivGiftIcon4;
    this.ivGiftIcon5 = ivGiftIcon5;
    this.ivGiftIcon6 = ivGiftIcon6;
    this.ivGiftIcon7 = ivGiftIcon7;
    this.ivGold1 = ivGold1;
    this.ivGold2 = ivGold2;
    this.ivGold3 = ivGold3;
    this.ivGold4 = ivGold4;
    this.ivGold5 = ivGold5;
    this.ivGold6 = ivGold6;
    this.ivGold7 = ivGold7;
    this.rlDay1 = rlDay1;
    this.rlDay2 = rlDay2;
    this.rlDay3 = rlDay3;
    this.rlDay4 = rlDay4;
    this.rlDay5 = rlDay5;
    this.rlDay6 = rlDay6;
    this.rlDay7 = rlDay7;
    this.rlDayBg1 = rlDayBg1;
    this.rlDayBg2 = rlDayBg2;
    this.rlDayBg3 = rlDayBg3;
    this.rlDayBg4 = rlDayBg4;
    this.rlDayBg5 = rlDayBg5;
    this.rlDayBg6 = rlDayBg6;
    this.rlDayBg7 = rlDayBg7;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftName3 = tvGiftName3;
    this.tvGiftName4 = tvGiftName4;
    this.tvGiftName5 = tvGiftName5;
    this.tvGiftName6 = tvGiftName6;
    this.tvGiftName7 = tvGiftName7;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvGold3 = tvGold3;
    this.tvGold4 = tvGold4;
    this.tvGold5 = tvGold5;
    this.tvGold6 = tvGold6;
    this.tvGold7 = tvGold7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogPartySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because with attaching
    // on it would return the parent instead of the inflated root. Attaching explicitly below keeps
    // root pointing at the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_party_sign, parent, false);
    // A caller passing true has to supply a parent, because addView is invoked on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartySignBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Every failure path leaves through the break with id
    // still set to that ID, which is the only input to the error message.
    int id;
    missingId: {
      // btnSign is checked first, then each group in full (ivGet1 to ivGet7, ivGiftIcon1 to
      // ivGiftIcon7 and so on), matching the field declaration order.
      id = R.id.btnSign;
      AppCompatButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      // Each step follows the same pattern: set id, search the tree under rootView, and break out
      // on null. A tree missing both ivGold3 and tvGold5 reports only ivGold3, because the ivGold
      // group is searched before the tvGold group and the first break ends binding.
      id = R.id.ivGet1;
      ImageView ivGet1 = rootView.findViewById(id);
      if (ivGet1 == null) {
        break missingId;
      }

      id = R.id.ivGet2;
      ImageView ivGet2 = rootView.findViewById(id);
      if (ivGet2 == null) {
        break missingId;
      }

      id = R.id.ivGet3;
      ImageView ivGet3 = rootView.findViewById(id);
      if (ivGet3 == null) {
        break missingId;
      }

      id = R.id.ivGet4;
      ImageView ivGet4 = rootView.findViewById(id);
      if (ivGet4 == null) {
        break missingId;
      }

      id = R.id.ivGet5;
      ImageView ivGet5 = rootView.findViewById(id);
      if (ivGet5 == null) {
        break missingId;
      }

      id = R.id.ivGet6;
      ImageView ivGet6 = rootView.findViewById(id);
      if (ivGet6 == null) {
        break missingId;
      }

      id = R.id.ivGet7;
      ImageView ivGet7 = rootView.findViewById(id);
      if (ivGet7 == null) {
        break missingId;
      }

      // From here the targets are AppCompatImageView, and the declared type drives the cast that
      // findViewById performs.
      id = R.id.ivGiftIcon1;
      AppCompatImageView ivGiftIcon1 = rootView.findViewById(id);
      if (ivGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon2;
      AppCompatImageView ivGiftIcon2 = rootView.findViewById(id);
      if (ivGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon3;
      AppCompatImageView ivGiftIcon3 = rootView.findViewById(id);
      if (ivGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon4;
      AppCompatImageView ivGiftIcon4 = rootView.findViewById(id);
      if (ivGiftIcon4 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon5;
      AppCompatImageView ivGiftIcon5 = rootView.findViewById(id);
      if (ivGiftIcon5 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon6;
      AppCompatImageView ivGiftIcon6 = rootView.findViewById(id);
      if (ivGiftIcon6 == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon7;
      AppCompatImageView ivGiftIcon7 = rootView.findViewById(id);
      if (ivGiftIcon7 == null) {
        break missingId;
      }

      id = R.id.ivGold1;
      AppCompatImageView ivGold1 = rootView.findViewById(id);
      if (ivGold1 == null) {
        break missingId;
      }

      id = R.id.ivGold2;
      AppCompatImageView ivGold2 = rootView.findViewById(id);
      if (ivGold2 == null) {
        break missingId;
      }

      id = R.id.ivGold3;
      AppCompatImageView ivGold3 = rootView.findViewById(id);
      if (ivGold3 == null) {
        break missingId;
      }

      id = R.id.ivGold4;
      AppCompatImageView ivGold4 = rootView.findViewById(id);
      if (ivGold4 == null) {
        break missingId;
      }

      id = R.id.ivGold5;
      AppCompatImageView ivGold5 = rootView.findViewById(id);
      if (ivGold5 == null) {
        break missingId;
      }

      id = R.id.ivGold6;
      AppCompatImageView ivGold6 = rootView.findViewById(id);
      if (ivGold6 == null) {
        break missingId;
      }

      id = R.id.ivGold7;
      AppCompatImageView ivGold7 = rootView.findViewById(id);
      if (ivGold7 == null) {
        break missingId;
      }

      // The RelativeLayout groups start here: rlDay1 to rlDay7, then rlDayBg1 to rlDayBg7.
      id = R.id.rlDay1;
      RelativeLayout rlDay1 = rootView.findViewById(id);
      if (rlDay1 == null) {
        break missingId;
      }

      id = R.id.rlDay2;
      RelativeLayout rlDay2 = rootView.findViewById(id);
      if (rlDay2 == null) {
        break missingId;
      }

      id = R.id.rlDay3;
      RelativeLayout rlDay3 = rootView.findViewById(id);
      if (rlDay3 == null) {
        break missingId;
      }

      id = R.id.rlDay4;
      RelativeLayout rlDay4 = rootView.findViewById(id);
      if (rlDay4 == null) {
        break missingId;
      }

      id = R.id.rlDay5;
      RelativeLayout rlDay5 = rootView.findViewById(id);
      if (rlDay5 == null) {
        break missingId;
      }

      id = R.id.rlDay6;
      RelativeLayout rlDay6 = rootView.findViewById(id);
      if (rlDay6 == null) {
        break missingId;
      }

      id = R.id.rlDay7;
      RelativeLayout rlDay7 = rootView.findViewById(id);
      if (rlDay7 == null) {
        break missingId;
      }

      id = R.id.rlDayBg1;
      RelativeLayout rlDayBg1 = rootView.findViewById(id);
      if (rlDayBg1 == null) {
        break missingId;
      }

      id = R.id.rlDayBg2;
      RelativeLayout rlDayBg2 = rootView.findViewById(id);
      if (rlDayBg2 == null) {
        break missingId;
      }

      id = R.id.rlDayBg3;
      RelativeLayout rlDayBg3 = rootView.findViewById(id);
      if (rlDayBg3 == null) {
        break missingId;
      }

      id = R.id.rlDayBg4;
      RelativeLayout rlDayBg4 = rootView.findViewById(id);
      if (rlDayBg4 == null) {
        break missingId;
      }

      id = R.id.rlDayBg5;
      RelativeLayout rlDayBg5 = rootView.findViewById(id);
      if (rlDayBg5 == null) {
        break missingId;
      }

      id = R.id.rlDayBg6;
      RelativeLayout rlDayBg6 = rootView.findViewById(id);
      if (rlDayBg6 == null) {
        break missingId;
      }

      id = R.id.rlDayBg7;
      RelativeLayout rlDayBg7 = rootView.findViewById(id);
      if (rlDayBg7 == null) {
        break missingId;
      }

      // The text groups come next, the seven tvGiftName views and then the seven tvGold views,
      // which are the last lookups before construction.
      id = R.id.tvGiftName1;
      TextView tvGiftName1 = rootView.findViewById(id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tvGiftName2;
      TextView tvGiftName2 = rootView.findViewById(id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tvGiftName3;
      TextView tvGiftName3 = rootView.findViewById(id);
      if (tvGiftName3 == null) {
        break missingId;
      }

      id = R.id.tvGiftName4;
      TextView tvGiftName4 = rootView.findViewById(id);
      if (tvGiftName4 == null) {
        break missingId;
      }

      id = R.id.tvGiftName5;
      TextView tvGiftName5 = rootView.findViewById(id);
      if (tvGiftName5 == null) {
        break missingId;
      }

      id = R.id.tvGiftName6;
      TextView tvGiftName6 = rootView.findViewById(id);
      if (tvGiftName6 == null) {
        break missingId;
      }

      id = R.id.tvGiftName7;
      TextView tvGiftName7 = rootView.findViewById(id);
      if (tvGiftName7 == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      TextView tvGold1 = rootView.findViewById(id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      TextView tvGold2 = rootView.findViewById(id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvGold3;
      TextView tvGold3 = rootView.findViewById(id);
      if (tvGold3 == null) {
        break missingId;
      }

      id = R.id.tvGold4;
      TextView tvGold4 = rootView.findViewById(id);
      if (tvGold4 == null) {
        break missingId;
      }

      id = R.id.tvGold5;
      TextView tvGold5 = rootView.findViewById(id);
      if (tvGold5 == null) {
        break missingId;
      }

      id = R.id.tvGold6;
      TextView tvGold6 = rootView.findViewById(id);
      if (tvGold6 == null) {
        break missingId;
      }

      // Last of the fifty lookups; passing this check means every required view was found.
      id = R.id.tvGold7;
      TextView tvGold7 = rootView.findViewById(id);
      if (tvGold7 == null) {
        break missingId;
      }

      // The block's only success exit. The arguments are listed in the same order as the
      // constructor's parameters.
      return new DialogPartySignBinding((LinearLayout) rootView, btnSign, ivGet1, ivGet2, ivGet3,
          ivGet4, ivGet5, ivGet6, ivGet7, ivGiftIcon1, ivGiftIcon2, ivGiftIcon3, ivGiftIcon4,
          ivGiftIcon5, ivGiftIcon6, ivGiftIcon7, ivGold1, ivGold2, ivGold3, ivGold4, ivGold5,
          ivGold6, ivGold7, rlDay1, rlDay2, rlDay3, rlDay4, rlDay5, rlDay6, rlDay7, rlDayBg1,
          rlDayBg2, rlDayBg3, rlDayBg4, rlDayBg5, rlDayBg6, rlDayBg7, tvGiftName1, tvGiftName2,
          tvGiftName3, tvGiftName4, tvGiftName5, tvGiftName6, tvGiftName7, tvGold1, tvGold2,
          tvGold3, tvGold4, tvGold5, tvGold6, tvGold7);
    }
    // Reached only after a break. The failing ID is turned into its resource name and wrapped in a
    // NullPointerException, so one absent view aborts the whole binding with no partial result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
