/*
 * Pairs a face module with a flag marking whether it is the default.
 */
package com.velvotec.knoknok.mine.data

data class SelectFaceModule(
    val isDefault: Boolean,
    val data: FaceModuleData,
)
