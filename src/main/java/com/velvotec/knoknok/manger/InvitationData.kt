/*
 * Generic type-plus-payload envelope whose toString serializes the whole object to JSON with a new
 * Gson on each call.
 */
package com.velvotec.knoknok.manger

import com.google.gson.Gson

/**
 * Content of an RTM call invitation; toString gives the JSON that is sent.
 */
class InvitationData<T> {
    var type: Int = 0
    var data: T? = null

    override fun toString(): String = Gson().toJson(this)
}
