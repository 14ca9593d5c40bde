/*
 * Holds typed references to the views of the sheet_dialog_mine layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then call bind on the new root, or passes an existing root straight to bind.
 * bind looks up all 55 child ids under the root in a fixed order. It stops and throws at the first
 * id it cannot find; otherwise it hands every view to the private constructor. After that the
 * fields never change, and getRoot returns the LinearLayout the lookups started from.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.widget.ParticleChainView;
import com.velvotec.knoknok.widget.RadiusGradientLinearlayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set to
 * a found view, so callers can use any of them without null checks.
 */
public final class SheetDialogMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot so the ViewBinding
   * interface has one typed entry point to the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field points into the same tree as rootView and is set once in the
   * constructor. The fields stay tied to that tree, so binding a newly inflated layout needs a new
   * call to bind, not a reuse of this object.
   */
  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final CardView cardDynamic;

  @NonNull
  public final CardView cardMedia;

  @NonNull
  public final CardView cardNotification;

  @NonNull
  public final CardView cardOther;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final CardView cardViewOptions;

  @NonNull
  public final CardView cardVipWallet;

  /**
   * Declared as EditText, so the view with this id in the layout must be an EditText or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FlexboxLayout flexBoxHobby;

  @NonNull
  public final FlexboxLayout flexBoxPurpose;

  /**
   * Typed as the library's CircleImageView rather than ImageView, so code using this field can
   * call that class's own methods without casting.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCopyKnoknok;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddFriends;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llHobby;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llMyFriend;

  @NonNull
  public final LinearLayout llMyShop;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llNft;

  @NonNull
  public final LinearLayout llPurpose;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserReport1;

  @NonNull
  public final LinearLayout llUserReport2;

  @NonNull
  public final LinearLayout llVip;

  /**
   * A custom view from the app's widget package; this class only finds it and checks its type, and
   * any setup of it is left to the caller.
   */
  @NonNull
  public final ParticleChainView particleChainView;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlParty;

  /**
   * Typed as RadiusGradientLinearlayout from the app's widget package; the view carrying this id
   * must be of that type for bind to succeed.
   */
  @NonNull
  public final RadiusGradientLinearlayout rlWallerAds;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final SwitchCompat switchNotify;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvHobby;

  @NonNull
  public final TextView tvIntroductions;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvKnoknok;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView tvMyDynamic;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvToParty;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvVipExpire;

  /**
   * Receives every view already resolved by bind and does no lookups or checks of its own, so the
   * non-null annotations hold only because bind rejects a missing view first.
   */
  private SheetDialogMineBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAdd,
      @NonNull CardView cardDynamic, @NonNull CardView cardMedia,
      @NonNull CardView cardNotification, @NonNull CardView cardOther,
      @NonNull CardView cardProfile, @NonNull CardView cardViewOptions,
      @NonNull CardView cardVipWallet, @NonNull EditText etNickname,
      @NonNull FlexboxLayout flexBoxHobby, @NonNull FlexboxLayout flexBoxPurpose,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCopyKnoknok, @NonNull ImageView ivVip, @NonNull ImageView ivWalletIcon,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAddFriends,
      @NonNull LinearLayout llEditProfile, @NonNull LinearLayout llHobby,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llMyFriend,
      @NonNull LinearLayout llMyShop, @NonNull LinearLayout llMyWallet, @NonNull LinearLayout llNft,
      @NonNull LinearLayout llPurpose, @NonNull LinearLayout llRemove,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUserReport1,
      @NonNull LinearLayout llUserReport2, @NonNull LinearLayout llVip,
      @NonNull ParticleChainView particleChainView, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlParty, @NonNull RadiusGradientLinearlayout rlWallerAds,
      @NonNull RecyclerView rvDynamic, @NonNull RecyclerView rvMedia,
      @NonNull SwitchCompat switchNotify, @NonNull TextView tvEvaluate, @NonNull TextView tvHobby,
      @NonNull TextView tvIntroductions, @NonNull TextView tvJoin, @NonNull TextView tvKnoknok,
      @NonNull TextView tvMedia, @NonNull TextView tvMyDynamic, @NonNull TextView tvNotification,
      @NonNull TextView tvOptions, @NonNull TextView tvOther, @NonNull TextView tvOtherName,
      @NonNull TextView tvProfile, @NonNull TextView tvPurpose, @NonNull TextView tvSexAge,
      @NonNull TextView tvToParty, @NonNull TextView tvToken, @NonNull TextView tvVipExpire) {
    // Assigned only here and never changed, which keeps getRoot and every view field pointing at
    // one tree for the object's whole lifetime.
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.cardDynamic = cardDynamic;
    this.cardMedia = cardMedia;
    this.cardNotification = cardNotification;
    this.cardOther = cardOther;
    this.cardProfile = cardProfile;
    this.cardViewOptions = cardViewOptions;
    this.cardVipWallet = cardVipWallet;
    this.etNickname = etNickname;
    this.flexBoxHobby = flexBoxHobby;
    this.flexBoxPurpose = flexBoxPurpose;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCopyKnoknok = ivCopyKnoknok;
    this.ivVip = ivVip;
    this.ivWalletIcon = ivWalletIcon;
    this.llAdd = llAdd;
    this.llAddFriends = llAddFriends;
    this.llEditProfile = llEditProfile;
    this.llHobby = llHobby;
    this.llLogOut = llLogOut;
    this.llMyFriend = llMyFriend;
    this.llMyShop = llMyShop;
    this.llMyWallet = llMyWallet;
    this.llNft = llNft;
    this.llPurpose = llPurpose;
    this.llRemove = llRemove;
    this.llSetting = llSetting;
    this.llUserReport1 = llUserReport1;
    this.llUserReport2 = llUserReport2;
    this.llVip = llVip;
    this.particleChainView = particleChainView;
    this.rlAvatar = rlAvatar;
    this.rlParty = rlParty;
    this.rlWallerAds = rlWallerAds;
    this.rvDynamic = rvDynamic;
    this.rvMedia = rvMedia;
    this.switchNotify = switchNotify;
    this.tvEvaluate = tvEvaluate;
    this.tvHobby = tvHobby;
    this.tvIntroductions = tvIntroductions;
    this.tvJoin = tvJoin;
    this.tvKnoknok = tvKnoknok;
    this.tvMedia = tvMedia;
    this.tvMyDynamic = tvMyDynamic;
    this.tvNotification = tvNotification;
    this.tvOptions = tvOptions;
    this.tvOther = tvOther;
    this.tvOtherName = tvOtherName;
    this.tvProfile = tvProfile;
    this.tvPurpose = tvPurpose;
    this.tvSexAge = tvSexAge;
    this.tvToParty = tvToParty;
    this.tvToken = tvToken;
    this.tvVipExpire = tvVipExpire;
  }

  /**
   * Returns the narrowed LinearLayout type instead of View, so callers needing LinearLayout
   * methods on the root can skip a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false, so the result is added
   * nowhere and the caller must attach getRoot itself.
   */
  @NonNull
  public static SheetDialogMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates sheet_dialog_mine and binds it. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static SheetDialogMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when a parent is given. The parent still supplies layout
    // params for the root, and inflate returns the layout's own root rather than the parent, which
    // is what bind must search and cast.
    View root = inflater.inflate(R.layout.sheet_dialog_mine, parent, false);
    // The attach is done by hand after inflating. If attachToParent is true and parent is null,
    // this call throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the root has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated. rootView must be a LinearLayout and must contain
   * every id looked up below, or this method throws.
   */
  @NonNull
  public static SheetDialogMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Labeled block used as a single exit. A failed lookup breaks out to the error path with id
    // still holding the id being searched for, while full success returns from inside the block.
    missingId: {
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // in the layout.
      id = R.id.cardAdd;
      CardView cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        // Stops at the first missing id and skips all later lookups, so one call reports only one
        // missing view even when several are absent.
        break missingId;
      }

      id = R.id.cardDynamic;
      CardView cardDynamic = rootView.findViewById(id);
      if (cardDynamic == null) {
        break missingId;
      }

      id = R.id.cardMedia;
      CardView cardMedia = rootView.findViewById(id);
      if (cardMedia == null) {
        break missingId;
      }

      id = R.id.cardNotification;
      CardView cardNotification = rootView.findViewById(id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.cardOther;
      CardView cardOther = rootView.findViewById(id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = rootView.findViewById(id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardViewOptions;
      CardView cardViewOptions = rootView.findViewById(id);
      if (cardViewOptions == null) {
        break missingId;
      }

      id = R.id.cardVipWallet;
      CardView cardVipWallet = rootView.findViewById(id);
      if (cardVipWallet == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.flexBoxHobby;
      FlexboxLayout flexBoxHobby = rootView.findViewById(id);
      if (flexBoxHobby == null) {
        break missingId;
      }

      id = R.id.flexBoxPurpose;
      FlexboxLayout flexBoxPurpose = rootView.findViewById(id);
      if (flexBoxPurpose == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view with this id of an
      // unrelated class gives a ClassCastException here rather than taking the missing-view path.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCopyKnoknok;
      ImageView ivCopyKnoknok = rootView.findViewById(id);
      if (ivCopyKnoknok == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = rootView.findViewById(id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      // LinearLayout lookups also accept subclasses, because the cast checks assignability, not
      // the exact class.
      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llAddFriends;
      LinearLayout llAddFriends = rootView.findViewById(id);
      if (llAddFriends == null) {
        break missingId;
      }

      id = R.id.llEditProfile;
      LinearLayout llEditProfile = rootView.findViewById(id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.llHobby;
      LinearLayout llHobby = rootView.findViewById(id);
      if (llHobby == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = rootView.findViewById(id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.llMyFriend;
      LinearLayout llMyFriend = rootView.findViewById(id);
      if (llMyFriend == null) {
        break missingId;
      }

      id = R.id.llMyShop;
      LinearLayout llMyShop = rootView.findViewById(id);
      if (llMyShop == null) {
        break missingId;
      }

      id = R.id.llMyWallet;
      LinearLayout llMyWallet = rootView.findViewById(id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.llNft;
      LinearLayout llNft = rootView.findViewById(id);
      if (llNft == null) {
        break missingId;
      }

      id = R.id.llPurpose;
      LinearLayout llPurpose = rootView.findViewById(id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayout llRemove = rootView.findViewById(id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llUserReport1;
      LinearLayout llUserReport1 = rootView.findViewById(id);
      if (llUserReport1 == null) {
        break missingId;
      }

      id = R.id.llUserReport2;
      LinearLayout llUserReport2 = rootView.findViewById(id);
      if (llUserReport2 == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.particleChainView;
      ParticleChainView particleChainView = rootView.findViewById(id);
      if (particleChainView == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rlParty;
      RelativeLayout rlParty = rootView.findViewById(id);
      if (rlParty == null) {
        break missingId;
      }

      id = R.id.rlWallerAds;
      RadiusGradientLinearlayout rlWallerAds = rootView.findViewById(id);
      if (rlWallerAds == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; this class sets no adapter or layout manager, so
      // the caller must provide those before either list can show items.
      id = R.id.rvDynamic;
      RecyclerView rvDynamic = rootView.findViewById(id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = rootView.findViewById(id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      SwitchCompat switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvHobby;
      TextView tvHobby = rootView.findViewById(id);
      if (tvHobby == null) {
        break missingId;
      }

      id = R.id.tvIntroductions;
      TextView tvIntroductions = rootView.findViewById(id);
      if (tvIntroductions == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvKnoknok;
      TextView tvKnoknok = rootView.findViewById(id);
      if (tvKnoknok == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      TextView tvMedia = rootView.findViewById(id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tvMyDynamic;
      TextView tvMyDynamic = rootView.findViewById(id);
      if (tvMyDynamic == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = rootView.findViewById(id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvSexAge;
      TextView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tvToParty;
      TextView tvToParty = rootView.findViewById(id);
      if (tvToParty == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds every local is non-null and control reaches the return
      // below.
      id = R.id.tvVipExpire;
      TextView tvVipExpire = rootView.findViewById(id);
      if (tvVipExpire == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is of that type. A root of
      // another class fails here with a ClassCastException, and only after all child lookups have
      // passed.
      return new SheetDialogMineBinding((LinearLayout) rootView, cardAdd, cardDynamic, cardMedia,
          cardNotification, cardOther, cardProfile, cardViewOptions, cardVipWallet, etNickname,
          flexBoxHobby, flexBoxPurpose, ivAvatar, ivAvatarFrame, ivCopyKnoknok, ivVip, ivWalletIcon,
          llAdd, llAddFriends, llEditProfile, llHobby, llLogOut, llMyFriend, llMyShop, llMyWallet,
          llNft, llPurpose, llRemove, llSetting, llUserReport1, llUserReport2, llVip,
          particleChainView, rlAvatar, rlParty, rlWallerAds, rvDynamic, rvMedia, switchNotify,
          tvEvaluate, tvHobby, tvIntroductions, tvJoin, tvKnoknok, tvMedia, tvMyDynamic,
          tvNotification, tvOptions, tvOther, tvOtherName, tvProfile, tvPurpose, tvSexAge,
          tvToParty, tvToken, tvVipExpire);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into a
    // full name such as com.velvotec.knoknok:id/tvToken, and throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it. For a missing tvToken the message ends with the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
