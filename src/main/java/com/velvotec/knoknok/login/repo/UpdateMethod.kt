/*
 * Password-update modes, each identified by the integer held in value.
 */
package com.velvotec.knoknok.login.repo

enum class UpdateMethod(val value: Int) {
    ForgetPsw(1),
    OldUserUpdate(2),
}
