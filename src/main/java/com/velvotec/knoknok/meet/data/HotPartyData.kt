/*
 * Data record holding a single title string and nothing else.
 */
package com.velvotec.knoknok.meet.data

data class HotPartyData(val title:String)
