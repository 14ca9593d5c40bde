/*
 * Binds the dialog_ekc_task layout by inflating it or taking an existing view, finding two
 * RecyclerViews and two TextViews by id, and holding them in public final fields beside the
 * LinearLayout root. Both inflate overloads end in bind, the only caller of the private
 * constructor, so each field of an instance is non-null.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class DialogEkcTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEveryDay;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEveryDayTime;

  private DialogEkcTaskBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEveryDay,
      @NonNull RecyclerView rvNew, @NonNull TextView title, @NonNull TextView tvEveryDayTime) {
    this.rootView = rootView;
    this.rvEveryDay = rvEveryDay;
    this.rvNew = rvNew;
    this.title = title;
    this.tvEveryDayTime = tvEveryDayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static DialogEkcTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams; the root is
   * then added by hand when asked, and attachToParent true with a null parent throws a
   * NullPointerException from addView.
   */
  @NonNull
  public static DialogEkcTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ekc_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEkcTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one falls through to the error below.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; with rvEveryDay
    // present and rvNew absent, the message ends in the name of rvNew.
    missingId: {
      id = R.id.rvEveryDay;
      RecyclerView rvEveryDay = rootView.findViewById(id);
      if (rvEveryDay == null) {
        break missingId;
      }

      id = R.id.rvNew;
      RecyclerView rvNew = rootView.findViewById(id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEveryDayTime;
      TextView tvEveryDayTime = rootView.findViewById(id);
      if (tvEveryDayTime == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogEkcTaskBinding((LinearLayout) rootView, rvEveryDay, rvNew, title,
          tvEveryDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
