/*
 * Builds party appointment share URLs on the server's base address.
 */
package com.velvotec.knoknok.common

import android.net.Uri
import com.velvotec.knoknok.common.net.NetConstant

/**
 * Share links of scheduled parties.
 */
object ShareStringUtils {

    fun getPartyAppointmentShareLink(partyId: Int) =
        "${NetConstant.BASE_URL}/share/appointment?partyId=$partyId"

    /**
     * Adds the name and avatar to the appointment link, each URI-encoded, so "A B" becomes A%20B;
     * null values become empty.
     */
    fun getAppointmentPartyShareLink(partyId: Int, userName: String?, avatar: String?) =
        getPartyAppointmentShareLink(partyId) + "&userName=" + Uri.encode(userName.orEmpty()) +
                "&avatar=" + Uri.encode(avatar.orEmpty())
}
