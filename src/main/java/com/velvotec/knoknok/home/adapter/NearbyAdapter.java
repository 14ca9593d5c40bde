/*
 * Binds people rows (avatar and name) into item_party_online_user for the lists of nearby users,
 * visitors and followers. LoadMoreModule lets the owner attach a load-more footer for paging. Taps
 * on the poke view are reported as child clicks, separate from a tap on the row.
 */
package com.velvotec.knoknok.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.home.data.NearbyData;

import java.util.List;

/**
 * Rows of people (nearby, visitors, followers): avatar and name; the poke button is a child
 * click.
 */
public class NearbyAdapter extends BaseQuickAdapter<NearbyData, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public NearbyAdapter(Context context, List<NearbyData> data) {
        super(R.layout.item_party_online_user, data);
        this.context = context;
        // Registering iv_poke sends its taps to the adapter's child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.iv_poke);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyData item) {
        // Only avatar and name are bound, even though the row data carries more.
        ImageLoader.loadAvater(context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getUserName());
    }
}
