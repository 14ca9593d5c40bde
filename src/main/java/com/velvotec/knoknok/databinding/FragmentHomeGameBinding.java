/*
 * Holds typed references to the views of the fragment_home_game layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. inflate builds the view tree
 * from that layout and hands it to bind. bind finds each required child by id, stops at the first
 * one that is absent and reports it by resource name. Otherwise it passes every view to the
 * private constructor. Each field is final and set once there, so a binding always refers to one
 * view tree, and binding a new tree means calling bind or inflate again.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind.
 */
public final class FragmentHomeGameBinding implements ViewBinding {
  /**
   * The top view of the bound tree is kept private and exposed through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a child that bind checked for null before construction, so none
   * of them is null while the binding exists.
   */
  @NonNull
  public final RecyclerView allGameRecyclerview;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final AppCompatButton btnWin;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivJoinIcon;

  @NonNull
  public final ImageView ivWinIcon;

  @NonNull
  public final LinearLayout llEtc;

  @NonNull
  public final LinearLayout llKkc;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Typed RelativeLayout, unlike the other ll fields, which are LinearLayout; bind assigns the
   * lookup result to a RelativeLayout, so the view with this id must be that type or a subclass.
   */
  @NonNull
  public final RelativeLayout llLoginTask;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llParty;

  @NonNull
  public final ProgressBar progressJoin;

  @NonNull
  public final ProgressBar progressWin;

  /**
   * Found by id like the other children here, not taken from the root as in the party binding, so
   * it may sit anywhere below the LinearLayout root.
   */
  @NonNull
  public final BaseSwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEkc;

  @NonNull
  public final TextView tvEveryDayTime;

  @NonNull
  public final TextView tvJoinEkc;

  @NonNull
  public final TextView tvJoinProgress;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvLoginEkc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinEkc;

  @NonNull
  public final TextView tvWinProgress;

  @NonNull
  public final TextView tvWinTitle;

  /**
   * Parameters are positional and many share a type (eleven are TextView), so adding or reordering
   * a field means matching this list, the assignments and the call in bind, or a view lands in the
   * wrong field with no compile error.
   */
  private FragmentHomeGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allGameRecyclerview, @NonNull AppCompatButton btnJoin,
      @NonNull AppCompatButton btnWin, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivJoinIcon, @NonNull ImageView ivWinIcon, @NonNull LinearLayout llEtc,
      @NonNull LinearLayout llKkc, @NonNull LinearLayout llLogin,
      @NonNull RelativeLayout llLoginTask, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llParty, @NonNull ProgressBar progressJoin,
      @NonNull ProgressBar progressWin, @NonNull BaseSwipeRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvEkc, @NonNull TextView tvEveryDayTime,
      @NonNull TextView tvJoinEkc, @NonNull TextView tvJoinProgress, @NonNull TextView tvJoinTitle,
      @NonNull TextView tvKkc, @NonNull TextView tvLoginEkc, @NonNull TextView tvTitle,
      @NonNull TextView tvWinEkc, @NonNull TextView tvWinProgress, @NonNull TextView tvWinTitle) {
    this.rootView = rootView;
    this.allGameRecyclerview = allGameRecyclerview;
    this.btnJoin = btnJoin;
    this.btnWin = btnWin;
    this.ivAvatar = ivAvatar;
    this.ivJoinIcon = ivJoinIcon;
    this.ivWinIcon = ivWinIcon;
    this.llEtc = llEtc;
    this.llKkc = llKkc;
    this.llLogin = llLogin;
    this.llLoginTask = llLoginTask;
    this.llMine = llMine;
    this.llParty = llParty;
    this.progressJoin = progressJoin;
    this.progressWin = progressWin;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvEkc = tvEkc;
    this.tvEveryDayTime = tvEveryDayTime;
    this.tvJoinEkc = tvJoinEkc;
    this.tvJoinProgress = tvJoinProgress;
    this.tvJoinTitle = tvJoinTitle;
    this.tvKkc = tvKkc;
    this.tvLoginEkc = tvLoginEkc;
    this.tvTitle = tvTitle;
    this.tvWinEkc = tvWinEkc;
    this.tvWinProgress = tvWinProgress;
    this.tvWinTitle = tvWinTitle;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, not a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not turned into layout params
   * until some container adds it.
   */
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attachToRoot is false so
    // inflate returns the layout's own root rather than parent, and any attach is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order, and the first null result ends the lookups. For example, if
   * btnWin is absent, allGameRecyclerview and btnJoin are found, id equals R.id.btnWin when the
   * break runs, and the views after it are never searched.
   */
  @NonNull
  public static FragmentHomeGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break is the only way out of this block to the throw below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.allGameRecyclerview;
      // findViewById searches rootView itself and its descendants, so a view with this id anywhere
      // in the tree satisfies the check.
      RecyclerView allGameRecyclerview = rootView.findViewById(id);
      if (allGameRecyclerview == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      AppCompatButton btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnWin;
      AppCompatButton btnWin = rootView.findViewById(id);
      if (btnWin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivJoinIcon;
      ImageView ivJoinIcon = rootView.findViewById(id);
      if (ivJoinIcon == null) {
        break missingId;
      }

      id = R.id.ivWinIcon;
      ImageView ivWinIcon = rootView.findViewById(id);
      if (ivWinIcon == null) {
        break missingId;
      }

      id = R.id.llEtc;
      LinearLayout llEtc = rootView.findViewById(id);
      if (llEtc == null) {
        break missingId;
      }

      id = R.id.llKkc;
      LinearLayout llKkc = rootView.findViewById(id);
      if (llKkc == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llLoginTask;
      RelativeLayout llLoginTask = rootView.findViewById(id);
      if (llLoginTask == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayout llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llParty;
      LinearLayout llParty = rootView.findViewById(id);
      if (llParty == null) {
        break missingId;
      }

      id = R.id.progressJoin;
      ProgressBar progressJoin = rootView.findViewById(id);
      if (progressJoin == null) {
        break missingId;
      }

      id = R.id.progressWin;
      ProgressBar progressWin = rootView.findViewById(id);
      if (progressWin == null) {
        break missingId;
      }

      id = R.id.refresh;
      BaseSwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEkc;
      TextView tvEkc = rootView.findViewById(id);
      if (tvEkc == null) {
        break missingId;
      }

      id = R.id.tvEveryDayTime;
      TextView tvEveryDayTime = rootView.findViewById(id);
      if (tvEveryDayTime == null) {
        break missingId;
      }

      id = R.id.tvJoinEkc;
      TextView tvJoinEkc = rootView.findViewById(id);
      if (tvJoinEkc == null) {
        break missingId;
      }

      id = R.id.tvJoinProgress;
      TextView tvJoinProgress = rootView.findViewById(id);
      if (tvJoinProgress == null) {
        break missingId;
      }

      id = R.id.tvJoinTitle;
      TextView tvJoinTitle = rootView.findViewById(id);
      if (tvJoinTitle == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvLoginEkc;
      TextView tvLoginEkc = rootView.findViewById(id);
      if (tvLoginEkc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWinEkc;
      TextView tvWinEkc = rootView.findViewById(id);
      if (tvWinEkc == null) {
        break missingId;
      }

      id = R.id.tvWinProgress;
      TextView tvWinProgress = rootView.findViewById(id);
      if (tvWinProgress == null) {
        break missingId;
      }

      id = R.id.tvWinTitle;
      TextView tvWinTitle = rootView.findViewById(id);
      if (tvWinTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentHomeGameBinding((LinearLayout) rootView, allGameRecyclerview, btnJoin,
          btnWin, ivAvatar, ivJoinIcon, ivWinIcon, llEtc, llKkc, llLogin, llLoginTask, llMine,
          llParty, progressJoin, progressWin, refresh, toolbar, tvEkc, tvEveryDayTime, tvJoinEkc,
          tvJoinProgress, tvJoinTitle, tvKkc, tvLoginEkc, tvTitle, tvWinEkc, tvWinProgress,
          tvWinTitle);
    }
    // getResourceName turns the recorded int id into its full package:type/entry name, for example
    // one ending in id/btnWin, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that catches that type also catches a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
