/*
 * Connects SettingActivity's fields to the views of its layout and routes clicks on eight rows to
 * the activity's single onClick method. The constructor looks up each view by id, casts it to the
 * field's declared type and stores it on the activity. unbind later nulls those fields and
 * detaches the listeners. Binding happens once per instance, and unbind may be called only once
 * after it.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * These fields keep each clickable view so unbind can remove its listener. That includes the
   * chat-charge row, which has no field on the activity.
   */
  private View rlLanguageView;

  private View rlMessageView;

  private View rlPrivacyView;

  private View rlVersionView;

  private View rlSpaceView;

  private View rlAboutView;

  private View rlExitView;

  private View rlChatChargeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so it must run after the activity has set its content
    // view, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, with the quoted description in its message,
    // when the id is missing or the view is not of the requested class. Binding stops at the first
    // failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onClick'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap runs onClick once. Every row here passes the clicked view to
    // target.onClick, which must tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_space, "field 'rlSpace' and method 'onClick'");
    target.rlSpace = Utils.castView(view, R.id.rl_space, "field 'rlSpace'", RelativeLayout.class);
    rlSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    // Looked up only to attach the click handler; the activity keeps no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_chat_charge, "method 'onClick'");
    rlChatChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLanguage = null;
    target.rlLanguage = null;
    target.rlMessage = null;
    target.rlPrivacy = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.tvSpace = null;
    target.tvUpdate = null;
    target.rlSpace = null;
    target.rlAbout = null;
    target.rlExit = null;
    target.redPoint = null;

    // Each anonymous listener captures the activity, so the listeners are removed to stop the
    // views from keeping it reachable.
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlSpaceView.setOnClickListener(null);
    rlSpaceView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    rlChatChargeView.setOnClickListener(null);
    rlChatChargeView = null;
  }
}
