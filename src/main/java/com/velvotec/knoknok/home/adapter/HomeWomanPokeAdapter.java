/*
 * Fills the item_party_online_user row for each person a batch greeting goes to. Each row shows
 * the avatar, loaded through ImageLoader, and the user name. There are no click targets or paging.
 */
package com.velvotec.knoknok.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.home.data.NearbyData;

import java.util.List;

/**
 * The people a batch greeting goes to: avatar and name.
 */
public class HomeWomanPokeAdapter extends BaseQuickAdapter<NearbyData, BaseViewHolder> {
    /**
     * Needed only by ImageLoader to load avatars.
     */
    private Context context;

    public HomeWomanPokeAdapter(Context context, List<NearbyData> data) {
        // Shares its row layout with NearbyAdapter.
        super(R.layout.item_party_online_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyData item) {
        ImageLoader.loadAvater(context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getUserName());
    }
}
