package com.velvotec.knoknok.game.data

/**
 * These values must stay equal to EkcRecordType 1 to 8, since both describe the same tasks by
 * number.
 */
enum class EkcTask(val value: Int) {
    GameLogin(1),//登陆
    GameThreeMatch(2),//进行三次游戏
    GameThreeWin(3),//获得三次游戏胜利
    SocialTwelveFriends(4),//拥有超过12个活跃好友
    SocialBindEth(5),//绑定ETH钱包
    SocialThreeVoice(6),//完成3次语音匹配
    SocialThreeText(7),//完成3次文本匹配
    SocialPartyChat(8),//party聊天时长超过60分钟
}
