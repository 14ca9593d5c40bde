/*
 * Handles the camera screen's result. On RESULT_OK it switches the input area to image mode,
 * previews the returned file with rounded corners and starts compressing it.
 */
package com.velvotec.knoknok.chat.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.velvotec.common.utils.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

internal class TakePhoneLauncherCallback(private val activity: ChatActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.inputUiChange(ChatActivity.UiChangeType.Image)
            // The extra holds a plain file path, so it is wrapped with File and Uri.fromFile
            // rather than parsed as a URI string.
            val uri = result.data?.getStringExtra("image_uri")
            if (uri != null) {
                val fileUri = Uri.fromFile(File(uri))
                ImageLoader.loadRoundImage(activity, fileUri, activity.mBinding.ivChatSelf, 6)
                activity.lubanCompress(uri, 0)
            }
        }
        // Runs for every result, including a cancelled one, and re-checks the keyboard toggle
        // after 500 ms.
        activity.lifecycleScope.launch {
            delay(500)
            activity.mBinding.rootKeyBoard.ivKeyBoard?.isChecked = true
        }
    }

}
