/*
 * Adapter for the party home list. getItemType reads each row's itemType, so PARTY rows go to
 * PartyTypeProvider and ACTIVE rows to ActiveTypeProvider. LoadMoreModule adds paging.
 */
package com.velvotec.knoknok.party.provider

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velvotec.common.livedata.SingleLiveData

class HomePartyMultiAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val liveData: SingleLiveData<Int>
) : BaseProviderMultiAdapter<HomePartyProviderMultiEntity>(),
    LoadMoreModule {
    init {
        addItemProvider(PartyTypeProvider())
        // Only the banner provider needs the lifecycle owner and the shared liveData.
        addItemProvider(ActiveTypeProvider(lifecycleOwner, liveData))
    }

    override fun getItemType(data: List<HomePartyProviderMultiEntity>, position: Int): Int {
        return data[position].itemType
    }
}
