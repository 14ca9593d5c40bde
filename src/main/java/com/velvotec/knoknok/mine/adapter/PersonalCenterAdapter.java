/*
 * Binds each PersonCenter entry to a row showing its title, its icon resource and a count badge.
 */
package com.velvotec.knoknok.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.mine.data.PersonCenter;

import java.util.List;

public class PersonalCenterAdapter extends BaseQuickAdapter<PersonCenter, BaseViewHolder> {

    private Context context;

    public PersonalCenterAdapter(Context context, List<PersonCenter> data) {
        super(R.layout.item_personal_center, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonCenter item) {
        ImageView iv = holder.getView(R.id.iv);
        TextView tv = holder.getView(R.id.tv);
        TextView tvNum = holder.getView(R.id.tv_num);

        tv.setText(item.getTitle());
        iv.setImageResource(item.getImage());

        // Zero hides the badge with GONE, so it takes no space. Any other value, including a
        // negative one, shows as its decimal text, so 3 becomes "3". Both branches set visibility
        // because recycled rows keep the previous row's state.
        if (item.getFriendBehaviourCount() == 0){
            tvNum.setVisibility(View.GONE);
        }else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(item.getFriendBehaviourCount()+"");
        }

    }
}
