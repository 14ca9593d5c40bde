/*
 * Fetches friend lists, friend updates and invites through the repository, reads local friend
 * records and lists device images for the UI. Most methods launch work on the IO dispatcher in
 * viewModelScope, so it is cancelled when the view model is cleared, and results reach observers
 * later through live data objects. Repository calls receive the live data to publish into; album
 * and database reads post their lists themselves.
 */
package com.velvotec.knoknok.chat

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.base.BaseDataBase.Companion.DBInstance
import com.velvotec.knoknok.chat.data.AlbumData
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.data.FriendUpDateData
import com.velvotec.knoknok.chat.repo.ChatRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel(
    private val repo: ChatRepo
) : BaseViewModel() {

    val friendLiveData = StateLiveData<List<FriendData>>()
    val inviteFriendLiveData = StateLiveData<Boolean>()
    val friendUpdateLiveData = StateLiveData<List<FriendUpDateData>>()
    val friendDataBaseLiveData = MutableLiveData<List<FriendData>>()
    val getAlbumLiveData = MutableLiveData<MutableList<AlbumData>>()

    fun getFriend(
        searchUserId: String,
        attentStauts: Int,
        pageIndex: Int,
        isCount: Int = 0,
        userName: String? = null,
        pageSize: Int = 50
    ) {
        // Results land in the shared friendLiveData, so a later page request replaces what
        // observers saw from an earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getFriend(
                searchUserId,
                attentStauts,
                pageIndex,
                isCount,
                userName,
                pageSize,
                friendLiveData
            )
        }
    }

    fun getFriendCallback(
        searchUserId: String,
        attentStauts: Int,
        pageIndex: Int,
        isCount: Int = 0,
        userName: String? = null,
        pageSize: Int = 50
    ): StateLiveData<List<FriendData>> {
        // A new holder per call keeps parallel requests, such as two pages, from overwriting each
        // other and leaves friendLiveData untouched; it is returned at once, before any result
        // exists.
        val stateLiveData: StateLiveData<List<FriendData>> = StateLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            repo.getFriend(
                searchUserId,
                attentStauts,
                pageIndex,
                isCount,
                userName,
                pageSize,
                stateLiveData
            )
        }
        return stateLiveData
    }

    fun getFriendDataSync(syncDate:Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getFriendDataSync(
                syncDate,
                friendUpdateLiveData
            )
        }
    }

    /**
     * 邀请好友
     * @param inviteUserId 用户ID。
     */
    fun inviteFriend(inviteUserId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.inviteFriend(inviteUserId, inviteFriendLiveData)
        }
    }

    fun getAllAlbum(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val albumList = mutableListOf<AlbumData>()
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null
            )
            // A null cursor skips the loop, so an empty list is posted; otherwise each image row
            // becomes one AlbumData in cursor order.
            while (cursor!=null&&cursor.moveToNext()) {
                //图片的绝对路径(_data)
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                //图片ID(_id)
                val imgId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                albumList.add(AlbumData(path, imgId))
            }
            cursor?.close()
            // postValue is used because this runs on an IO thread, where setting the value
            // directly is not allowed.
            getAlbumLiveData.postValue(albumList)
        }
    }

    /**
     * friendDao
     */
    fun insertAll(data: List<FriendData>) {
        // These DAO writes are fire-and-forget: they may still be running when the method returns,
        // so a getAllFriend call made straight after is not guaranteed to see them.
        viewModelScope.launch (Dispatchers.IO){
            DBInstance.friendDao.insertAll(data)
        }
    }
    fun insert(data: FriendData) {
        viewModelScope.launch (Dispatchers.IO){
            DBInstance.friendDao.insert(data)
        }
    }
    fun delete(data: FriendData) {
        viewModelScope.launch (Dispatchers.IO){
            DBInstance.friendDao.delete(data)
        }
    }

    /**
     * Unlike the other DAO methods, this runs on the caller's thread and returns the row directly,
     * or null when none is found.
     */
    fun getByUserId(userId: Int):FriendData?{
        return DBInstance.friendDao.getByUserId(userId)
    }

    fun update(data: FriendData) {
        viewModelScope.launch (Dispatchers.IO){
            DBInstance.friendDao.update(data)
        }
    }

    fun getAllFriend() {
        viewModelScope.launch(Dispatchers.IO) {
            var allFriend = DBInstance.friendDao.getAllFriend()
            // The list is posted from the background thread, and observers receive it on the main
            // thread.
            friendDataBaseLiveData.postValue(allFriend)
        }
    }
}
