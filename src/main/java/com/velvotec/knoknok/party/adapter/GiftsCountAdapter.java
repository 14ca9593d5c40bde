/*
 * Shows each gift quantity as one line of text in an R.layout.item_party_gifts_count row: the
 * number followed by the party_ge string.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;

import java.util.List;

/**
 * 礼物数量
 */
public class GiftsCountAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    public GiftsCountAdapter(Context context, @Nullable List<Integer> data) {
        super(R.layout.item_party_gifts_count, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView count = helper.getView(R.id.count);
        // The Integer and the localized suffix are joined with no space between them, so 10
        // becomes "10" plus the party_ge text.
        count.setText(item + context.getString(R.string.party_ge));
    }
}
