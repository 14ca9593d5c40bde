/*
 * Feeds a load-more list of DynamicProviderMultiEntity rows, each drawn by one of three item
 * providers chosen by the row's itemType. All three providers receive the same showUserLiveData,
 * so any of them can write to one shared LiveData. Child-view taps go first to the provider that
 * owns the row and then to any item-child click listener set on the adapter, and both receive the
 * same data index.
 */
package com.velvotec.knoknok.dynamic.adapter

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.dynamic.adapter.provider.DynamicImageTypeProvider
import com.velvotec.knoknok.dynamic.adapter.provider.DynamicNowImageTypeProvider
import com.velvotec.knoknok.dynamic.adapter.provider.DynamicTextTypeProvider

class DynamicAdapter(showUserLiveData: MutableLiveData<Int>)
    : BaseProviderMultiAdapter<DynamicProviderMultiEntity>(), LoadMoreModule {

    /**
     * Returns the row's own itemType, which must equal the type of one of the providers added in
     * init, because the provider is looked up by this value (see getItemProvider below).
     */
    override fun getItemType(data: List<DynamicProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Adds one provider per row type, then registers ivMore and ivAvatar as child click ids on the
     * adapter.
     */
    init {
        addItemProvider(DynamicTextTypeProvider(showUserLiveData))
        addItemProvider(DynamicImageTypeProvider(showUserLiveData))
        addItemProvider(DynamicNowImageTypeProvider(showUserLiveData))
        addChildClickViewIds(R.id.ivMore)
        addChildClickViewIds(R.id.ivAvatar)
    }

    /**
     * Replaces the base child-click binding. Each child id reported by this view type's provider
     * gets a click listener, and long-click listeners are added only while no item-child
     * long-click listener is set on the adapter.
     */
    override fun bindChildClick(viewHolder: BaseViewHolder, viewType: Int) {
        val baseItemProvider = getItemProvider(viewType)
        if (baseItemProvider != null) {
            baseItemProvider.getChildClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.apply {
                    if (!isClickable) {
                        isClickable = true
                    }
                    setOnClickListener { v ->
                        val position =  viewHolder.adapterPosition
                        // adapterPosition is NO_POSITION while the holder is being removed or the
                        // data is changing, so the tap is dropped here instead of indexing data
                        // with -1.
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        // Subtracts the header views to get the data index; with one header,
                        // adapter position 3 maps to data[2].
                        val realPos = position - headerLayoutCount
                        baseItemProvider.onChildClick(viewHolder, v, data[realPos], realPos)
                        // The adapter-level listener, if one is set, runs after the provider and
                        // gets the same data index.
                        getOnItemChildClickListener()?.onItemChildClick(this@DynamicAdapter, v, realPos)
                    }
                }
            }
            // If an item-child long-click listener is set on the adapter, none of these ids gets a
            // provider long-click listener here.
            if (getOnItemChildLongClickListener() == null) {
                baseItemProvider.getChildLongClickViewIds().forEach { id ->
                    viewHolder.itemView.findViewById<View>(id)?.apply {
                        if (!isLongClickable) {
                            isLongClickable = true
                        }
                        setOnLongClickListener { v ->
                            val position = viewHolder.adapterPosition
                            if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                            val realPos = position - headerLayoutCount
                            // The value returned by onChildLongClick becomes the listener's
                            // result, which decides whether the long press is consumed.
                            baseItemProvider.onChildLongClick(viewHolder, v, data[realPos], realPos)
                        }
                    }
                }
            }
        }
    }

}
