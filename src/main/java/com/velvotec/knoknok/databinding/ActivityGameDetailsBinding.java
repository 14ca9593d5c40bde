/*
 * Binds the activity_game_details layout, whose root is a CoordinatorLayout, to twenty-eight typed
 * fields. These cover an AppBarLayout, a TabLayout, a ViewPager2, a RecyclerView, a BlurView, two
 * CardViews, several LinearLayout rows and many TextViews. A caller either goes through inflate,
 * which creates the tree and hands it to bind, or passes an existing tree to bind. bind resolves
 * each id in a fixed order and builds the binding only if every view is present; otherwise it
 * throws, naming the first view that is missing. Once built, the fields never change.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.FlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityGameDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as CoordinatorLayout because bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.app_bar_layout, the only id in this class whose name differs from its
   * field name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A Barrier is found by id like any other view, so the layout must give it R.id.barrier or bind
   * fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final CardView cardComplete;

  @NonNull
  public final CardView cardNoComplete;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Typed as RoundedImageView, from the imported library. A plain ImageView with this id would
   * fail the cast at assignment.
   */
  @NonNull
  public final RoundedImageView icCover;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final LinearLayout llAllReward;

  @NonNull
  public final LinearLayout llEkc;

  @NonNull
  public final LinearLayout llExperience;

  @NonNull
  public final LinearLayout llKkc;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Space is found and kept like the other views. It draws nothing, but removing it from the
   * layout still makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAllReward;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQualifyingCost;

  @NonNull
  public final TextView tvStart;

  /**
   * This is the last lookup, so its absence is reported only after all twenty-seven other views
   * are confirmed present.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes its arguments in the same alphabetical field order that bind uses, with the root first.
   * Swapping two arguments of the same type, such as two TextViews, would still compile but would
   * bind the wrong views.
   */
  private ActivityGameDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull BlurView blur,
      @NonNull LinearLayout btnStart, @NonNull CardView cardComplete,
      @NonNull CardView cardNoComplete, @NonNull FlowLayout flowLayout,
      @NonNull RoundedImageView icCover, @NonNull ImageView ivFeedback,
      @NonNull LinearLayout llAllReward, @NonNull LinearLayout llEkc,
      @NonNull LinearLayout llExperience, @NonNull LinearLayout llKkc,
      @NonNull LinearLayout llPeople, @NonNull LinearLayout llWallet,
      @NonNull RecyclerView recyclerView, @NonNull Space space, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout top, @NonNull TextView tvAllReward,
      @NonNull TextView tvCount, @NonNull TextView tvEkc, @NonNull TextView tvKkc,
      @NonNull TextView tvName, @NonNull TextView tvQualifyingCost, @NonNull TextView tvStart,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.blur = blur;
    this.btnStart = btnStart;
    this.cardComplete = cardComplete;
    this.cardNoComplete = cardNoComplete;
    this.flowLayout = flowLayout;
    this.icCover = icCover;
    this.ivFeedback = ivFeedback;
    this.llAllReward = llAllReward;
    this.llEkc = llEkc;
    this.llExperience = llExperience;
    this.llKkc = llKkc;
    this.llPeople = llPeople;
    this.llWallet = llWallet;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.top = top;
    this.tvAllReward = tvAllReward;
    this.tvCount = tvCount;
    this.tvEkc = tvEkc;
    this.tvKkc = tvKkc;
    this.tvName = tvName;
    this.tvQualifyingCost = tvQualifyingCost;
    this.tvStart = tvStart;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional attach step below is separate. So a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before searching, so a break leaves id on the first absent view.
    // For example, if the first four views exist but cardComplete does not, the block exits with
    // id equal to R.id.cardComplete and none of the later ids are searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blur;
      BlurView blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.btnStart;
      LinearLayout btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardComplete;
      CardView cardComplete = rootView.findViewById(id);
      if (cardComplete == null) {
        break missingId;
      }

      id = R.id.cardNoComplete;
      CardView cardNoComplete = rootView.findViewById(id);
      if (cardNoComplete == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // FlowLayout is a widget in the app's own package. A view with this id of any other class
      // causes a ClassCastException at this assignment instead of the missing-id message.
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.icCover;
      RoundedImageView icCover = rootView.findViewById(id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.llAllReward;
      LinearLayout llAllReward = rootView.findViewById(id);
      if (llAllReward == null) {
        break missingId;
      }

      id = R.id.llEkc;
      LinearLayout llEkc = rootView.findViewById(id);
      if (llEkc == null) {
        break missingId;
      }

      id = R.id.llExperience;
      LinearLayout llExperience = rootView.findViewById(id);
      if (llExperience == null) {
        break missingId;
      }

      id = R.id.llKkc;
      LinearLayout llKkc = rootView.findViewById(id);
      if (llKkc == null) {
        break missingId;
      }

      id = R.id.llPeople;
      LinearLayout llPeople = rootView.findViewById(id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      // The field named top holds a ConstraintLayout child found by id, not the root.
      ConstraintLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAllReward;
      TextView tvAllReward = rootView.findViewById(id);
      if (tvAllReward == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQualifyingCost;
      TextView tvQualifyingCost = rootView.findViewById(id);
      if (tvQualifyingCost == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null. The cast of the root to
      // CoordinatorLayout throws ClassCastException if the view passed in is another type.
      return new ActivityGameDetailsBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          blur, btnStart, cardComplete, cardNoComplete, flowLayout, icCover, ivFeedback,
          llAllReward, llEkc, llExperience, llKkc, llPeople, llWallet, recyclerView, space,
          tabLayout, toolbar, top, tvAllReward, tvCount, tvEkc, tvKkc, tvName, tvQualifyingCost,
          tvStart, viewPager2);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // exception message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
