/*
 * Binds the ten required child views of item_ekc_task to public final fields. These include a
 * RoundedImageView from the roundedimageview library, a ProgressBar and a nested LinearLayout.
 * Both inflate overloads produce the row and delegate to bind. bind resolves the ids in field
 * order, casting each view to its field type. It builds the binding only when all ten are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Layout {@code item_ekc_task.xml}.
 */
public final class ItemEkcTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllDone;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvReceiveStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every one of the ten views.
   */
  private ItemEkcTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllDone,
      @NonNull RoundedImageView ivBg, @NonNull ImageView ivCover, @NonNull ImageView ivPrize,
      @NonNull LinearLayout llPrice, @NonNull TextView price, @NonNull ProgressBar progress,
      @NonNull TextView tvDes, @NonNull TextView tvReceiveStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAllDone = ivAllDone;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivPrize = ivPrize;
    this.llPrice = llPrice;
    this.price = price;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvReceiveStatus = tvReceiveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEkcTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEkcTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false applies its layout params but still
    // returns the row itself. Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ekc_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEkcTaskBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id on the missing view. For example, without ivPrize the
    // message names R.id.ivPrize even though later views were never checked.
    missingId: {
      id = R.id.ivAllDone;
      ImageView ivAllDone = (ImageView) rootView.findViewById(id);
      if (ivAllDone == null) {
        break missingId;
      }

      id = R.id.ivBg;
      // The background view must be a RoundedImageView or a subclass in the layout, or this cast
      // throws.
      RoundedImageView ivBg = (RoundedImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPrize;
      ImageView ivPrize = (ImageView) rootView.findViewById(id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.llPrice;
      // llPrice is a LinearLayout nested inside the root and is found by its own id, so it is a
      // different object from rootView.
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      // The field price is read from the id price, without the tv prefix the other text views use.
      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress view is cast to ProgressBar, so any ProgressBar subclass with this id is
      // accepted.
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvReceiveStatus;
      TextView tvReceiveStatus = (TextView) rootView.findViewById(id);
      if (tvReceiveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten lookups were non-null. The root must be a LinearLayout for this
      // cast.
      return new ItemEkcTaskBinding((LinearLayout) rootView, ivAllDone, ivBg, ivCover, ivPrize,
          llPrice, price, progress, tvDes, tvReceiveStatus, tvTitle);
    }
    // Reached only via a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
