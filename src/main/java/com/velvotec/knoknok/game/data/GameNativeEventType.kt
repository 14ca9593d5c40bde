package com.velvotec.knoknok.game.data

/**
 * Describe: 原生与H5枚举类型
 */


enum class GameNativeEventType (val value: Int){


    // H5事件类型
    /**
     * 游戏加载成功
     */
    GameLoadSuc(1),
    /**
     * 游戏加载失败
     */
    GameLoadFail(2),
    /**
     * 游戏开始
     */
    GameStart(3),
    /**
     * 游戏暂停
     */
    GamePause(4),
    /**
     * 游戏结束
     */
    GameEnd(5),
    /**
     * 打开游戏内的设置面板
     */
    GameSettings(6),

    /**
     * Native事件类型
     */
    /**
     * 打开设置面板
     */
    NativeSettings(101),

    /**
     * 继续游戏
     */
    NativeContinue(102),

    /**
     * 游戏结束，退出游戏
     */
    NativeEnd(103),

    /**
     * 设置静音
     */
    NativeMute(104),

    /**
     * 取消静音
     */
    CancelNativeMute(105)



}
