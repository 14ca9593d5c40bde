/*
 * Wraps the record-audio permission request in a flow that emits a single Boolean for whether it
 * was granted and then completes; on a grant, the activity sets up recording before the value is
 * sent.
 */
package com.velvotec.knoknok.chat.ui

import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ChatActivityGetAudioPermissions(private val activity: ChatActivity) {
    operator fun invoke():Flow<Boolean> = callbackFlow {
        // The PermissionX request is started on the main dispatcher.
        withContext(Dispatchers.Main){
            PermissionX.init(activity)
                .permissions("android.permission.RECORD_AUDIO")
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted){
                        activity.initRecord()
                    }
                    offer(allGranted)
                    // Closing the channel right after the one offer ends the flow for collectors.
                    channel.close()
                }
        }
        // Suspends the producer until the callback closes the channel; callbackFlow fails without
        // this call.
        awaitClose{}
    }
}
