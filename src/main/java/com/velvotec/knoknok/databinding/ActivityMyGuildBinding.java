/*
 * Binds the rlGuild and rlParty containers and the toolbar of the activity_my_guild layout to
 * fields under a LinearLayout root. Both inflate overloads pass their tree to bind, which looks
 * the three views up in order and returns a binding only if all are present.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityMyGuildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlGuild;

    @NonNull
    public final RelativeLayout rlParty;

    @NonNull
    public final Toolbar toolbar;

    private ActivityMyGuildBinding(@NonNull LinearLayout rootView,
          @NonNull RelativeLayout rlGuild, @NonNull RelativeLayout rlParty,
          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rlGuild = rlGuild;
        this.rlParty = rlParty;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyGuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGuildBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the layout root rather than parent; the
        // optional addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_guild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGuildBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // If rlGuild and rlParty are found but toolbar is not, the break leaves id as
        // R.id.toolbar, so the exception names that view.
        missingId: {
            id = R.id.rlGuild;
            RelativeLayout rlGuild = rootView.findViewById(id);
            if (rlGuild == null) {
                break missingId;
            }

            id = R.id.rlParty;
            RelativeLayout rlParty = rootView.findViewById(id);
            if (rlParty == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ActivityMyGuildBinding((LinearLayout) rootView, rlGuild, rlParty, toolbar);
        }
        // getResourceName turns the stored int into the readable package:type/entry name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
