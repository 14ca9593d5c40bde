/*
 * Finds the six views that MyIncomeActivity uses and assigns them to its fields: the toolbar, the
 * list, two text views, the tab strip and the pager. unbind clears them again. The one-argument
 * constructor searches the activity window's decor view, so it must run after the content view is
 * set. Each lookup fails at once if its id is missing or the view has another type. unbind drops
 * the target reference first, so a second call throws instead of clearing twice.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.SlidingTabLayoutCustom;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayoutCustom.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.tvToday = null;
    target.tvHistory = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
