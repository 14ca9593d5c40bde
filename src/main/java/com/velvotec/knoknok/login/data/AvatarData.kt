/*
 * Avatar entry with Int flags; only isBuy and isSelect can change after creation.
 */
package com.velvotec.knoknok.login.data

data class AvatarData(
    val avatarId:Int,
    val isRegister:Int,
    val price:Int,
    var isBuy:Int,
    val url:String,
    var isSelect:Boolean = false
)
