/*
 * Binds the activity_guild_info layout, whose root must be a LinearLayout. The inflate methods
 * build the tree and hand the root to bind, which looks up seven required views by id and returns
 * them in one holder of final fields, or throws as soon as one is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityGuildInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountry;

  /**
   * Declared as RelativeLayout, not TextView, despite its prefix; bind needs the view under this
   * id to be a RelativeLayout, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvExit;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRole;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private ActivityGuildInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountry, @NonNull RelativeLayout tvExit, @NonNull TextView tvJoinTime,
      @NonNull TextView tvName, @NonNull TextView tvRecharge, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvExit = tvExit;
    this.tvJoinTime = tvJoinTime;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that this call returns the layout's root rather
    // than parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_guild_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // The toolbar is checked first, so it is the id reported when it and any later view are both
      // missing.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvExit;
      RelativeLayout tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvJoinTime;
      TextView tvJoinTime = rootView.findViewById(id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // some other type.
      return new ActivityGuildInfoBinding((LinearLayout) rootView, toolbar, tvCountry, tvExit,
          tvJoinTime, tvName, tvRecharge, tvRole);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
