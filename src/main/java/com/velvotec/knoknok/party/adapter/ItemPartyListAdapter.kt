/*
 * Shows a row of avatars in a RecyclerView, one cell per string in the list, each string passed to
 * ImageLoader.loadAvatar as the source for that cell's ivAvatar view.
 */
package com.velvotec.knoknok.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.databinding.ItemPartyListItemBinding

/**
 * 交友房间
 */
class ItemPartyListAdapter() :
    RecyclerView.Adapter<ItemPartyListAdapter.ViewHolder>() {
    /**
     * Holds its own copy of the strings given to the secondary constructor, so later changes to
     * the caller's list do not change what is shown; getItemCount reads its size.
     */
    private var list: MutableList<String> = ArrayList()
    private var mContext: Context? = null



    /**
     * Sets mContext, which both inflation and avatar loading read, and then copies data into list.
     */
    constructor(context: Context, data: List<String>) : this() {
        mContext = context
        list.clear()
        list.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPartyListItemBinding.inflate(LayoutInflater.from(mContext))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      // The string at each position is used as the avatar source for the cell at that position.
      ImageLoader.loadAvatar(mContext!!,list[position],holder.view.ivAvatar)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    inner class ViewHolder(dataBinding: ItemPartyListItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var view: ItemPartyListItemBinding

        init {
            view = dataBinding
        }
    }
}
