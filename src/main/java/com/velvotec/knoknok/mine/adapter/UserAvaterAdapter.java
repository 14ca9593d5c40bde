/*
 * Binds a user's picture list to cells in which a picture id of -1 marks an empty slot. An empty
 * slot shows an add background instead of a loaded image. The corner button is registered as a
 * child-click view, so the host gets its taps through the adapter's child-click listener. Its icon
 * depends on the row position and on whether the slot is empty.
 */
package com.velvotec.knoknok.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.mine.data.UserPicListData;

import java.util.List;

/**
 * Description:用户头像
 */

public class UserAvaterAdapter extends BaseQuickAdapter<UserPicListData.DataBean, BaseViewHolder> {

    private Context context;

    public UserAvaterAdapter(Context context, List<UserPicListData.DataBean> data) {
        super(R.layout.item_user_avatar, data);
        // Registering iv_delete here routes its taps to the child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.iv_delete);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPicListData.DataBean item) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivdelete = holder.getView(R.id.iv_delete);


        // Position 0 always shows the update icon, even when that slot is empty. Other positions
        // show the delete icon only for real pictures, and empty slots there have no button.
        if (holder.getAdapterPosition() == 0) {
            ivdelete.setVisibility(View.VISIBLE);
            ivdelete.setImageResource(R.mipmap.avatar_update);
        } else {
            if (item.getUserPicId() == -1) {
                ivdelete.setVisibility(View.GONE);
            } else {
                ivdelete.setVisibility(View.VISIBLE);
                ivdelete.setImageResource(R.mipmap.avatar_delete);
            }
        }

        if (item.getUserPicId() == -1) {
            ivAvatar.setImageResource(R.drawable.user_pic_add_bg);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            //加载圆角
            ImageLoader.loadPic(context, ImageUtils.getImageUrl(item.getPicUrl()), ivAvatar, ScreenUtil.dip2px(context, 6.0F));
            ivAdd.setVisibility(View.GONE);
        }
    }
}
