/*
 * Binds the activity_dynamic_details layout, rooted in a LinearLayout, to typed fields: a Banner,
 * a CircleImageView avatar, image buttons, row containers and two text views. inflate builds the
 * view tree and hands it to bind. bind resolves each id in sequence and throws with the first
 * unresolved id's resource name. The root is exposed twice, as the private rootView returned by
 * getRoot and as the public field root, and both refer to the same object.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from the com.youth.banner library; the lookup only checks that the view is
   * present and is that type.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  /**
   * llComment and llLike are typed as RelativeLayout, while llForward is a LinearLayout. The
   * declared field type, not the prefix, must match the element in the layout, or the cast in bind
   * throws.
   */
  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final RelativeLayout llLike;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * The same object as rootView, exposed publicly so callers can reach the outer LinearLayout as a
   * named field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ActivityDynamicDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull RelativeLayout llComment,
      @NonNull LinearLayout llForward, @NonNull RelativeLayout llLike,
      @NonNull RelativeLayout rlAvatar, @NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.llComment = llComment;
    this.llForward = llForward;
    this.llLike = llLike;
    this.rlAvatar = rlAvatar;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * Returns the outer LinearLayout, the same instance held in the root field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the choice to attach is made only by the attachToParent flag
    // that follows.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Twelve lookups run in this order; the root needs none. The first null result ends the block
    // with id set to that view's id.
    missingId: {
      id = R.id.banner;
      // A Banner found under this id is cast; a different view type there throws
      // ClassCastException instead of the missing-view message.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llComment;
      RelativeLayout llComment = (RelativeLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llForward;
      LinearLayout llForward = (LinearLayout) rootView.findViewById(id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.llLike;
      RelativeLayout llLike = (RelativeLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The root is taken directly from rootView with no lookup, so it can never be the cause of
      // the missing-view exception. id still holds rlAvatar's id at this point, but it is
      // reassigned before the next null check.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for rootView and once for root, so a root of
      // any other type fails at the earlier cast.
      return new ActivityDynamicDetailsBinding((LinearLayout) rootView, banner, ivAvatar, ivBack,
          ivComment, ivLike, ivMore, llComment, llForward, llLike, rlAvatar, root, tvContent,
          tvTime);
    }
    // Only a break reaches this point, so id names the first absent view. For example, it is
    // tvTime only when the eleven lookups before it all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
