/*
 * Mutable party history entry that serves as either a section header or a row for a sectioned list
 * adapter.
 */
package com.velvotec.knoknok.party.data

import com.chad.library.adapter.base.entity.SectionEntity

data class PartyHistoryData(
    var ownerUserName: String = "",
    var ownerUserAvatar: String = "",
    var ownerUserId: Int = 0,
    var partyName: String = "",
    var partyId: Int = 0,
    var createTime: Long = 0L,
    var duration: Int = 0,
    var headerTitle: String = ""
) : SectionEntity {
    /**
     * A title of only whitespace counts as blank, so that entry is treated as a row, not a header.
     */
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()
}
