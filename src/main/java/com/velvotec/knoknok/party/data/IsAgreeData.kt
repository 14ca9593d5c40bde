/*
 * Immutable pair of a boolean result and a mic index.
 */
package com.velvotec.knoknok.party.data

data class IsAgreeData(val result: Boolean, val micIndex: Int)
