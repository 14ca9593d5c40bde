package com.velvotec.knoknok.game.data

/**
 * Enum-like fields hold raw Ints that are compared with each enum's value. Only current is
 * mutable, so progress can be updated in place.
 */
data class EkcTaskData(
    var current: Int,//当前次数
    val award: Float,//奖励
    val awardType: Int,//奖励类型
    val ekcTarget: Int,//目标次数
    val group: Int,//所属大类，见EkcTaskGroup
    val receiveStatus: Int,//领取状态，见EkcTaskReceiveStatus
    val ruleTypeId: Int,//规则id
    val type: Int,//奖励规则类型, 1:游戏, 2:社交
    val rate: Int,//完成率
)
