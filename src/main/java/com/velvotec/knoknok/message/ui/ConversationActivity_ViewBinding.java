/*
 * Binds ConversationActivity's views and click handling. The two-argument constructor finds each
 * required view in the source view, assigns it to the activity's fields, and sends clicks on
 * btn_right, tv_follow, iv_follow_cancel and ll_gold to the activity's onClick through debounced
 * listeners. unbind nulls every field and detaches the four listeners, and it may run only once.
 */
package com.velvotec.knoknok.message.ui;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds ConversationActivity's views and clicks (written by hand in ButterKnife's generated form).
 */
public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared marker.
   */
  private ConversationActivity target;
  /**
   * The clickable views are kept apart from the target's fields so unbind can remove their
   * listeners after those fields are nulled. tv_follow has no field on the activity at all.
   */
  private View viewBtnRight;
  private View viewTvFollow;
  private View viewIvFollowCancel;
  private View viewLlGold;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.svga = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svga'", SVGAImageView.class);
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    viewBtnRight = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its reset is
    // posted to the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_follow only gets a click handler; its description names no field.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow_cancel, "field 'ivFollowCancel' and method 'onClick'");
    target.ivFollowCancel = Utils.castView(view, R.id.iv_follow_cancel, "field 'ivFollowCancel'", ImageView.class);
    viewIvFollowCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold, "field 'llGold' and method 'onClick'");
    target.llGold = Utils.castView(view, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    viewLlGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.btnRight = null;
    target.rlFollow = null;
    target.ivFollowCancel = null;
    target.svga = null;
    target.tvGoldBean = null;
    target.llGold = null;
    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvFollowCancel.setOnClickListener(null);
    viewIvFollowCancel = null;
    viewLlGold.setOnClickListener(null);
    viewLlGold = null;
  }
}
