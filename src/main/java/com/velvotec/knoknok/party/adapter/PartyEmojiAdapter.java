/*
 * Shows a list of emoji names as images in R.layout.item_party_emoji rows.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ImageUtils;

import java.util.List;

public class PartyEmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public PartyEmojiAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_party_emoji, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView emoji = helper.getView(R.id.iv_emoji);
        // Each string is turned into a drawable resource id by ImageUtils.getResource on every
        // bind, using the adapter's context.
        emoji.setImageResource(ImageUtils.getResource(context,item));
    }
}
