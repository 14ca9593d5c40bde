/*
 * Holds one face module. Only isBuy and isChoose can change after creation, and url and color
 * default to empty.
 */
package com.velvotec.knoknok.mine.data

data class FaceModuleData(val gold: Int, var isBuy: Int, var isChoose: Int, val moduleId: Int
                          , val recommended: Int, val type: Int, val url:String? = "",
                          val group:Int = 0, val color:String? = "")
