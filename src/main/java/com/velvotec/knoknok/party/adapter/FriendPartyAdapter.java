/*
 * Binds each PartySquareFollowData into an R.layout.item_friend_party row, and the party id picks
 * one of two looks. A party id of 0 is the user's own "open my party" tile: the create icon and
 * label show, the name is the fixed open_my_party string in white, and the avatar comes from
 * UserCache rather than the item. Any other id is a friend's party: the join strip and a blurred
 * background show, and the item's user name and avatar fill the row. Each branch sets every
 * visibility it touches, so a recycled row never keeps the other look.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.party.data.PartySquareFollowData;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 好友party
 */
public class FriendPartyAdapter extends BaseQuickAdapter<PartySquareFollowData, BaseViewHolder> {

    private Context context;

    /**
     * Built once and reused for every row. The avatar is centre-cropped first and then blurred
     * with radius 23 and sampling 4, so the background is cropped to the view's shape before the
     * blur runs.
     */
    private final RequestOptions options;

    public FriendPartyAdapter(Context context, @Nullable List<PartySquareFollowData> data) {
        super(R.layout.item_friend_party, data);
        this.context = context;
        options = new RequestOptions();
        options.transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(23, 4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, PartySquareFollowData item) {
        ImageView iv_create = helper.getView(R.id.iv_create);
        TextView tv_create = helper.getView(R.id.tv_create);
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        RoundedImageView tv_avatar_bg = helper.getView(R.id.tv_avatar_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_join = helper.getView(R.id.ll_join);
        if (item.getPartyId() == 0) {
            iv_create.setVisibility(View.VISIBLE);
            tv_create.setVisibility(View.VISIBLE);
            tv_avatar_bg.setVisibility(View.GONE);
            ll_join.setVisibility(View.GONE);
            tv_name.setText(R.string.open_my_party);
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The own-party tile takes its avatar from the record returned by a new UserCache, not
            // from the item.
            UserCacheInfo userCache = new UserCache(context).getUserCache();
            ImageLoader.loadAvater(context,userCache.getAvatar(),iv_avatar);
        } else {
            iv_create.setVisibility(View.GONE);
            tv_create.setVisibility(View.GONE);
            tv_avatar_bg.setVisibility(View.VISIBLE);
            ll_join.setVisibility(View.VISIBLE);
            tv_name.setText(item.getUserName());
            tv_name.setTextColor(ContextCompat.getColor(context, R.color.color_22));
            ImageLoader.loadAvater(context,item.getUserAvatar(),iv_avatar);
            ImageLoader.loadAvater(context,item.getUserAvatar(),tv_avatar_bg);
            // A blurred copy of the same avatar becomes the row's background. Its URL comes from
            // ImageUtils.getImageUrl and it is loaded with the shared options.
            Glide.with(context).load(ImageUtils.getImageUrl(item.getUserAvatar())).apply(options).into(tv_avatar_bg);
        }
    }
}
