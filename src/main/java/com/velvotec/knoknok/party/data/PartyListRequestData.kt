/*
 * Party list query parameters; defaults request page 1 with 10 entries.
 */
package com.velvotec.knoknok.party.data

data class PartyListRequestData(
    var enShort: String = "",
    var pageIndex: Int = 1,
    var pageSize: Int = 10,
    var searchAppointmentParty: Int = 1,
    var searchUserId: Int = 0
)
