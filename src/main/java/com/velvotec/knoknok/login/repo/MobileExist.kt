/*
 * Integer status codes for a mobile-number check, compared through value.
 */
package com.velvotec.knoknok.login.repo

//1未设置过密码，2.设置过密码，
enum class MobileExist(val value: Int) {
    No(0),
    NoSet(1),
    Set(2),
}
