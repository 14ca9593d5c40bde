/*
 * Login modes, each identified by the integer held in value.
 */
package com.velvotec.knoknok.login.repo

enum class LoginMethod(val value: Int) {
    Nor(1),
    Email(2),
    Facebook(3),
}
