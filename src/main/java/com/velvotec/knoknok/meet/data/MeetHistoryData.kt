/*
 * Implements SectionEntity so records can fill sectioned lists.
 */
package com.velvotec.knoknok.meet.data

import com.chad.library.adapter.base.entity.SectionEntity

data class MeetHistoryData(var peerUserName:String = "",var peerUserAvatar:String = "",var createTime:Long=0,var duration:Int=0,var peerUserId:Int=0,var relation:Int=0,var headerTitle:String="") : SectionEntity{
    /**
     * A blank headerTitle, including the default, marks a normal item.
     */
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()


}
