/*
 * One user picture record, kept by UserInfoData in a mutable list.
 */
package com.velvotec.knoknok.bean.user

data class UserPic(
    val picType: Int,
    val picUrl: String,
    val userPicId: Int
)
