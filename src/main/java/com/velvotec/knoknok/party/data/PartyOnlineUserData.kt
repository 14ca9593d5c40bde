/*
 * One row of a sectioned online user list, either a user or a header.
 */
package com.velvotec.knoknok.party.data

import com.chad.library.adapter.base.entity.SectionEntity

data class PartyOnlineUserData(
    var avatar: String = "",
    var isVoice: Int = 0,
    var isOnline: Int = 0,
    var userName: String = "",
    var userId: Int = 0,
    var attentStatus: Int = 0,
    val index: Int = -1,
    var headerTitle: String = "",
):SectionEntity{
    /**
     * An empty or whitespace-only headerTitle, the default, means the row is not a header.
     */
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()
}
