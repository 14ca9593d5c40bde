/*
 * Login methods with fixed Int codes; the chain codes differ from WalletType's, for example Aptos
 * is 5 here but 1 there.
 */
package com.velvotec.knoknok.login.data

enum class LoginMethod(val value:Int) {
    Phone(1),
    Facebook(2),
    Ios(3),
    Polygon(4),
    Aptos(5),
    BSC(6);
}
