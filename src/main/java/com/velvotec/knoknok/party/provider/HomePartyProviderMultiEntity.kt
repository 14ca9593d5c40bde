/*
 * One list row. itemType starts as PARTY (1), partyData fills party rows and banner fills ACTIVE
 * rows.
 */
package com.velvotec.knoknok.party.provider

import com.velvotec.knoknok.party.data.BannerData
import com.velvotec.knoknok.party.data.PartyListData

class HomePartyProviderMultiEntity {
    var itemType = 1
    var partyData: PartyListData? = null
    var banner: List<BannerData>? = null

    companion object {
        const val PARTY = 1
        const val ACTIVE = 2
    }
}
