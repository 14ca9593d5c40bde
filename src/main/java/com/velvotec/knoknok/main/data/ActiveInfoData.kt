/*
 * Immutable record of one activity: start time, cover, text, sponsor and join flag, plus applicant
 * and participator lists that may be null.
 */
package com.velvotec.knoknok.main.data

data class ActiveInfoData(
        val activityStartTime: Long,
        val applicantCount: Int,
        val applicantList:List<Sponsor>?,
        val cover: String,
        val description:String ,
        val participatorList:List<Sponsor>?,
        val sponsor: Sponsor,
        val title: String,
        val isJoin: Int,
        val url: String
)
