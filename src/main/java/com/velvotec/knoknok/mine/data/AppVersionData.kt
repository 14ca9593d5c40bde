/*
 * Carries one version record: its number, update text, url and force-update value.
 */
package com.velvotec.knoknok.mine.data

data class AppVersionData(
    val appVersionId: Int,
    val applicationClient: Int,
    val currentVersion: Int,
    val forceUpdate: Int,
    val lang: Int,
    val text: String,
    val url: String
)
