/*
 * Maps gender choices to integer codes, with Both as 0.
 */
package com.velvotec.knoknok.manger

enum class GenderType(val value: Int){
    Man(1),
    Woman(2),
    Both(0)
}
