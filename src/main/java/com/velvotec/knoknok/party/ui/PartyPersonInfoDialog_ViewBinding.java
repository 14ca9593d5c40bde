/*
 * Connects a person-info dialog to its inflated layout by finding the avatar, nickname, gold bean,
 * age, sex, distance and follow views by id and writing them into the dialog's fields. Six of
 * those views (close, hello, follow, give gifts, report, kick out) also get click listeners that
 * all forward to the dialog's one onClick. The constructor must run before unbind. unbind then
 * drops every field and listener and fails if called a second time.
 */
package com.velvotec.knoknok.party.ui;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds PartyPersonInfoDialog's views and clicks (written by hand in ButterKnife's generated form).
 */
public class PartyPersonInfoDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The six view fields below mirror the
   * clickable views so their listeners can be removed.
   */
  private PartyPersonInfoDialog target;
  private View viewIvClose;
  private View viewLlHello;
  private View viewLlFollow;
  private View viewTvGiveGifts;
  private View viewTvReport;
  private View viewLlKickOut;

  /**
   * A missing id or a wrong widget type makes each required lookup throw at construction, with the
   * quoted description naming the offending field. Nothing is bound lazily.
   */
  public PartyPersonInfoDialog_ViewBinding(final PartyPersonInfoDialog target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
    target.tvPerform = Utils.findRequiredViewAsType(source, R.id.tv_perform, "field 'tvPerform'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
    // ivFollow and tvFollow are display-only. Taps on the follow area go through llFollow, bound
    // further down.
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    // Looked up once as a View and then cast, so the same instance becomes both target.ivClose and
    // the view whose listener is tracked in viewIvClose.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // Every clickable view shares target.onClick, so distinguishing close, hello, follow, gifts,
    // report and kick out depends on the view's id inside the dialog. The debouncing listener lets
    // only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hello, "field 'llHello' and method 'onClick'");
    target.llHello = Utils.castView(view, R.id.ll_hello, "field 'llHello'", LinearLayout.class);
    viewLlHello = view;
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
    view = Utils.findRequiredView(source, R.id.tv_give_gifts, "field 'tvGiveGifts' and method 'onClick'");
    target.tvGiveGifts = Utils.castView(view, R.id.tv_give_gifts, "field 'tvGiveGifts'", TextView.class);
    viewTvGiveGifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kick out follows the same pattern as the others. Adding another clickable view needs a
    // matching field here, a listener, and a clearing step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_kick_out, "field 'llKickOut' and method 'onClick'");
    target.llKickOut = Utils.castView(view, R.id.ll_kick_out, "field 'llKickOut'", LinearLayout.class);
    viewLlKickOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyPersonInfoDialog target = this.target;
    // Guards against a double unbind, which would otherwise try to call setOnClickListener on view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter. Each dialog field ends up null, so code in the dialog
    // that runs after unbinding must not touch these views.
    target.ivClose = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvGoldBean = null;
    target.tvGiveGifts = null;
    target.tvPerform = null;
    target.tvAge = null;
    target.ivSex = null;
    target.tvDistance = null;
    target.llSexAge = null;
    target.llHello = null;
    target.llFollow = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.tvReport = null;
    target.llKickOut = null;
    target.llOut = null;
    // Removing listeners breaks the link from each view back to the captured dialog. Nulling the
    // stored views then lets this binding drop its own references.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlHello.setOnClickListener(null);
    viewLlHello = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewTvGiveGifts.setOnClickListener(null);
    viewTvGiveGifts = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewLlKickOut.setOnClickListener(null);
    viewLlKickOut = null;
  }
}
