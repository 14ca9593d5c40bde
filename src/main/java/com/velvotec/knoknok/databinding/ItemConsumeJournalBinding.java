/*
 * Binds an icon and four text views of item_consume_journal to public final fields for use when
 * filling a row. Both inflate overloads produce the tree and pass it to bind. bind resolves each
 * view by id in order and throws a NullPointerException naming the first id it cannot find. The
 * layout mixes camelCase and snake_case ids, so field names do not always match the ids they come
 * from.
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
 * Layout {@code item_consume_journal.xml}.
 */
public final class ItemConsumeJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGoldBean;

  @NonNull
  public final TextView tvGoldCoins;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private ItemConsumeJournalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCoins, @NonNull TextView tvGoldBean, @NonNull TextView tvGoldCoins,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCoins = tvCoins;
    this.tvGoldBean = tvGoldBean;
    this.tvGoldCoins = tvGoldCoins;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving layout params to whoever later adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned root is the row itself. When attachToParent
    // is true the row is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_consume_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeJournalBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor call and lands at the error path with id still
    // set to the missing view's id.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The field tvCoins is read from the snake_case id tv_coins. Renaming that id in the layout
      // means changing this lookup, not the field.
      id = R.id.tv_coins;
      TextView tvCoins = (TextView) rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      // Here tvGoldBean comes from a camelCase id. ItemExchangeGoldBinding binds its own
      // tvGoldBean from tv_gold_bean, so the ids of the two layouts cannot be swapped.
      id = R.id.tvGoldBean;
      TextView tvGoldBean = (TextView) rootView.findViewById(id);
      if (tvGoldBean == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      TextView tvGoldCoins = (TextView) rootView.findViewById(id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      // The field tvTime is read from tv_time, another snake_case id.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Creates the binding only after all five lookups have succeeded. The root must be a
      // LinearLayout or the cast throws.
      return new ItemConsumeJournalBinding((LinearLayout) rootView, ivIcon, tvCoins, tvGoldBean,
          tvGoldCoins, tvTime);
    }
    // Turns the numeric id into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
