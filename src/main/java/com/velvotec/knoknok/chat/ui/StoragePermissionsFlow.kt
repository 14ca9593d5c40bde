package com.velvotec.knoknok.chat.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * The flow emits whatever requestStoragePermissions sends into this producer; the request itself
 * must run on the main thread.
 */
private fun ChatActivity.storagePermissionsFlow() = callbackFlow {
    withContext(Dispatchers.Main) {
        // 请求存储权限
        requestStoragePermissions(this@callbackFlow)
    }
    // 保持通道打开，直到被关闭
    awaitClose()
}

/**
 * Asks for storage access and sends the single result into the given scope.
 */
private fun ChatActivity.requestStoragePermissions(scope: ProducerScope<Boolean>) =
    ChatActivityGetStoragePermissions(this, scope).request()
