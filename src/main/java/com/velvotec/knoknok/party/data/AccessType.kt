/*
 * Each constant stores its int in value: Box 1, Lottery 2.
 */
package com.velvotec.knoknok.party.data

enum class AccessType(val value: Int) {
    Box(1), Lottery(2)
}
