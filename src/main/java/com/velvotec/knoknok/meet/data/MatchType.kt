/*
 * Pairs each constant with an integer: Text is 1, Voice 2.
 */
package com.velvotec.knoknok.meet.data

enum class MatchType(val value:Int) {
    Text(1),Voice(2)
}
