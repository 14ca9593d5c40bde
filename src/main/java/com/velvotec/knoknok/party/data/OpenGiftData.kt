/*
 * Mutable holder of one gold amount, an Int that can be reassigned.
 */
package com.velvotec.knoknok.party.data

data class OpenGiftData (var gold: Int)
