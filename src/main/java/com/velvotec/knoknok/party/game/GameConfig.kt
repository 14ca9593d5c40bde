/*
 * Holds the string keys used for game message traffic. Keys starting with app_ are named APP_ and
 * keys starting with mg_ are named MG_. They are grouped into common keys and a draw-and-guess
 * group. It holds only constants and has no behaviour.
 */
package com.velvotec.knoknok.party.game

/**
 * As a Kotlin object with const vals, each key is reached as GameConfig.NAME with no instance, and
 * its value is inlined where it is used.
 */
object GameConfig {


    //====================通用===========
    //进入游戏界面，加入优先加入座位
    const val APP_COMMON_SELF_ROOM = "app_common_self_room"

    const val APP_COMMON_SELF_IN = "app_common_self_in"

    const val APP_COMMON_SELF_SEAT = "app_common_self_seat"

    const val APP_COMMON_SELF_KICK = "app_common_self_kick"

    //改变语音状态
    const val APP_COMMON_SELF_MICROPHONE = "app_common_self_microphone"

    //离开座位：
    const val APP_COMMON_SELF_READY = "app_common_self_ready"

    //离开房间
    const val APP_COMMON_SELF_END = "app_common_self_end"

    //打开或关闭背景音乐
    const val APP_COMMON_OPEN_BG_MUSIC = "app_common_open_bg_music"

    //打开或关闭游戏音效
    const val APP_COMMON_OPEN_SOUND = "app_common_open_sound"

    //打开或关闭震动
    const val APP_COMMON_OPEN_VIBRATE = "app_common_open_vibrate"

    //玩家状态改变：
    const val MG_COMMON_PLAYER_READY = "mg_common_player_ready"

    //进入游戏
    const val MG_COMMON_PLAYER_IN = "mg_common_player_in"


    //游戏状态变更：
    const val MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing"
    /**
     * The app_-prefixed counterpart of the player-playing key above, under the same state-change
     * heading.
     */
    const val APP_COMMON_SELF_PLAYING = "app_common_self_playing"

    //游戏是否结束：
    const val MG_COMMON_GAME_SETTLE = "mg_common_game_settle"

    //队长变化：
    const val MG_COMMON_PLAYER_CAPTAIN = "mg_common_player_captain"
    /**
     * The app_-prefixed counterpart of the captain key above, under the same captain-change
     * heading.
     */
    const val APP_COMMON_SELF_CAPTAIN = "app_common_self_captain"



    //准备：
    const val MG_COMMON_SELF_CLICK_READY_BTN = "mg_common_self_click_ready_btn"

    //取消准备
    const val MG_COMMON_SELF_CLICK_CANCEL_READY_BTN = "mg_common_self_click_cancel_ready_btn"

    //报名
    const val MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn"

    //取消报名
    const val MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn"

    //队长点击开始答题
    const val MG_COMMON_SELF_CLICK_START_BTN = "mg_common_self_click_start_btn"

    //答题词
    const val MG_COMMON_KEY_WORD_TO_HIT = "mg_common_key_word_to_hit"

    //游戏界面消息发送
    const val MG_COMMON_PUBLIC_MESSAGE = "mg_common_public_message"
    /**
     * The app_-prefixed key that sits beside the public message key under the message heading.
     */
    const val APP_COMMON_SELF_TEXT_HIT = "app_common_self_text_hit"

    //======================== 你画我猜 message ================
    //作画者变化
    const val MG_DG_PAINTING = "mg_dg_painting"

    /**
     * Draw-and-guess keys share the mg_dg_ prefix, and each constant's value matches its name in
     * lower case.
     */
    const val MG_DG_TOTALSCORE = "mg_dg_totalscore"
    const val MG_DG_SCORE = "mg_dg_score"
    const val MG_DG_SELECTING = "mg_dg_selecting"
    //数字表示错了几个答案
    const val MG_DG_ERRORANSWER = "mg_dg_erroranswer"

}
