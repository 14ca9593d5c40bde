/*
 * Seat direction inside PerformResult; the activity checks only for Down, so every other constant
 * counts as taking a seat.
 */
package com.velvotec.knoknok.party.data

// value is the isPerform flag sent to switch-user-perform: 1 takes a mic, 0 leaves it
enum class Perform(val value: Int) {
    Up(1), Down(0), UpNoVideo(1)
}
