/*
 * Reorders the adapter's friends in place, online ones first and each group by newest
 * lastMessageTime, then refreshes the list.
 */
package com.velvotec.knoknok.chat.ui

import com.velvotec.knoknok.chat.data.FriendData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.dataSort() {
    adapter.data.sortWith(
        compareByDescending<FriendData> { it.isOnline }.thenByDescending {
            it.lastMessageTime
        }
    )

    // Sorting runs on the caller's dispatcher; only the adapter notification is moved to Main.
    withContext(Dispatchers.Main) {
        adapter.notifyDataSetChanged()
    }
}
