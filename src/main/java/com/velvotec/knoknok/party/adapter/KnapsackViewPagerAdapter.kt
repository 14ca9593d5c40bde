/*
 * Treats each position as one page, and shows that page's PartyWalletData items in a four-column
 * grid through a PartyKnapsackAdapter. Selection spans all pages: a click on any item clears
 * isSelect on every item of every page, marks the clicked item, rebinds all pages and then passes
 * the item to the listener set through selectGift. After a click, only the clicked item has
 * isSelect equal to 1.
 */
package com.velvotec.knoknok.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R
import com.velvotec.knoknok.party.data.PartyWalletData

class KnapsackViewPagerAdapter(val mContext: Context, var mData: List<MutableList<PartyWalletData>>) :
    RecyclerView.Adapter<KnapsackViewPagerAdapter.ViewHolder>() {
    private var mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.gift_viewpager_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind creates a new layout manager and inner adapter, so a page shows
        // mData[position] as it is at bind time.
        holder.recyclerView?.layoutManager = GridLayoutManager(mContext, 4)
        val adapter = PartyKnapsackAdapter(mData[position])
        // i is the position inside this page, so the third item on page 1 gives position 1 and i
        // 2, which marks mData[1][2].
        adapter.setOnItemClickListener { _, _, i ->
            for (list in mData) {
                for (giftlist: PartyWalletData in list) {
                    giftlist.isSelect = 0
                }
            }
            mData[position][i].isSelect=1
            // Rebinds every page so that items on other pages lose their selected look too.
            notifyDataSetChanged()
            this.listener(mData[position][i])
        }
        holder.recyclerView?.adapter = adapter
    }

    override fun getItemCount(): Int = mData.size

    /**
     * The default does nothing, so before selectGift is called a click only changes the selection.
     */
    var listener: ((data: PartyWalletData) -> Unit) = {}

    fun selectGift(action: (data: PartyWalletData) -> Unit) {
        listener = action
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView? = itemView.findViewById(R.id.recycleview)
    }
}
