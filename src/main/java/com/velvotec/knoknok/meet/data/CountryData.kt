/*
 * Data record; only isSelect is mutable and starts as false.
 */
package com.velvotec.knoknok.meet.data

data class CountryData(val countryId:Int,val name:String,val icon:String,val enShort:String,var isSelect:Boolean = false,val iconGlobal:Int)
