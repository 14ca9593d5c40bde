/*
 * Binds an image view, a SlidingTabLayout and a ViewPager of one inflated layout to final fields.
 * The inflate overloads create the view and call bind, which checks the three IDs in order and
 * throws on the first one missing.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvotec.knoknok.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendTo;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * Typed as the original ViewPager class, not ViewPager2, so any adapter attached to it must suit
   * that class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSendTo,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSendTo = ivSendTo;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional parent only lends layout params, and
    // attaching is done below so that bind gets the new view rather than the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSendTo;
      ImageView ivSendTo = rootView.findViewById(id);
      if (ivSendTo == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityPublishBinding((LinearLayout) rootView, ivSendTo, slidingTabLayout,
          viewPager);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
