/*
 * Binds the two controls of the activity_meet_terms layout, btnNext and ivClose, to fields under a
 * RelativeLayout root. Both inflate methods pass their tree to bind, which either returns a
 * binding with both views found or throws, naming the missing one.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityMeetTermsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ImageView ivClose;

    private ActivityMeetTermsBinding(@NonNull RelativeLayout rootView,
          @NonNull AppCompatButton btnNext, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMeetTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetTermsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so that inflate returns the layout root rather
        // than parent. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_meet_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeetTermsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // If btnNext is missing, the block is left with id equal to R.id.btnNext and ivClose is
        // never looked up.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new ActivityMeetTermsBinding((RelativeLayout) rootView, btnNext, ivClose);
        }
        // Only a break reaches this line, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
