/*
 * Supplies two fixed image pages, the party_open_box and party_award images. Tapping a page calls
 * the listener with that page's position. The click lambda reads the listener field only when the
 * tap happens, so whichever listener select installed last is used, even one set after binding.
 */
package com.velvotec.knoknok.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvotec.knoknok.R

class BoxViewPagerAdapter(context: Context) : RecyclerView.Adapter<BoxViewPagerAdapter.ViewHolder>() {

    private var mInflater: LayoutInflater

    private var mData: MutableList<Int> = mutableListOf(R.mipmap.party_open_box,R.mipmap.party_award)

    val mContext: Context = context

    /**
     * Defaults to a no-op, so taps before select is called do nothing.
     */
    var listener:(Int)-> Unit = {}

    init {
        mInflater = LayoutInflater.from(context)
    }

    //item布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.box_viewpager_item, parent, false)
        return ViewHolder(view)
    }

    //绑定图片和点击事件
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image?.apply {
            setImageResource(mData[position])
            setOnClickListener {
                listener.invoke(position)
            }
        }
    }

    //返回子项个数
    override fun getItemCount(): Int {
        return mData.size
    }

    //自定义ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: AppCompatImageView? = itemView.findViewById(R.id.iv)
    }

    fun select(e:(Int)-> Unit){
        listener = e
    }

}
