package com.velvotec.knoknok.game.data

/**
 * Values 1 to 8 match EkcTask one for one. Values 9 and 10 add consumption records for KKC-mode
 * matches.
 */
enum class EkcRecordType(val value: Int) {
    Login(1),//登陆
    Complete3Matching(2),//完成3次游戏匹配
    Win3Games(3),//赢得3次游戏
    Have12Friends(4),//拥有超过12个活跃好友
    BindETHWallet(5),//绑定ETH钱包
    Complete3VoiceMatching(6),//完成3次语音匹配
    Complete3TextMatches(7),//完成3次文本匹配
    ChatAtPartyFor60Minutes(8),//party聊天时长超过60分钟
    ConsumptionOfPracticeMatch(9),//KKC模式下练习赛
    TokenDuelConsumption(10),//KKc模式下对战赛
}
