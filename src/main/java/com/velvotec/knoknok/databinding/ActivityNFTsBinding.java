/*
 * Binds the views of the activity_n_f_ts layout to fields under a CoordinatorLayout root. Sixteen
 * are found by id: three buttons, four LinearLayout sections, three RelativeLayout rows, a
 * toolbar, an AppBarLayout and four TextViews. The root itself is exposed a second time as
 * coordinator. inflate builds the tree and calls bind, or a caller passes an existing tree to bind
 * directly. bind fills coordinator from the root rather than by id and returns a binding only when
 * every lookup succeeded; otherwise it throws with the missing view's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;

public final class ActivityNFTsBinding implements ViewBinding {
    /**
     * The same object as coordinator; getRoot returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatButton btnContinueFinish;

    @NonNull
    public final AppCompatButton btnOpenSea;

    @NonNull
    public final AppCompatButton btnStart;

    /**
     * Not found by id: bind assigns the cast root view here, so coordinator and getRoot() are the
     * same view in every instance.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final LinearLayout llContinueComplete;

    @NonNull
    public final LinearLayout llEthAddress;

    @NonNull
    public final LinearLayout llJoinWhiteSuccess;

    @NonNull
    public final LinearLayout llStart;

    @NonNull
    public final RelativeLayout rlDiscord;

    @NonNull
    public final RelativeLayout rlNet;

    @NonNull
    public final RelativeLayout rlTwitter;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEthAddress;

    @NonNull
    public final TextView tvNewNft;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpDate;

    /**
     * Private; bind is its only caller, and it calls it only after each looked-up argument has
     * passed its null check.
     */
    private ActivityNFTsBinding(@NonNull CoordinatorLayout rootView,
          @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnContinueFinish,
          @NonNull AppCompatButton btnOpenSea, @NonNull AppCompatButton btnStart,
          @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout llContinueComplete,
          @NonNull LinearLayout llEthAddress, @NonNull LinearLayout llJoinWhiteSuccess,
          @NonNull LinearLayout llStart, @NonNull RelativeLayout rlDiscord,
          @NonNull RelativeLayout rlNet, @NonNull RelativeLayout rlTwitter,
          @NonNull Toolbar toolbar, @NonNull TextView tvEthAddress, @NonNull TextView tvNewNft,
          @NonNull TextView tvTitle, @NonNull TextView tvUpDate) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnContinueFinish = btnContinueFinish;
        this.btnOpenSea = btnOpenSea;
        this.btnStart = btnStart;
        this.coordinator = coordinator;
        this.llContinueComplete = llContinueComplete;
        this.llEthAddress = llEthAddress;
        this.llJoinWhiteSuccess = llJoinWhiteSuccess;
        this.llStart = llStart;
        this.rlDiscord = rlDiscord;
        this.rlNet = rlNet;
        this.rlTwitter = rlTwitter;
        this.toolbar = toolbar;
        this.tvEthAddress = tvEthAddress;
        this.tvNewNft = tvNewNft;
        this.tvTitle = tvTitle;
        this.tvUpDate = tvUpDate;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, leaving the caller to place getRoot() into a
     * window or container.
     */
    @NonNull
    public static ActivityNFTsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNFTsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given for layout parameters but not attached to, so inflate returns the layout
        // root rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_n_f_ts, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNFTsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each failed check breaks out with id set to the view just tried. For example, when
        // btnStart is missing, id is R.id.btnStart and none of the later views are searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnContinueFinish;
            AppCompatButton btnContinueFinish = rootView.findViewById(id);
            if (btnContinueFinish == null) {
                break missingId;
            }

            id = R.id.btnOpenSea;
            AppCompatButton btnOpenSea = rootView.findViewById(id);
            if (btnOpenSea == null) {
                break missingId;
            }

            id = R.id.btnStart;
            AppCompatButton btnStart = rootView.findViewById(id);
            if (btnStart == null) {
                break missingId;
            }

            // coordinator is taken from the root rather than found by id, so it needs no null
            // check. If the root is not a CoordinatorLayout, this cast throws ClassCastException
            // before the remaining twelve lookups run.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.llContinueComplete;
            LinearLayout llContinueComplete = rootView.findViewById(id);
            if (llContinueComplete == null) {
                break missingId;
            }

            id = R.id.llEthAddress;
            LinearLayout llEthAddress = rootView.findViewById(id);
            if (llEthAddress == null) {
                break missingId;
            }

            id = R.id.llJoinWhiteSuccess;
            LinearLayout llJoinWhiteSuccess = rootView.findViewById(id);
            if (llJoinWhiteSuccess == null) {
                break missingId;
            }

            id = R.id.llStart;
            LinearLayout llStart = rootView.findViewById(id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.rlDiscord;
            RelativeLayout rlDiscord = rootView.findViewById(id);
            if (rlDiscord == null) {
                break missingId;
            }

            id = R.id.rlNet;
            RelativeLayout rlNet = rootView.findViewById(id);
            if (rlNet == null) {
                break missingId;
            }

            id = R.id.rlTwitter;
            RelativeLayout rlTwitter = rootView.findViewById(id);
            if (rlTwitter == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEthAddress;
            TextView tvEthAddress = rootView.findViewById(id);
            if (tvEthAddress == null) {
                break missingId;
            }

            id = R.id.tvNewNft;
            TextView tvNewNft = rootView.findViewById(id);
            if (tvNewNft == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpDate;
            TextView tvUpDate = rootView.findViewById(id);
            if (tvUpDate == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, because the cast for coordinator
            // already succeeded, so rootView and coordinator refer to one view.
            return new ActivityNFTsBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnContinueFinish, btnOpenSea, btnStart, coordinator, llContinueComplete,
                    llEthAddress, llJoinWhiteSuccess, llStart, rlDiscord, rlNet, rlTwitter, toolbar,
                    tvEthAddress, tvNewNft, tvTitle, tvUpDate);
        }
        // Only breaks reach this line. It turns the id of the first failed lookup into its
        // package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
