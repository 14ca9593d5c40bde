/*
 * Passes each refreshed FCM token to a shared LiveData; postValue allows this call off the main
 * thread.
 */
package com.velvotec.knoknok.common

import com.google.firebase.messaging.FirebaseMessagingService
import com.velvotec.knoknok.manger.WholeManager

/** Receives the FCM push token; MainActivity sends each new one to the server. */
class FCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        WholeManager.getInstance().onFcmTokenChangeLiveData.postValue(token)
    }
}
