/*
 * Binds posts of the image type to their own layout, after the base provider fills the shared
 * parts. It then lays the post's pictures out in a three-column grid that is rebuilt on every
 * bind.
 */
package com.velvotec.knoknok.dynamic.adapter.provider

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.dynamic.adapter.DynamicItemImageAdapter
import com.velvotec.knoknok.dynamic.adapter.DynamicProviderMultiEntity
import com.velvotec.knoknok.dynamic.data.PublishType
import com.velvotec.knoknok.widget.ClickRecycleView

class DynamicImageTypeProvider(showUserLiveData: MutableLiveData<Int>) :
    DynamicTypeProvider(showUserLiveData) {
    /**
     * Type key that routes items of the image publish type to this provider.
     */
    override fun getType(): Int {
        return PublishType.Image.value
    }

    override fun getLayout(): Int {
        return R.layout.item_dynamic_image
    }

    override fun convert(helper: BaseViewHolder, item: DynamicProviderMultiEntity) {
        super.convert(helper, item)
        val imageRecyclerView = helper.getView<ClickRecycleView>(R.id.imageRecyclerView)
        // A new grid manager and a new adapter are attached on each bind, so a recycled row never
        // keeps the previous post's grid.
        imageRecyclerView.layoutManager = GridLayoutManager(context, 3)
        val dynamicItemImageAdapter = DynamicItemImageAdapter()
        imageRecyclerView.adapter = dynamicItemImageAdapter
        // When either data or pics is null, null is passed straight to setList.
        dynamicItemImageAdapter.setList(item.data?.pics)
    }
}
