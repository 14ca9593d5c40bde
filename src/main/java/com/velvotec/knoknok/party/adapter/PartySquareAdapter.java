/*
 * Binds party square entries into R.layout.item_party_square rows, with paging through
 * LoadMoreModule. Each row shows the party name, an info line with the item's user name and an
 * optional distance, an exposure badge, an optional emoji, and the online users' avatars in a
 * PartyMultipleImageView. A FlowLayout of avatars appears only when the online avatar list has
 * exactly one entry.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.party.data.PartySquareData;
import com.velvotec.knoknok.widget.FlowLayout;
import com.velvotec.knoknok.widget.PartyMultipleImageView;

import java.util.List;

public class PartySquareAdapter extends BaseQuickAdapter<PartySquareData, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public PartySquareAdapter(Context context, @Nullable List<PartySquareData> data) {
        super(R.layout.item_party_square, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartySquareData item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_info = helper.getView(R.id.tv_info);
        ImageView iv_emoji = helper.getView(R.id.iv_emoji);
        ImageView iv_exposure = helper.getView(R.id.iv_exposure);
        FlowLayout flow = helper.getView(R.id.flow);

        // With exactly one online avatar, the flow view is shown and filled from
        // getUserAvatarList; zero or several online avatars hide it.
        if (item.getOnlineUserAvatarList().size() == 1) {
            flow.setVisibility(View.VISIBLE);
            flow.setUrls(item.getUserAvatarList());
        } else {
            flow.setVisibility(View.GONE);
        }
        tv_count.setText(String.valueOf(item.getPartyUserCount()));
        if (item.getPartyUserCount() > 3) {
            tv_count.setVisibility(View.GONE);
            tv_count.setText(String.valueOf(item.getPartyUserCount()));
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // Any non-zero inExposure shows the exposure badge.
        if (item.getInExposure() == 0) {
            iv_exposure.setVisibility(View.GONE);
        } else {
            iv_exposure.setVisibility(View.VISIBLE);
        }
        tv_title.setText(item.getName());
        // A user name "Mia" with distance "2.5" gives "Mia • 2.5km". A null or empty distance
        // leaves just the name.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getUserName());
        if (!TextUtils.isEmpty(item.getDistance())) sb.append(" • " + item.getDistance() + "km");
        tv_info.setText(sb.toString());
        // With no emoji the image is cleared, so a recycled row does not keep the previous emoji.
        if (!TextUtils.isEmpty(item.getEmoji())) {
            iv_emoji.setImageResource(ImageUtils.getResource(context,item.getEmoji()));
        } else {
            iv_emoji.setImageDrawable(null);
        }
        // Set on every bind, so the avatar strip always shows the current item's online list.
        PartyMultipleImageView iv_multiple = helper.getView(R.id.iv_multiple);
        iv_multiple.setImageUrls(item.getOnlineUserAvatarList());
    }
}
