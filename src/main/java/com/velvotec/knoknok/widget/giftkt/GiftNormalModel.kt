/*
 * A regular gift, shown by GiftLayout. Its type is always Gift.
 */
package com.velvotec.knoknok.widget.giftkt

/**
 * 普通礼物
 */
class GiftNormalModel : GiftModel() {
    var nickname: String? = null
    var giftUrl: String? = null
    var giftId = 0
    var giftName: String? = null
    var star = 0
    var userAvatarRes: String? = null

    /**
     * 礼物叠加数量
     */
    override var giftCount = 0
        private set

    override fun addCount(count: Int) {
        this.giftCount = count
    }

    override val type: Int
        get() = TYPE.Gift.value

    /**
     * Built from giftId alone, so the queue merges gifts with the same giftId even when their
     * senders differ.
     */
    override val id: String
        get() = giftId.toString()
}
