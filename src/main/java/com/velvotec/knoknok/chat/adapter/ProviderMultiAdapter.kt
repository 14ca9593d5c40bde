package com.velvotec.knoknok.chat.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.velvotec.knoknok.chat.adapter.provider.ItemAudioProvider
import com.velvotec.knoknok.chat.adapter.provider.ItemDynamicImageProvider
import com.velvotec.knoknok.chat.adapter.provider.ItemDynamicTextProvider
import com.velvotec.knoknok.chat.adapter.provider.ItemImageProvider
import com.velvotec.knoknok.chat.adapter.provider.ItemTextProvider
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity

/**
 * UpFetchModule adds loading of older messages when the list is pulled from the top.
 */
class ProviderMultiAdapter : BaseProviderMultiAdapter<ChatProviderMultiEntity>(), UpFetchModule {
    init {
        addItemProvider(ItemTextProvider())
        addItemProvider(ItemImageProvider())
        addItemProvider(ItemAudioProvider())
        addItemProvider(ItemDynamicTextProvider())
        addItemProvider(ItemDynamicImageProvider())
    }


    /**
     * The item's own itemType picks the provider, so every entity's itemType must match the type
     * of one of the providers registered above.
     */
    override fun getItemType(data: List<ChatProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }

}
