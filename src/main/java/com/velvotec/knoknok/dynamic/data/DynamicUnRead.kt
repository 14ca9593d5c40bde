package com.velvotec.knoknok.dynamic.data

/**
 *@description:动态未读接口数据类
 */
data class DynamicUnRead(
    val avatar: String,//当前登录人头像
    val count: Int,//未读消息数量
    val unreadMoment: Int//是否有未读动态
)
