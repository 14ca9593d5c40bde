/*
 * Pairs a Perform value with an Int mic index.
 */
package com.velvotec.knoknok.party.data

data class PerformResult(val perform: Perform, val micIndex: Int)
