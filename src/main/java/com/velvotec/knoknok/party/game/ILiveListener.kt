package com.velvotec.knoknok.party.game

/**
 * @desc  该项目管理程序的监听
 * */
interface ILiveListener {
    //麦位用户的更新(业务管理)
    fun onLiveRoomUserUpdate(roomID:String,isConnectionSuccess:Boolean)
}
