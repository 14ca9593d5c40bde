/*
 * Lists Play Billing SkuDetails products for buying coins in R.layout.item_wallet_gold rows. The
 * price text is the SkuDetails price string passed through StringUtil.getNumber, followed by the
 * currency code. The coin amount is chosen by matching the product id against six fixed sku
 * strings.
 */
package com.velvotec.knoknok.party.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.StringUtil;

import java.util.List;

/**
 * 购买金币
 */
public class PartyGoldBuyAdapter extends BaseQuickAdapter<SkuDetails, BaseViewHolder> {

    private Context context;

    public PartyGoldBuyAdapter(Context context, @Nullable List<SkuDetails> data) {
        super(R.layout.item_wallet_gold, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuDetails item) {
        TextView tv_gold = helper.getView(R.id.tv_gold);
        TextView tv_price = helper.getView(R.id.tv_price);
        // The number and the currency code are joined without a space.
        tv_price.setText(StringUtil.getNumber(item.getPrice()) + item.getPriceCurrencyCode());
        // Each known sku shows its coin count as text, so "300_coins" shows "300".
        if (item.getSku().equals("60_coins")) {
            tv_gold.setText("60");
        } else if (item.getSku().equals("120_coins")){
            tv_gold.setText("120");
        } else if (item.getSku().equals("300_coins")) {
            tv_gold.setText("300");
        } else if (item.getSku().equals("1200_coins")) {
            tv_gold.setText("1200");
        } else if (item.getSku().equals("3000_coins")) {
            tv_gold.setText("3000");
        } else if (item.getSku().equals("6000_coins")) {
            tv_gold.setText("6000");
        }
    }
}
