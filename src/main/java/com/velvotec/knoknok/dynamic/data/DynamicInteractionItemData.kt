package com.velvotec.knoknok.dynamic.data

/**
 * One interaction on a post; thumbnail and content may be null.
 */
data class DynamicInteractionItemData(
    val userInfo:DynamicUserInfo,
    val createTime:Long,
    val momentId:Long,
    val momentSocialType:Int,
    val thumbnail:String?,
    val content:String?
)
