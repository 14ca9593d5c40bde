/*
 * Lists coin packages from WalletGoldBuyData in the same R.layout.item_wallet_gold rows the
 * billing list uses. The type given at construction fixes the price's currency sign for the whole
 * adapter.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.mine.data.WalletGoldBuyData;

import java.util.List;

public class PartyGoldBuyChinaAdapter extends BaseQuickAdapter<WalletGoldBuyData, BaseViewHolder> {

    private Context context;
    /**
     * 1 selects the "¥" prefix; any other value selects "$".
     */
    private int type;

    public PartyGoldBuyChinaAdapter(Context context, @Nullable List<WalletGoldBuyData> data, int type) {
        super(R.layout.item_wallet_gold, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletGoldBuyData item) {
        TextView tv_gold = helper.getView(R.id.tv_gold);
        TextView tv_price = helper.getView(R.id.tv_price);
        if (type == 1) tv_price.setText("¥" + item.getPrice());
        else tv_price.setText("$" + item.getPrice());
        // The coin count comes from getIcon and is appended to "" so it can be set as text.
        tv_gold.setText(item.getIcon() + "");
    }
}
