/*
 * Wires a MessageFragment to its layout. The constructor looks up fifteen views in the given root
 * and stores them in the fragment's fields. It then attaches click listeners to four more views,
 * and each listener forwards to the fragment's single onClick method. This object keeps its own
 * references to those four clickable views so that unbind can later detach their listeners. unbind
 * nulls the fragment's view fields and the listener views, and any call after the first throws.
 */
package com.velvotec.knoknok.message.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private MessageFragment target;

  /**
   * Holds the clean-up-record view so unbind can remove its listener. The three view fields below
   * do the same for the follow row, the interact row and the match layout.
   */
  private View view7f0901c2;

  private View view7f0904e5;

  private View view7f0904ef;

  private View view7f090265;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the lookup reports if the id is missing or the view is of
    // another type. The layout therefore has to contain every one of these ids with a matching
    // view class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", CircleImageView.class);
    target.rcConversationTitle = Utils.findRequiredViewAsType(source, R.id.rc_conversation_title, "field 'rcConversationTitle'", TextView.class);
    target.rcFollowTime = Utils.findRequiredViewAsType(source, R.id.rc_follow_time, "field 'rcFollowTime'", TextView.class);
    target.rcInteractTime = Utils.findRequiredViewAsType(source, R.id.rc_interact_time, "field 'rcInteractTime'", TextView.class);
    target.rcConversationContent = Utils.findRequiredViewAsType(source, R.id.rc_conversation_content, "field 'rcConversationContent'", TextView.class);
    target.tvInteractContent = Utils.findRequiredViewAsType(source, R.id.tv_interact_content, "field 'tvInteractContent'", TextView.class);
    target.rcUnreadMessageBg = Utils.findRequiredViewAsType(source, R.id.rc_unread_message_bg, "field 'rcUnreadMessageBg'", ImageView.class);
    target.rcUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.rc_unread_message_count, "field 'rcUnreadMessageCount'", TextView.class);
    target.ivMatch = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'ivMatch'", ImageView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.tvInteractMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_interact_message_count, "field 'tvInteractMessageCount'", TextView.class);
    target.llInteract = Utils.findRequiredViewAsType(source, R.id.ll_interact, "field 'llInteract'", LinearLayout.class);
    target.flAttent = Utils.findRequiredViewAsType(source, R.id.fl_attent, "field 'flAttent'", FrameLayout.class);
    target.flInteract = Utils.findRequiredViewAsType(source, R.id.fl_interact, "field 'flInteract'", FrameLayout.class);
    // All four click targets share the fragment's one onClick. The fragment receives the clicked
    // view p0 and can branch on it.
    view = Utils.findRequiredView(source, R.id.iv_clean_up_record, "method 'onClick'");
    view7f0901c2 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onClick'");
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interact, "method 'onClick'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_match, "method 'onClick'");
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivFollow = null;
    target.rcConversationTitle = null;
    target.rcFollowTime = null;
    target.rcInteractTime = null;
    target.rcConversationContent = null;
    target.tvInteractContent = null;
    target.rcUnreadMessageBg = null;
    target.rcUnreadMessageCount = null;
    target.ivMatch = null;
    target.tvMatch = null;
    target.tvInteractMessageCount = null;
    target.llInteract = null;
    target.flAttent = null;
    target.flInteract = null;

    // Removing each listener drops the link from the view back to the fragment, because the
    // anonymous listener calls target.onClick.
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
  }
}
