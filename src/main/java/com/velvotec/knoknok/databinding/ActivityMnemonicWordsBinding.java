/*
 * Binds ten views of the activity_mnemonic_words layout to final fields under a ConstraintLayout
 * root, among them a RecyclerView, a Toolbar and a confirm button. inflate creates the tree and
 * delegates to bind, and bind can also be given a tree inflated elsewhere. bind checks the views
 * in field order, stops at the first absent one and throws with its resource name, so a returned
 * binding holds no null view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityMnemonicWordsBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout, the same type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll6;

    @NonNull
    public final LinearLayout ll9;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv3rd;

    @NonNull
    public final TextView tv6rd;

    @NonNull
    public final TextView tv9rd;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already been
     * checked for null.
     */
    private ActivityMnemonicWordsBinding(@NonNull ConstraintLayout rootView,
          @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout ll1, @NonNull LinearLayout ll3,
          @NonNull LinearLayout ll6, @NonNull LinearLayout ll9, @NonNull RecyclerView recyclerView,
          @NonNull Toolbar toolbar, @NonNull TextView tv3rd, @NonNull TextView tv6rd,
          @NonNull TextView tv9rd) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ll1 = ll1;
        this.ll3 = ll3;
        this.ll6 = ll6;
        this.ll9 = ll9;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tv3rd = tv3rd;
        this.tv6rd = tv6rd;
        this.tv9rd = tv9rd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with a null parent and no attachment; the returned root
     * is not yet in any hierarchy.
     */
    @NonNull
    public static ActivityMnemonicWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMnemonicWordsBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // parent while still returning the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_mnemonic_words, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMnemonicWordsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // For example, if the four LinearLayouts are present but recyclerView is not, id is
        // R.id.recyclerView at the break, and toolbar and the three TextViews are never searched.
        missingId: {
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll6;
            LinearLayout ll6 = rootView.findViewById(id);
            if (ll6 == null) {
                break missingId;
            }

            id = R.id.ll9;
            LinearLayout ll9 = rootView.findViewById(id);
            if (ll9 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv3rd;
            TextView tv3rd = rootView.findViewById(id);
            if (tv3rd == null) {
                break missingId;
            }

            id = R.id.tv6rd;
            TextView tv6rd = rootView.findViewById(id);
            if (tv6rd == null) {
                break missingId;
            }

            id = R.id.tv9rd;
            TextView tv9rd = rootView.findViewById(id);
            if (tv9rd == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMnemonicWordsBinding((ConstraintLayout) rootView, btnConfirm, ll1,
                    ll3, ll6, ll9, recyclerView, toolbar, tv3rd, tv6rd, tv9rd);
        }
        // id is the id of the first lookup that returned null, because each break comes right
        // after that lookup's own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
