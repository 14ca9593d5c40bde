/*
 * Inflates or wraps the item_home_all_game layout and exposes a FlowLayout, a cover ImageView and
 * two TextViews, name and count, under a root LinearLayout. Inflation feeds bind, which checks the
 * four ids in field order. It either returns a binding with every view present or throws naming
 * the first one that is absent.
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
import com.velvotec.knoknok.widget.FlowLayout;

public final class ItemHomeAllGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCount;

  private ItemHomeAllGameBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivCover, @NonNull TextView name, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivCover = ivCover;
    this.name = name;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAllGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAllGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root take layout params for it, while attach is false so the root
    // is returned and added below only on request.
    View root = inflater.inflate(R.layout.item_home_all_game, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAllGameBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is recorded, so a break carries the id of the first missing view
    // out of this block.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The TextView field is called name and is looked up by R.id.name; findViewById searches the
      // root and its descendants.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new ItemHomeAllGameBinding((LinearLayout) rootView, flowLayout, ivCover, name,
          tvCount);
    }
    // Converts the failing id to its resource name, for example "<package>:id/flowLayout" when the
    // FlowLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
