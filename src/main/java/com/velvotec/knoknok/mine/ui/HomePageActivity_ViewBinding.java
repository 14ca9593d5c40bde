/*
 * Connects HomePageActivity to its layout. The constructor looks up each view by id, assigns it to
 * the activity's fields and routes seven clickable views to the single target.onClick, and unbind
 * reverses all of it. The binding keeps the target and the clickable views in its own fields so
 * unbind can null them and detach the listeners. Construction must follow the activity's
 * setContentView, and unbind may run only once, because a second call throws.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvotec.knoknok.widget.SlidingTabLayoutCustom;
import pl.droidsonroids.gif.GifImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds HomePageActivity's views and clicks (written by hand in ButterKnife's generated form).
 */
public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private HomePageActivity target;
  /**
   * The binding's own reference to a clicked view, needed in unbind because the activity's fields
   * are nulled before the listeners are removed; the next six fields serve the same role.
   */
  private View viewTvEditInfo;
  private View viewIvBack;
  private View viewLlHello;
  private View viewIvMore;
  private View viewLlFollow;
  private View viewIvNext;
  private View viewLlParty;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window;
   * calling this before setContentView makes the required lookups throw.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class, so a layout change surfaces here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayoutCustom.class);
    target.homeBgaBanner = Utils.findRequiredViewAsType(source, R.id.home_bga_banner, "field 'homeBgaBanner'", BGABanner.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", GifImageView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.llOtherBottom = Utils.findRequiredViewAsType(source, R.id.ll_other_bottom, "field 'llOtherBottom'", LinearLayout.class);
    target.ivFollowIcon = Utils.findRequiredViewAsType(source, R.id.iv_follow_icon, "field 'ivFollowIcon'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    // One lookup serves both the field and the click: castView types the same view, and the text
    // after 'field' is used only in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onClick'");
    target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    viewTvEditInfo = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next turn, so a quick double tap reaches onClick once; the tapped view is passed on
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_hello has no activity field; it is held only here, for its listener.
    view = Utils.findRequiredView(source, R.id.ll_hello, "method 'onClick'");
    viewLlHello = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_party, "field 'llParty' and method 'onClick'");
    target.llParty = Utils.castView(view, R.id.ll_party, "field 'llParty'", LinearLayout.class);
    viewLlParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the rest of the method can still
    // clear the activity's views.
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.collapsingToolbarLayout = null;
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.homeBgaBanner = null;
    target.tvNickname = null;
    target.tvUserInfo = null;
    target.ivVip = null;
    target.ivAuth = null;
    target.tvEditInfo = null;
    target.llOtherBottom = null;
    target.llParty = null;
    target.llFollow = null;
    target.ivNext = null;
    target.ivMore = null;
    target.ivFollowIcon = null;
    target.tv_follow = null;
    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    viewTvEditInfo.setOnClickListener(null);
    viewTvEditInfo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHello.setOnClickListener(null);
    viewLlHello = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewLlParty.setOnClickListener(null);
    viewLlParty = null;
  }
}
