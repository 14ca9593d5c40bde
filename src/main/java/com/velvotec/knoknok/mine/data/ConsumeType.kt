/*
 * Lists the kinds of spending, each with its own integer code.
 */
package com.velvotec.knoknok.mine.data

/**
 * Each constant has an explicit code, and no constant uses 3, so from PartyTicket on the ordinal
 * differs from value.
 */
enum class ConsumeType(val value: Int){
    Party(0),
    /**
     * 脉搏消耗
     */
    Poke(1),
    /**
     * 聊天消耗
     */
    Chat(2),
    PartyTicket(4),
    Raffle(5),
    Match(6),
    Speed(7),
    PartyInvite(8),
    /**
     * 组队匹配
     */
    MatchGender(9),
    Exposure(10),
    OpenBox(11),
    ShopAvatar(12),
    ChangeAvatar(13),
    ShopPartyTheme(14),
    /**
     * 抢金代理门票
     */
    GoldAgent(15),
    GameCoin(16),
    FaceModel(17),
    BuyNFT(18)

}
