/*
 * Shows a sectioned contact list. Header rows use the meet history header layout and show
 * headerTitle. Normal rows use the address book layout, and convert styles them first by isUser
 * and then by isBook. Taps on the avatar, add and ignore views are forwarded to the adapter's
 * child click listener.
 */
package com.velvotec.knoknok.main.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.main.data.AddressBookData

import de.hdodenhof.circleimageview.CircleImageView

class AddressBookAdapter :
    BaseSectionQuickAdapter<AddressBookData, BaseViewHolder>(R.layout.item_meet_history_header) {
    /**
     * The header layout is passed to the super constructor, and the normal layout is set here.
     * Without the child click ids, taps on these views would not reach the click listener.
     */
    init {
        setNormalLayout(R.layout.item_address_book)
        addChildClickViewIds(R.id.ivAvatar)
        addChildClickViewIds(R.id.tvAdd)
        addChildClickViewIds(R.id.tvIgnore)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBookData) {
        val ivAvatar = holder.getView<CircleImageView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvAdd = holder.getView<TextView>(R.id.tvAdd)
        val tvIgnore = holder.getView<TextView>(R.id.tvIgnore)
        // Users get their remote avatar, a common friend count, an add label and a visible ignore
        // button. Non-users get a local placeholder, an invite label and no ignore button.
        if (item.isUser) {
            ImageLoader.loadAvatar(context, item.data?.userAvatar, ivAvatar)
            if (item.isBook) {
                // The friend count is converted to a string before String.format inserts it into
                // the localized template.
                tvTime.text = String.format(
                    context.getString(R.string.some_knoknok_friend),
                    item.data?.commonFriends.toString()
                )
            } else {
                tvTime.text = String.format(
                    context.getString(R.string.some_together_friend),
                    item.data?.commonFriends.toString()
                )
            }
            tvAdd.text = context.getString(R.string.add)
            // Visibility is set in both branches, so a recycled row never shows a stale ignore
            // button.
            tvIgnore.visibility = View.VISIBLE
        } else {
            ivAvatar.setImageResource(R.mipmap.contacts_avatar)
            if (item.isBook) {
                // A non-user in the isBook case shows the raw mobile number instead of a friend
                // count.
                tvTime.text = item.data?.mobile
            } else {
                tvTime.text = context.getString(R.string.address_friend)
            }
            tvAdd.text = context.getString(R.string.invite)
            tvIgnore.visibility = View.GONE
        }
        // The name is set for every normal row, whatever branch was taken above.
        tvName.text = item.data?.userName
    }

    override fun convertHeader(helper: BaseViewHolder, item: AddressBookData) {
        helper.setText(R.id.tvHeader, item.headerTitle)
    }
}
