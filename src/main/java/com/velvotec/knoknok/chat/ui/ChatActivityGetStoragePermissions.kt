/*
 * Requests read access to external storage and reports the outcome through a producer scope the
 * caller supplies. On a grant, the view model loads all albums before true is sent, and the
 * channel is then closed after that single value.
 */
package com.velvotec.knoknok.chat.ui

import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.channels.ProducerScope

class ChatActivityGetStoragePermissions(private val activity: ChatActivity,private val scope:ProducerScope<Boolean>){
    fun request(){
        PermissionX.init(activity)
            .permissions("android.permission.READ_EXTERNAL_STORAGE")
            .request { allGranted, grantedList, deniedList ->
                if (allGranted){
                    activity.mViewModel.getAllAlbum(activity)
                }
                scope.offer(allGranted)
                scope.channel.close()
            }
    }
}
