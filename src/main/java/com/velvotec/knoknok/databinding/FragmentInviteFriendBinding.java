/*
 * Holds typed references to the views of the fragment_invite_friend layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up fifteen children by
 * id in a fixed order, stops at the first missing one and throws with its resource name, and
 * otherwise passes them all to the private constructor. Each field is final, non-null and set
 * once, so the binding stays tied to the one tree it was built from.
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

public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The rl fields are typed LinearLayout; bind assigns each lookup to a LinearLayout, so the views
   * with these ids must be that type or a subclass.
   */
  @NonNull
  public final LinearLayout rlCopyLink;

  @NonNull
  public final LinearLayout rlFacebook;

  @NonNull
  public final LinearLayout rlInstagram;

  @NonNull
  public final LinearLayout rlSms;

  @NonNull
  public final LinearLayout rlSnapChat;

  @NonNull
  public final LinearLayout rlTiktok;

  @NonNull
  public final LinearLayout rlWhatsApp;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvGetGold;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOpenTime;

  /**
   * Parameter order must match both the assignments and the call in bind; with nine LinearLayout
   * children and five TextViews in runs, a swap still compiles but puts views in the wrong fields.
   */
  private FragmentInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBind, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlCopyLink,
      @NonNull LinearLayout rlFacebook, @NonNull LinearLayout rlInstagram,
      @NonNull LinearLayout rlSms, @NonNull LinearLayout rlSnapChat,
      @NonNull LinearLayout rlTiktok, @NonNull LinearLayout rlWhatsApp, @NonNull TextView tvBind,
      @NonNull TextView tvCopyLink, @NonNull TextView tvGetGold, @NonNull TextView tvLink,
      @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.llBind = llBind;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlCopyLink = rlCopyLink;
    this.rlFacebook = rlFacebook;
    this.rlInstagram = rlInstagram;
    this.rlSms = rlSms;
    this.rlSnapChat = rlSnapChat;
    this.rlTiktok = rlTiktok;
    this.rlWhatsApp = rlWhatsApp;
    this.tvBind = tvBind;
    this.tvCopyLink = tvCopyLink;
    this.tvGetGold = tvGetGold;
    this.tvLink = tvLink;
    this.tvOpenTime = tvOpenTime;
  }

  /**
   * Returns the root passed to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not turned into layout params, so a container
   * that adds it later supplies its own.
   */
  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent, and that root is what
    // bind receives.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if rlSms is absent, the first six lookups succeed, the seventh breaks with id
    // set to R.id.rlSms, and rlSnapChat through tvOpenTime are never looked up.
    missingId: {
      id = R.id.llBind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCopyLink;
      LinearLayout rlCopyLink = rootView.findViewById(id);
      if (rlCopyLink == null) {
        break missingId;
      }

      id = R.id.rlFacebook;
      LinearLayout rlFacebook = rootView.findViewById(id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rlInstagram;
      LinearLayout rlInstagram = rootView.findViewById(id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = R.id.rlSms;
      LinearLayout rlSms = rootView.findViewById(id);
      if (rlSms == null) {
        break missingId;
      }

      id = R.id.rlSnapChat;
      LinearLayout rlSnapChat = rootView.findViewById(id);
      if (rlSnapChat == null) {
        break missingId;
      }

      id = R.id.rlTiktok;
      LinearLayout rlTiktok = rootView.findViewById(id);
      if (rlTiktok == null) {
        break missingId;
      }

      id = R.id.rlWhatsApp;
      LinearLayout rlWhatsApp = rootView.findViewById(id);
      if (rlWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvGetGold;
      TextView tvGetGold = rootView.findViewById(id);
      if (tvGetGold == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // here after every child was found.
      return new FragmentInviteFriendBinding((LinearLayout) rootView, llBind, llSearch, recyclerView,
          rlCopyLink, rlFacebook, rlInstagram, rlSms, rlSnapChat, rlTiktok, rlWhatsApp, tvBind,
          tvCopyLink, tvGetGold, tvLink, tvOpenTime);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
