package com.velvotec.knoknok.party.data

import com.velvotec.knoknok.party.game.data.LiveStream

//成功后返回数据结构
data class SendGiftSuccessData(
    val zegoStream: LiveStream,//流动的方
    val amount: Int,//接受礼物的数量
    val giftData: GiftData,
    var code: Int//0：自己发送 1：收到其他人的礼物 2:其他人房间里的你的座位上的人发送人的获得的礼物
)
