package com.velvotec.knoknok.mine.data

/**
 * 加好友的枚举类
 */
enum class AddFriendWay(val value: Int) {

    /**
     * Each way is identified by its Int value, not by its position in the list.
     */
    MatchText(1),//匹配文字

    MatchVoice(2),//匹配语音

    Party(3),//语派

    Search(4),//搜索

    AddressBook(5),//通讯录

}
