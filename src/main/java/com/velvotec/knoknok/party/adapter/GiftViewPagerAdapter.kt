/*
 * Pages through a gift catalogue, where each inner list is one page shown as a nested four-column
 * grid. Selection lives in the select field of the shared GiftData objects. A click on any page
 * clears every gift, marks the clicked one, rebinds all pages and then passes the gift to the
 * listener set through selectGift.
 */
package com.velvotec.knoknok.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R
import com.velvotec.knoknok.party.data.GiftData

class GiftViewPagerAdapter(context: Context, data: List<List<GiftData>>) : RecyclerView.Adapter<GiftViewPagerAdapter.ViewHolder>() {

    var mInflater : LayoutInflater
    var mData : List<List<GiftData>> = data
    val mContext: Context = context
    /**
     * Does nothing until selectGift replaces it.
     */
    var listener:(GiftData)->Unit = { _ ->}

    init {
        this.mInflater = LayoutInflater.from(context)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView : RecyclerView ?= null
        init {
            recyclerView = itemView.findViewById(R.id.recycleview)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.gift_viewpager_item, parent, false)
            return ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recycler = holder.recyclerView
        // A new layout manager and PartyGiftsAdapter are built on every bind, so the rebind after
        // a selection redraws each page from the updated select values.
        recycler?.layoutManager  = GridLayoutManager(mContext, 4)
        val giftsAdapter = PartyGiftsAdapter(mData[position])
        giftsAdapter.setOnItemClickListener { _, _, i ->
            // only one gift may be selected across all pages
            for (list in mData) {
                for (data in list) {
                    data.select = 0
                }
            }
            // With two pages of eight gifts, tapping index 3 on page 1 leaves mData[1][3] as the
            // only gift with select 1.
            mData[position][i].select = 1
            notifyDataSetChanged()
            listener.invoke(mData[position][i])
        }
        recycler?.adapter = giftsAdapter
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun selectGift(e : (GiftData)->Unit) {
        listener = e
    }
}
