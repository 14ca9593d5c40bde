/*
 * Two-constant enum whose integer codes can be turned back into constants.
 */
package com.velvotec.knoknok.party.data

enum class LiveUpdateType(var value: Int) {
    ADD(0),
    DELETE(1);


    companion object {
        /**
         * Maps 0 to ADD; every other code, such as 1 or 7, yields DELETE.
         */
        fun valueToEnum(value: Int): LiveUpdateType {
            return when (value) {
                0 -> ADD
                1 -> DELETE
                else -> DELETE
            }
        }
    }
}
