package com.velvotec.knoknok.manger

/**
 * value is the number sent inside AgoraTextMessage.type.
 */
enum class AgoraTextMessageType constructor(val value: Int) {

    /// 普通文本
    Text(0),

    //正在输入
    Inputting(1),

    //结束输入
    EndInputting(2),

    //清理消息
    Clear(3),

    //系统表情
    Emoji(4),

    //knoknok
    Knoknok(5),

    //检查用户信息
    CheckUserInfo(6),

    //匹配成功
    MatchSuccess(7),

    //关注状态
    FollowStatus(8)
}
