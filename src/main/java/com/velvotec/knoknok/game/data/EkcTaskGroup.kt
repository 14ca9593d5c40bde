/*
 * Integer codes for the task group that EkcTaskData.group carries.
 */
package com.velvotec.knoknok.game.data

enum class EkcTaskGroup(val value: Int) {
    Login(1),//登陆
    Game(2),
    Noviciate(3),
    Everyday(4),//每日任务
}
