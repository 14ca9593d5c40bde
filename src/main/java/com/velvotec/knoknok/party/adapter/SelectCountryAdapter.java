/*
 * Binds selectable countries into R.layout.item_party_select_country rows, each with a name, an
 * icon loaded through ImageLoader.loadPic, and a mark that follows the item's isSelect flag.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.party.data.ScreenCountryData;

import java.util.List;

/**
 * 筛选国家
 */
public class SelectCountryAdapter extends BaseQuickAdapter<ScreenCountryData, BaseViewHolder> {

    private Context context;

    public SelectCountryAdapter(Context context, @Nullable List<ScreenCountryData> data) {
        super(R.layout.item_party_select_country, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenCountryData item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView iv_select = helper.getView(R.id.iv_select);
        TextView tv_name = helper.getView(R.id.tv_name);
        // The selection only sets the view's selected state, so how it looks depends on how
        // iv_select's drawable reacts to that state. A change to isSelect shows only after the row
        // is bound again.
        iv_select.setSelected(item.isSelect());
        tv_name.setText(item.getName());
        ImageLoader.loadPic(context,item.getIcon(),iv_cover);
    }
}
