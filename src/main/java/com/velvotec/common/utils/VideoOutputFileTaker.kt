/*
 * Holds one mutable File reference, null unless passed at construction.
 */
package com.velvotec.common.utils

import java.io.File

internal class VideoOutputFileTaker(var file: File? = null)
