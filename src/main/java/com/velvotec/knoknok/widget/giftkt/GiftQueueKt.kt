/*
 * Queues pending gifts grouped by id, keeping the order in which ids first arrived. A repeat of an
 * id that is already waiting is merged into the queued entry. removeTop hands out the oldest group
 * first. add and removeTop are synchronized on the queue; isEmpty is not.
 */
package com.velvotec.knoknok.widget.giftkt

import java.util.LinkedHashMap

/**
 * 礼物队列
 */
class GiftQueueKt<T> where T : GiftModel {
    /**
     * LinkedHashMap keeps the order keys were inserted, so getTopList finds the earliest id that
     * is still pending.
     */
    private val queue: LinkedHashMap<String, MutableList<T>> = LinkedHashMap()

    private fun getList(key: String): MutableList<T>? {
        return queue[key]
    }

    @Synchronized
    fun removeTop(): T? {
        if (queue.isEmpty()) return null
        val topList: MutableList<T> = getTopList()?:return null
        val t: T?
        if (topList.size > 0) {
            t = topList.removeAt(0)
        }
        else {
            t = null
        }
        // An emptied group's key is removed, so the next call moves on to the next id. A later add
        // of that id then starts a new group at the end.
        if (topList.size == 0)
            if (t != null) {
                queue.remove(t.id)
            }
        return t
    }

    @Synchronized
    fun add(t: T) {
       val list = getList(t.id)
        if (list != null) {
            //不为空，整合
           var isHava = false
            // Each key's list holds only gifts with that id, so the first element matches. It
            // receives the new gift's count through addCount.
            for (curModel in list) {
                if (curModel.id == t.id) {
                    curModel.addCount(t.giftCount)
                    isHava = true
                    break
                }
            }
            if (!isHava) {
                list.add(t)
            }
        }
        else {
            //为空
            val listValue = mutableListOf<T>()
            listValue.add(t)
            queue[t.id] = listValue
        }
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }

    /**
     * Returns the first entry's list, or null when the queue has no keys.
     */
    private fun getTopList(): MutableList<T>? {
        for (entry in queue) {
            return entry.value
        }
        return null
    }
}
