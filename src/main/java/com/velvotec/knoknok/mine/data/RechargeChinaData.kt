/*
 * Pairs an id string with an integer price; both fields are read-only.
 */
package com.velvotec.knoknok.mine.data

data class RechargeChinaData(val id: String, val price: Int)
