/*
 * value holds the int form: H5 1, Active 2, Party 3.
 */
package com.velvotec.knoknok.party.data

enum class BannerType(val value: Int) {
    H5(1), Active(2), Party(3)
}
