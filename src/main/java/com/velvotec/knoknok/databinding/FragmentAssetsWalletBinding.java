/*
 * Gives typed access to the fourteen views of the fragment_assets_wallet layout under a
 * RelativeLayout root. Inflation goes through either inflate overload into bind, or a caller
 * passes an already inflated root straight to bind. bind checks the views one at a time in field
 * order, and an absent one ends in a NullPointerException carrying its resource name. Otherwise
 * the private constructor stores all of them, plus the root, as final fields, and getRoot returns
 * the root.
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
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

public final class FragmentAssetsWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAptQa;

  @NonNull
  public final ImageView ivAssetIcon;

  @NonNull
  public final ImageView ivKKCQa;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAPT;

  /**
   * Declared as RadiusGradientLinearlayout, not LinearLayout, so the layout element with id
   * llBackup must be that widget or a subclass of it.
   */
  @NonNull
  public final RadiusGradientLinearlayout llBackup;

  @NonNull
  public final LinearLayout llKKC;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApt;

  @NonNull
  public final TextView tvBackup;

  /**
   * An ImageView despite its tv prefix; bind assigns this lookup to ImageView, so a TextView with
   * this id would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvCopyAddress;

  @NonNull
  public final TextView tvKkc;

  @NonNull
  public final TextView tvNet;

  /**
   * Takes the views in the same order as bind finds them, with the root first.
   */
  private FragmentAssetsWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAptQa,
      @NonNull ImageView ivAssetIcon, @NonNull ImageView ivKKCQa, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llAPT, @NonNull RadiusGradientLinearlayout llBackup,
      @NonNull LinearLayout llKKC, @NonNull TextView tv1, @NonNull TextView tvAddress,
      @NonNull TextView tvApt, @NonNull TextView tvBackup, @NonNull ImageView tvCopyAddress,
      @NonNull TextView tvKkc, @NonNull TextView tvNet) {
    this.rootView = rootView;
    this.ivAptQa = ivAptQa;
    this.ivAssetIcon = ivAssetIcon;
    this.ivKKCQa = ivKKCQa;
    this.ivSwitch = ivSwitch;
    this.llAPT = llAPT;
    this.llBackup = llBackup;
    this.llKKC = llKKC;
    this.tv1 = tv1;
    this.tvAddress = tvAddress;
    this.tvApt = tvApt;
    this.tvBackup = tvBackup;
    this.tvCopyAddress = tvCopyAddress;
    this.tvKkc = tvKkc;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container: nothing is attached, and the root's layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given. The parent only shapes the root's
    // LayoutParams, and the call returns the inflated root itself for bind.
    View root = inflater.inflate(R.layout.fragment_assets_wallet, parent, false);
    if (attachToParent) {
      // Attaches after inflation, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break id names the view that was absent.
      // For example, if the first eleven views are found and tvCopyAddress is not, the message
      // reports tvCopyAddress, and tvKkc and tvNet are never searched.
      id = R.id.ivAptQa;
      ImageView ivAptQa = rootView.findViewById(id);
      if (ivAptQa == null) {
        break missingId;
      }

      id = R.id.ivAssetIcon;
      ImageView ivAssetIcon = rootView.findViewById(id);
      if (ivAssetIcon == null) {
        break missingId;
      }

      id = R.id.ivKKCQa;
      ImageView ivKKCQa = rootView.findViewById(id);
      if (ivKKCQa == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llAPT;
      LinearLayout llAPT = rootView.findViewById(id);
      if (llAPT == null) {
        break missingId;
      }

      id = R.id.llBackup;
      RadiusGradientLinearlayout llBackup = rootView.findViewById(id);
      if (llBackup == null) {
        break missingId;
      }

      id = R.id.llKKC;
      LinearLayout llKKC = rootView.findViewById(id);
      if (llKKC == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApt;
      TextView tvApt = rootView.findViewById(id);
      if (tvApt == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = rootView.findViewById(id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvCopyAddress;
      ImageView tvCopyAddress = rootView.findViewById(id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tvKkc;
      TextView tvKkc = rootView.findViewById(id);
      if (tvKkc == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = rootView.findViewById(id);
      if (tvNet == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentAssetsWalletBinding((RelativeLayout) rootView, ivAptQa, ivAssetIcon,
          ivKKCQa, ivSwitch, llAPT, llBackup, llKKC, tv1, tvAddress, tvApt, tvBackup, tvCopyAddress,
          tvKkc, tvNet);
    }
    // Converts the saved id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
