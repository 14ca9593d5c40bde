/*
 * Two presence states; User starts each instance as Offline.
 */
package com.velvotec.knoknok.manger

enum class UserStatus {
    Online, Offline
}
