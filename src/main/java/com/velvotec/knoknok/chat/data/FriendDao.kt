/*
 * Room DAO for the friend table: the inserts replace any row with the same userId, and reads
 * return one row or every row sorted newest message first.
 */
package com.velvotec.knoknok.chat.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 好友列表相关的DAO
 */

@Dao
interface FriendDao {

    /**
     * Only this insert suspends, while the other methods block, so they must be called off the
     * main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(friends: List<FriendData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(friend: FriendData)

    @Delete
    fun delete(friend: FriendData)

    @Update
    fun update(friend: FriendData)

    @Query("SELECT * FROM friend WHERE userId = :userId")
    fun getByUserId(userId: Int) : FriendData?

    @Query("DELETE FROM friend")
    fun deleteAll()

    @Query("SELECT * FROM friend ORDER BY lastMessageTime DESC")
    fun getAllFriend(): List<FriendData>
}
