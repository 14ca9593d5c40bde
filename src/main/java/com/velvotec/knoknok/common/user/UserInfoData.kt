/*
 * Holds one user's full profile as an immutable value. UserManager stores the latest instance
 * through setUserInfoData and only hands it to observers when refreshUserInfo runs.
 */
package com.velvotec.knoknok.common.user

/**
 * Every property is non-null and has no default, so each one must be supplied. Flags such as
 * isOnline and isVip are Ints rather than Booleans.
 */
data class UserInfoData(
    val age: Int,
    val attentStatus: Int,
    val avatar: String,
    val behaviourPicList: List<String>,
    val birthday: Int,
    val city: String,
    val country: String,
    val datingPurposeList: List<Int>,
    val distance: String,
    val enShort: String,
    val gender: Int,
    val interestList: List<Interest>,
    val introductions: String,
    val isGreeting: Int,
    val isInParty: Int,
    val isOnline: Int,
    val onlineTime:Long,
    val partyId: Int,
    val userCareerInfo: UserCareerInfo,
    val userExtendInfo: UserExtendInfo,
    val userId: Int,
    val userName: String,
    val userPoints:Float,
    val userPicList: List<String>,
    val userSchoolInfo: UserSchoolInfo,
    val joinDays:Int,
    val friendDate:Long,
    val onlineNotification:Int,
    val userPicInfoList:List<UserPic>,
    val isVip:Int,
    val userAvatar: avatarData,
)
