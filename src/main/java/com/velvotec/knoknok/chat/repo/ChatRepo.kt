/*
 * Thin layer between ChatViewModel and ChatApi. Each method runs one API call through
 * BaseRepository.executeResp and hands it the caller's StateLiveData. Results are published there
 * rather than returned.
 */
package com.velvotec.knoknok.chat.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.data.FriendUpDateData

class ChatRepo(private val service: ChatApi) : BaseRepository()  {

    /**
     * The parameter order differs from ChatApi.getFriend, since isCount and userName come before
     * pageSize. The lambda reorders them, so callers must follow this signature and not the API's.
     */
    suspend fun getFriend(searchUserId:String,attentStauts:Int,pageIndex:Int,isCount:Int?,userName:String?,pageSize:Int,stateLiveData: StateLiveData<List<FriendData>>) {
       executeResp( {  service.getFriend(searchUserId,attentStauts,pageIndex,pageSize,userName,isCount)},stateLiveData)
    }

    suspend fun getFriendDataSync(syncDate:Long,stateLiveData: StateLiveData<List<FriendUpDateData>>) {
        executeResp( {  service.getFriendDataSync(syncDate)},stateLiveData)
    }

    suspend fun inviteFriend(inviteUserId:Int,stateLiveData: StateLiveData<Boolean>) {
        executeResp( {  service.inviteFriend(inviteUserId)},stateLiveData)
    }
}
