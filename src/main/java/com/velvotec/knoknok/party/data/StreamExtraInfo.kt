/*
 * Holds a stream's mutable camera flag and a mic index, which defaults to -1.
 */
package com.velvotec.knoknok.party.data

data class StreamExtraInfo(var isEnableCamera: Boolean, var micIndex: Int = -1) {
}
