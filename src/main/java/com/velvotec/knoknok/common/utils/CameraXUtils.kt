/*
 * Checks the back camera's hardware capability through its Camera2 characteristics.
 */
package com.velvotec.knoknok.common.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.velvotec.common.AppGlobals

object CameraXUtils {

    /**
     * Whether the back camera reports hardware level 3 (it can run preview, image and video
     * capture together).
     */
    fun isBackCameraLevel3Device(cameraProvider: ProcessCameraProvider): Boolean {
        // If CameraX knows no back camera, the answer is false before Camera2 is asked.
        if (!cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) return false
        val manager = AppGlobals.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Reads the characteristics of every camera id and is true if any back-facing one reports
        // level 3, so a second back lens alone can make it true.
        return manager.cameraIdList.map { manager.getCameraCharacteristics(it) }.any {
            it.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK &&
                    it.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3
        }
    }
}
