/*
 * Wraps a single mobile number string in its own type.
 */
package com.velvotec.knoknok.main.data

data class MobileData(
        val mobile: String
)
