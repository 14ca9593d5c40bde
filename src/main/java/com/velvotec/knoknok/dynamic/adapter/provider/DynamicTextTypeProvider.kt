/*
 * Binds posts of the text type to item_dynamic_text; all of the binding comes from the base
 * provider.
 */
package com.velvotec.knoknok.dynamic.adapter.provider

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.dynamic.adapter.DynamicProviderMultiEntity
import com.velvotec.knoknok.dynamic.data.PublishType

class DynamicTextTypeProvider(showUserLiveData: MutableLiveData<Int>) :
    DynamicTypeProvider(showUserLiveData) {
    /**
     * Type key that routes items of the text publish type to this provider.
     */
    override fun getType(): Int {
        return PublishType.Text.value
    }

    override fun getLayout(): Int {
        return R.layout.item_dynamic_text
    }

    /**
     * Only delegates, so any text binding must come from DynamicTypeProvider.
     */
    override fun convert(helper: BaseViewHolder, item: DynamicProviderMultiEntity) {
        super.convert(helper, item)
    }
}
