/*
 * Holds one party list entry with host, member and appointment fields; only the appointment count
 * and the user's appointment flag are var, so they can change in place.
 */
package com.velvotec.knoknok.party.data

import com.velvotec.knoknok.common.utils.TimeUtils

data class PartyListData(
    val distance: String,
    val emoji: String,
    val inExposure: Int,
    val name: String,
    val onlineUserAvatarList: List<String>,
    val onlineUserInfoList: List<OnlineUserInfo>,
    val partyClazzName: String,
    val partyId: Int,
    val partyUserCount: Int,
    val userAvatar: String,
    val userAvatarList: List<String>,
    val userId: Int,
    val userName: String,
    val userRelation: Int,
    val partyType: Int,
    val appointmentTime: String,
    var appointmentUserCount: Int,
    var userIsAppointment: Int,
){
    /**
     * A getter, so the time is formatted again on every read.
     */
    val appointmentTime1: String get() {
        return TimeUtils.gmtString2String(appointmentTime, format = "yyyy-MM-dd HH:mm:ss z")
    }
    }
