/*
 * Binds the item_party_box_record layout's four text views to typed fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, and bind is the only place a binding
 * is built. It looks up tvName, tvNum, tvTime and tvType under the root in that order and fails at
 * once if any is absent. The root must be a LinearLayout, because bind casts it before calling the
 * private constructor.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ItemPartyBoxRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemPartyBoxRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyBoxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBoxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching happens only through addView, which lets bind search the right subtree.
    View root = inflater.inflate(R.layout.item_party_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBoxRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the id that failed, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPartyBoxRecordBinding((LinearLayout) rootView, tvName, tvNum, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
