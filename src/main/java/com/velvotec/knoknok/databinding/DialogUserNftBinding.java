/*
 * Binds the dialog_user_nft layout, a RelativeLayout root with a Banner, a BlurringView, an
 * ImageView and three TextViews. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up all six children in a fixed order and either returns a binding holding them
 * or throws for the first one that is absent. The resulting fields are final and set once in the
 * private constructor.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.BlurringView;
import com.youth.banner.Banner;

public final class DialogUserNftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BlurringView blur;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSetAvatar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogUserNftBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull BlurringView blur, @NonNull ImageView ivCover, @NonNull TextView tvSetAvatar,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.blur = blur;
    this.ivCover = ivCover;
    this.tvSetAvatar = tvSetAvatar;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then adds root by hand only when
    // asked, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.dialog_user_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserNftBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run banner, blur, ivCover, tvSetAvatar, tvStart, tvTitle. If both blur and tvStart
    // are absent, the exception names blur because it is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blur;
      BlurringView blur = rootView.findViewById(id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSetAvatar;
      TextView tvSetAvatar = rootView.findViewById(id);
      if (tvSetAvatar == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUserNftBinding((RelativeLayout) rootView, banner, blur, ivCover, tvSetAvatar,
          tvStart, tvTitle);
    }
    // Only reached through a break, so id names a view that findViewById did not find under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
