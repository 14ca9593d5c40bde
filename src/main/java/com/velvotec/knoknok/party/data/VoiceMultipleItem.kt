/*
 * Wraps one VoiceRvData as a typed list entry so a multi-type adapter can choose a layout by
 * itemType; VoiceType lists two mode values.
 */
package com.velvotec.knoknok.party.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class VoiceMultipleItem(itemType: Int, voiceRvData: VoiceRvData) : MultiItemEntity {
    /**
     * The default of 1 is always replaced in init by the constructor's itemType.
     */
    override var itemType: Int = 1
    lateinit var voiceRvData: VoiceRvData

    init {
        this.itemType = itemType
        this.voiceRvData = voiceRvData
    }

    /**
     * 模式
     */
    enum class VoiceType(var value: Int) {
        Three(1), Five(2)
    }
}
