/*
 * Carries one user's profile as a data class, so equality, hashing, copy and toString all derive
 * from every constructor property. Only avatar, uid and isChangeUid are var and can be reassigned,
 * while datingPurposeList and userPicInfoList are mutable lists whose contents can change.
 */
package com.velvotec.knoknok.bean.user

/**
 * Only sociatyUser and servenVipResidueDays are nullable; every other property needs a non-null
 * value at construction.
 */
data class UserInfoData(
    val age: Int,
    val attentStatus: Int,//关注状态
    var avatar: String,
    val behaviourPicList: List<String>,
    val birthday: Int,
    val city: String,
    val country: String,
    val datingPurposeList: MutableList<Int>,
    val distance: String,
    val enShort: String,
    val gender: Int,
    val interestList: List<Interest>,
    val introductions: String,
    val isGreeting: Int,
    val isInParty: Int,
    val isOnline: Int,
    val onlineTime: Long,
    val partyId: Int,
    val userCareerInfo: UserCareerInfo,
    val userExtendInfo: UserExtendInfo,
    val userId: Int,
    val userName: String,
    val userPoints: Float,
    val userPicList: List<String>,
    val userSchoolInfo: UserSchoolInfo,
    val joinDays: Int,
    val friendDate: Long,
    val onlineNotification: Int,
    val userPicInfoList: MutableList<UserPic>,
    val isVip: Int,
    val userAvatar: avatarData,
    val sociatyUser: SociatyUser?,
    val servenVipResidueDays: Int?,
    var uid: String,
    var isChangeUid: Int
)
