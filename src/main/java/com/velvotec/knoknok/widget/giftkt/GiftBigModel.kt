/*
 * Holds the data for one big gift banner. id is derived from giftId, and addCount replaces the
 * count rather than adding to it, since giftCount can only be written through it.
 */
package com.velvotec.knoknok.widget.giftkt

class GiftBigModel: GiftModel() {
    var giftId = 0
    var bigType = 1
    override var giftCount = 0
        private set
    var giftUrl: String? = null
    var userAvatarRes: String? = null
    var giftName: String? = null
    var desc: String? = null
    var nickname: String? = null
    var currPartyId = 0
    var partyId = 0
    var isHost = false

    override val id: String
        get() = giftId.toString()

    override fun addCount(count: Int) {
        this.giftCount = count
    }

    override val type: Int
        get() = TYPE.BigGift.value
}
