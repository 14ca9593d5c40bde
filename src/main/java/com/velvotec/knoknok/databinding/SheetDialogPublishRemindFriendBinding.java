/*
 * Binds the views of R.layout.sheet_dialog_publish_remind_friend under a RelativeLayout root: a
 * FlowLayout, an ImageView, a LinearLayout, a RecyclerView, a nested RelativeLayout and three
 * TextViews. The inflate overloads create the view tree and hand it to bind. bind looks up every
 * view in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.FlowLayout;

public final class SheetDialogPublishRemindFriendBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot. Its type must be RelativeLayout, or the cast in
   * bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FlowLayout is the app's own widget class. bind only checks that it exists under the root.
   */
  @Nullable
  public final FlowLayout flowLayout;

  @Nullable
  public final ImageView ivIcon;

  @Nullable
  public final LinearLayout llOk;

  @Nullable
  public final RecyclerView recycleView;

  @Nullable
  public final RelativeLayout rlSelect;

  @Nullable
  public final TextView tvOk;

  @Nullable
  public final TextView tvPeople;

  @Nullable
  public final TextView tvTitle;

  /**
   * Private and reached only from bind. The three TextView arguments come last and must stay in
   * the same order as in the bind call, because swapping them would still compile.
   */
  private SheetDialogPublishRemindFriendBinding(@NonNull RelativeLayout rootView,
      @Nullable FlowLayout flowLayout, @Nullable ImageView ivIcon, @Nullable LinearLayout llOk,
      @Nullable RecyclerView recycleView, @Nullable RelativeLayout rlSelect,
      @Nullable TextView tvOk, @Nullable TextView tvPeople, @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivIcon = ivIcon;
    this.llOk = llOk;
    this.recycleView = recycleView;
    this.rlSelect = rlSelect;
    this.tvOk = tvOk;
    this.tvPeople = tvPeople;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPublishRemindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPublishRemindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflation from attaching the root, so attachment happens only through
    // the explicit addView. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.sheet_dialog_publish_remind_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPublishRemindFriendBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Each step sets id before it searches, so a break leaves id on the failing view. For example,
    // if flowLayout, ivIcon and llOk are found but recycleView is not, id is R.id.recycleView and
    // the last four lookups are skipped.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // taking the break.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views were found, so each field passed here is non-null.
      return new SheetDialogPublishRemindFriendBinding((RelativeLayout) rootView, flowLayout, ivIcon,
          llOk, recycleView, rlSelect, tvOk, tvPeople, tvTitle);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
