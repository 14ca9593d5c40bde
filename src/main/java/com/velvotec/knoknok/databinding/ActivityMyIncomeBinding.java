/*
 * Binds six views of the activity_my_income layout to fields under a CoordinatorLayout root: an
 * AppBarLayout, a SlidingTabLayout, a toolbar, two TextViews and a ViewPager. Callers either
 * inflate through one of the two inflate methods or pass an existing tree to bind. bind alone
 * creates instances, and it keeps all six fields non-null by throwing on the first missing view.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvotec.knoknok.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Looked up under R.id.app_bar_layout, with the field name in camel case. tvHistory, tvToday
     * and viewPager follow the same pattern against their snake_case ids.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMyIncomeBinding(@NonNull CoordinatorLayout rootView,
          @NonNull AppBarLayout appBarLayout, @NonNull SlidingTabLayout slidingTabLayout,
          @NonNull Toolbar toolbar, @NonNull TextView tvHistory, @NonNull TextView tvToday,
          @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.toolbar = toolbar;
        this.tvHistory = tvHistory;
        this.tvToday = tvToday;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself; the addView
        // below does the attaching instead.
        View root = inflater.inflate(R.layout.activity_my_income, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run in the order appBarLayout, slidingTabLayout, toolbar, tvHistory, tvToday,
        // viewPager. If tv_today is absent, for example, id holds R.id.tv_today at the break and
        // viewPager is not searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.slidingTabLayout;
            SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = rootView.findViewById(id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityMyIncomeBinding((CoordinatorLayout) rootView, appBarLayout,
                    slidingTabLayout, toolbar, tvHistory, tvToday, viewPager);
        }
        // Reached only through a break, so id names the first view that findViewById could not
        // find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
