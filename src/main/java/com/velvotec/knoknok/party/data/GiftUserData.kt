/*
 * Pairs a LiveStream with a selection flag; both can be reassigned in place.
 */
package com.velvotec.knoknok.party.data

import com.velvotec.knoknok.party.game.data.LiveStream

data class GiftUserData(var isSelect: Boolean, var data: LiveStream)
