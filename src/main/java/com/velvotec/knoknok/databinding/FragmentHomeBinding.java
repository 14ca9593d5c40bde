/*
 * Inflates the fragment_home layout and keeps typed references to twenty-three public view fields,
 * with a BaseSwipeRefreshLayout as the root. inflate builds the view tree, and bind resolves each
 * required id in turn, stopping at the first one not found and naming it in a
 * NullPointerException. Only when all ids are found does bind call the private constructor. The
 * root does double duty: it is both rootView, returned by getRoot, and the public refresh field,
 * which bind takes from the root by cast instead of by id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as refresh, since both come from the view bind received.
   */
  @NonNull
  private final BaseSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChatSearch;

  @NonNull
  public final ImageView ivFriendRequest;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFriendApply;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final RadiusGradientLinearlayout llSwap;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final BaseSwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplyTip;

  @NonNull
  public final TextView tvCreateTip;

  @NonNull
  public final TextView tvFriendUnRead;

  @NonNull
  public final TextView tvNewDynamic;

  @NonNull
  public final TextView tvNowUnRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and unchecked: it relies on bind having verified every argument, which is what lets
   * all fields be final and non-null.
   */
  private FragmentHomeBinding(@NonNull BaseSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivChatSearch, @NonNull ImageView ivFriendRequest,
      @NonNull ImageView ivInvite, @NonNull ImageView ivQa, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llFriendApply, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llMine, @NonNull LinearLayout llNow,
      @NonNull RadiusGradientLinearlayout llSwap, @NonNull LinearLayout llTeam,
      @NonNull RecyclerView recycleView, @NonNull BaseSwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlCreate, @NonNull Toolbar toolbar, @NonNull TextView tvApplyTip,
      @NonNull TextView tvCreateTip, @NonNull TextView tvFriendUnRead,
      @NonNull TextView tvNewDynamic, @NonNull TextView tvNowUnRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivChatSearch = ivChatSearch;
    this.ivFriendRequest = ivFriendRequest;
    this.ivInvite = ivInvite;
    this.ivQa = ivQa;
    this.llChat = llChat;
    this.llFriendApply = llFriendApply;
    this.llInvite = llInvite;
    this.llMine = llMine;
    this.llNow = llNow;
    this.llSwap = llSwap;
    this.llTeam = llTeam;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.rlCreate = rlCreate;
    this.toolbar = toolbar;
    this.tvApplyTip = tvApplyTip;
    this.tvCreateTip = tvCreateTip;
    this.tvFriendUnRead = tvFriendUnRead;
    this.tvNewDynamic = tvNewDynamic;
    this.tvNowUnRead = tvNowUnRead;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the BaseSwipeRefreshLayout type rather than View, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public BaseSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and returned
    // unattached. The caller adds getRoot() to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that any attaching happens only through addView. Calling
    // with attachToParent true and a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from appBarLayout to tvTitle, and each sets id just before
    // searching, so a break carries out the id that failed. For example, if both llMine and
    // tvTitle were missing, only llMine would be reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar must be a CircleImageView from the de.hdodenhof library. If the layout declares a
      // plain ImageView under this id, the cast fails with ClassCastException.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChatSearch;
      ImageView ivChatSearch = (ImageView) rootView.findViewById(id);
      if (ivChatSearch == null) {
        break missingId;
      }

      id = R.id.ivFriendRequest;
      ImageView ivFriendRequest = (ImageView) rootView.findViewById(id);
      if (ivFriendRequest == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = (ImageView) rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivQa;
      ImageView ivQa = (ImageView) rootView.findViewById(id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = (LinearLayout) rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llFriendApply;
      LinearLayout llFriendApply = (LinearLayout) rootView.findViewById(id);
      if (llFriendApply == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = (LinearLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = (LinearLayout) rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llNow;
      LinearLayout llNow = (LinearLayout) rootView.findViewById(id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.llSwap;
      // The cast ties this id to the RadiusGradientLinearlayout type. A plain LinearLayout with
      // this id would throw ClassCastException, not the missing-id error.
      RadiusGradientLinearlayout llSwap = (RadiusGradientLinearlayout) rootView.findViewById(id);
      if (llSwap == null) {
        break missingId;
      }

      id = R.id.llTeam;
      LinearLayout llTeam = (LinearLayout) rootView.findViewById(id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // refresh is taken from the root by cast, not by id, so it cannot be missing. If the layout
      // root is some other type, ClassCastException is thrown here, before rlCreate and the later
      // views are checked.
      BaseSwipeRefreshLayout refresh = (BaseSwipeRefreshLayout) rootView;

      id = R.id.rlCreate;
      RelativeLayout rlCreate = (RelativeLayout) rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApplyTip;
      TextView tvApplyTip = (TextView) rootView.findViewById(id);
      if (tvApplyTip == null) {
        break missingId;
      }

      id = R.id.tvCreateTip;
      TextView tvCreateTip = (TextView) rootView.findViewById(id);
      if (tvCreateTip == null) {
        break missingId;
      }

      id = R.id.tvFriendUnRead;
      TextView tvFriendUnRead = (TextView) rootView.findViewById(id);
      if (tvFriendUnRead == null) {
        break missingId;
      }

      id = R.id.tvNewDynamic;
      TextView tvNewDynamic = (TextView) rootView.findViewById(id);
      if (tvNewDynamic == null) {
        break missingId;
      }

      id = R.id.tvNowUnRead;
      TextView tvNowUnRead = (TextView) rootView.findViewById(id);
      if (tvNowUnRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call, once cast for the root parameter and once already
      // held as refresh, so both fields reference one object.
      return new FragmentHomeBinding((BaseSwipeRefreshLayout) rootView, appBarLayout, ivAvatar,
          ivChatSearch, ivFriendRequest, ivInvite, ivQa, llChat, llFriendApply, llInvite, llMine,
          llNow, llSwap, llTeam, recycleView, refresh, rlCreate, toolbar, tvApplyTip, tvCreateTip,
          tvFriendUnRead, tvNewDynamic, tvNowUnRead, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name
    // form, so a missing tvTitle yields a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
