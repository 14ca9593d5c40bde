/*
 * Binds the views of R.layout.sheet_dialog_party_user_info to fourteen typed fields under a
 * LinearLayout root: a CardView, a CircleImageView, seven LinearLayouts and five TextViews. Both
 * inflate overloads route through bind. bind checks every view in a fixed order and either returns
 * a complete binding or throws a NullPointerException naming the first id it could not find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SheetDialogPartyUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor. When the binding is built through bind,
   * none of them is null, despite the Nullable marks.
   */
  @Nullable
  public final CardView cvParty;

  @Nullable
  public final CircleImageView ivAvatar;

  @Nullable
  public final LinearLayout llAddFriend;

  @Nullable
  public final LinearLayout llAgent;

  @Nullable
  public final LinearLayout llKickOut;

  @Nullable
  public final LinearLayout llMic;

  @Nullable
  public final LinearLayout llProfile;

  @Nullable
  public final LinearLayout llSendGift;

  @Nullable
  public final LinearLayout llSendMessage;

  @Nullable
  public final TextView tvAddFriend;

  @Nullable
  public final TextView tvMic;

  @Nullable
  public final TextView tvNickname;

  @Nullable
  public final TextView tvParty;

  @Nullable
  public final TextView tvSexAge;

  /**
   * The argument order must match the call in bind. Seven arguments are LinearLayouts and five are
   * TextViews, so swapping two arguments of the same type would still compile and would silently
   * bind the wrong views.
   */
  private SheetDialogPartyUserInfoBinding(@NonNull LinearLayout rootView,
      @Nullable CardView cvParty, @Nullable CircleImageView ivAvatar,
      @Nullable LinearLayout llAddFriend, @Nullable LinearLayout llAgent,
      @Nullable LinearLayout llKickOut, @Nullable LinearLayout llMic,
      @Nullable LinearLayout llProfile, @Nullable LinearLayout llSendGift,
      @Nullable LinearLayout llSendMessage, @Nullable TextView tvAddFriend, @Nullable TextView tvMic,
      @Nullable TextView tvNickname, @Nullable TextView tvParty, @Nullable TextView tvSexAge) {
    this.rootView = rootView;
    this.cvParty = cvParty;
    this.ivAvatar = ivAvatar;
    this.llAddFriend = llAddFriend;
    this.llAgent = llAgent;
    this.llKickOut = llKickOut;
    this.llMic = llMic;
    this.llProfile = llProfile;
    this.llSendGift = llSendGift;
    this.llSendMessage = llSendMessage;
    this.tvAddFriend = tvAddFriend;
    this.tvMic = tvMic;
    this.tvNickname = tvNickname;
    this.tvParty = tvParty;
    this.tvSexAge = tvSexAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDialogPartyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDialogPartyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params here. The addView below then attaches the root, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.sheet_dialog_party_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDialogPartyUserInfoBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Lookups run in the order below and stop at the first failure. For example, if cvParty and
    // ivAvatar are present but llAddFriend is absent, id is R.id.llAddFriend at the break and the
    // remaining eleven views are not searched.
    missingId: {
      id = R.id.cvParty;
      // findViewById searches the root and its descendants and returns null when no view has this
      // id.
      CardView cvParty = rootView.findViewById(id);
      if (cvParty == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic return type is inferred as CircleImageView. A view with this id but of another
      // type fails with ClassCastException at the assignment and never reaches the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAddFriend;
      LinearLayout llAddFriend = rootView.findViewById(id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.llAgent;
      LinearLayout llAgent = rootView.findViewById(id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.llKickOut;
      LinearLayout llKickOut = rootView.findViewById(id);
      if (llKickOut == null) {
        break missingId;
      }

      id = R.id.llMic;
      LinearLayout llMic = rootView.findViewById(id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = rootView.findViewById(id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llSendGift;
      LinearLayout llSendGift = rootView.findViewById(id);
      if (llSendGift == null) {
        break missingId;
      }

      id = R.id.llSendMessage;
      LinearLayout llSendMessage = rootView.findViewById(id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = rootView.findViewById(id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = rootView.findViewById(id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvSexAge;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs a LinearLayout root; any
      // other root type throws ClassCastException.
      return new SheetDialogPartyUserInfoBinding((LinearLayout) rootView, cvParty, ivAvatar,
          llAddFriend, llAgent, llKickOut, llMic, llProfile, llSendGift, llSendMessage, tvAddFriend,
          tvMic, tvNickname, tvParty, tvSexAge);
    }
    // Converts the id left by the break into its resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
