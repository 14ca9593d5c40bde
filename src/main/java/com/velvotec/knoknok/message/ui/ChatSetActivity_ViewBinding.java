/*
 * Binds ChatSetActivity's views from a root view into the activity's fields and sends clicks on
 * ll_block, ll_report and rl_info to target.onClick, with each click debounced. The constructor
 * fills the fields and installs the listeners, and unbind undoes both in one pass.
 */
package com.velvotec.knoknok.message.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ChatSetActivity target;

  /**
   * Kept so that unbind can detach this view's click listener after the field on target is nulled.
   */
  private View llBlockView;

  private View llReportView;

  private View rlInfoView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's layout.
   */
  public ChatSetActivity_ViewBinding(ChatSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatSetActivity_ViewBinding(final ChatSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field if the id is
    // absent, or if the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_block, "field 'llBlock' and method 'onClick'");
    target.llBlock = Utils.castView(view, R.id.ll_block, "field 'llBlock'", RelativeLayout.class);
    llBlockView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", RelativeLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
    target.tvIntroductions = Utils.findRequiredViewAsType(source, R.id.tv_introductions, "field 'tvIntroductions'", TextView.class);
    // rl_info has no field on target, only a click listener, so the view is held here alone.
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSetActivity target = this.target;
    // Unbinding twice fails fast instead of nulling an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvBlock = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvAge = null;
    target.llBlock = null;
    target.llReport = null;
    target.llSexAge = null;
    target.tvIntroductions = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    llBlockView.setOnClickListener(null);
    llBlockView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
  }
}
