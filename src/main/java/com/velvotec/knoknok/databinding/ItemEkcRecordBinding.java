/*
 * Binds the icon and three text views of item_ekc_record to public final fields so a row can be
 * filled directly. Both inflate overloads create the tree and pass it to bind. bind checks ivIcon,
 * tvEKC, tvTime and tvTitle in order and throws a NullPointerException naming the first missing
 * id. Otherwise it returns a binding tied to that one row.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

/**
 * Layout {@code item_ekc_record.xml}.
 */
public final class ItemEkcRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEKC;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument is non-null by then.
   */
  private ItemEkcRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvEKC, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvEKC = tvEKC;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEkcRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEkcRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the row, not the parent, is returned and bound. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_ekc_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEkcRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. The break keeps id on the
    // view that was not found, for example R.id.tvEKC if only that view is missing.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvEKC;
      TextView tvEKC = (TextView) rootView.findViewById(id);
      if (tvEKC == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Created only after all four lookups succeed. The root cast requires a LinearLayout top
      // element.
      return new ItemEkcRecordBinding((LinearLayout) rootView, ivIcon, tvEKC, tvTime, tvTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
