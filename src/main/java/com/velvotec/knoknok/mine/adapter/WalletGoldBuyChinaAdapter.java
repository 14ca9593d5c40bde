/*
 * Binds gold-coin purchase options to rows showing the coin amount and a price. The currency
 * symbol in front of the price depends on the region type given at construction.
 */
package com.velvotec.knoknok.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.mine.data.WalletGoldBuyData;

import java.util.List;

/**
 * Description:大陆金币购买
 */

public class WalletGoldBuyChinaAdapter extends BaseQuickAdapter<WalletGoldBuyData, BaseViewHolder> {

    private Context context;
    private int type;//1大陆购买，2境外购买

    public WalletGoldBuyChinaAdapter(Context context, List<WalletGoldBuyData> data, int Type) {
        super(R.layout.item_wallet_gold, data);
        this.context = context;
        this.type = Type;
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletGoldBuyData item) {
        TextView tvGold = holder.getView(R.id.tv_gold);
        TextView tvPrice = holder.getView(R.id.tv_price);

       // Only type 1 gets the yuan sign. Type 2 and any other value get the dollar sign, so a
       // price of 6 with type 2 shows "$6".
       if (type == 1){
           tvPrice.setText("¥"+item.getPrice());
       }else{
           tvPrice.setText("$"+item.getPrice());
       }


       // Concatenating with "" turns the icon value into a String before it is displayed.
       tvGold.setText(item.getIcon()+"");
    }
}
