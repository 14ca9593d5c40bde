/*
 * Mutable pairing of a numeric user id with a GiftData value.
 */
package com.velvotec.knoknok.party.data

data class InteractionData(var userId: Int, var data: GiftData)
