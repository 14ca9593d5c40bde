/*
 * Supported chains, each with an Int code and display text.
 */
package com.velvotec.knoknok.login.data

enum class WalletType(val value:Int,val text:String) {
    APTOS(1,"Aptos"),
    BSC(2,"BSC"),
    POLYGON(3,"Polygon");
}
