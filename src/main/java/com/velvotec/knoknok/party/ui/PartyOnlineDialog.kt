package com.velvotec.knoknok.party.ui

/**
 * 在线用户弹窗：PartyActivity 以此名打开的就是 PartyOnlineUserDialog
 */
typealias PartyOnlineDialog = PartyOnlineUserDialog
