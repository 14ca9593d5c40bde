/*
 * Connects MineFragment's annotated fields and click handler to an inflated layout: the
 * constructor finds each view by id in source, casts it to the field's type and assigns it to
 * target. Six views also get a click listener that forwards to target.onClick, and each of them is
 * kept in one of the view7f0901b5-style fields so the listener can be removed later. unbind
 * reverses this by nulling the fragment's fields and detaching those listeners, and it may succeed
 * only once per instance.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view7f0901b5;

  private View view7f090257;

  private View view7f090254;

  private View view7f090256;

  private View view7f0904d2;

  private View view7f090513;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", GifImageView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    // iv_auth is both a bound field and a click target, so it is found once with findRequiredView
    // and then cast with castView instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_auth, "field 'ivAuth' and method 'onClick'");
    target.ivAuth = Utils.castView(view, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    view7f0901b5 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipEndTime = Utils.findRequiredViewAsType(source, R.id.vip_end_time, "field 'vipEndTime'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.rl_avater, "method 'onClick'");
    view7f0904d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.recycleview = null;
    target.nickname = null;
    target.ivAvater = null;
    target.tvFriendCount = null;
    target.tvFollowCount = null;
    target.tvFansCount = null;
    target.tvOpenVip = null;
    target.ivVip = null;
    target.tvVipTips = null;
    target.ivAuth = null;
    target.vipEndTime = null;
    target.viewFlipper = null;

    // Detaching each listener drops the view's reference to the fragment through that listener.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0904d2.setOnClickListener(null);
    view7f0904d2 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
  }
}
