/*
 * Defines the app's single Room database, with the FriendEntity table at schema version 1, reached
 * through friendDao. It is built once, on first use of getDBInstance or DBInstance, from the
 * application context into a database named knoknok.
 */
package com.velvotec.knoknok.base

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velvotec.common.AppGlobals
import com.velvotec.knoknok.chat.data.FriendDao
import com.velvotec.knoknok.chat.data.FriendEntity

@Database(
    entities = [FriendEntity::class], version = 1
)

abstract class BaseDataBase : RoomDatabase() {

    abstract val friendDao: FriendDao

    companion object {
        @Volatile
        private var instance: BaseDataBase? = null

        val DBInstance: BaseDataBase @JvmName("dbInstance") get() = getDBInstance()

        fun getDBInstance(): BaseDataBase {
            if (null == instance) {
                // The volatile field lets the outer check skip the lock once the database is
                // built. The inner check stops two racing threads from both building it.
                synchronized(BaseDataBase::class) {
                    if (null == instance) {
                        // Queries are allowed on the main thread, so DAO calls may block the UI.
                        instance = Room.databaseBuilder(
                            AppGlobals.getApplication(),
                            BaseDataBase::class.java, "knoknok"
                        )
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
