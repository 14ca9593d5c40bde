/*
 * Forwards each MainApi call through the inherited executeResp, paired with a StateLiveData
 * supplied by the caller. Every method returns nothing, so that live data is the caller's only way
 * back to the result.
 */
package com.velvotec.knoknok.main.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.main.data.ContactsComparData
import com.velvotec.knoknok.main.data.UserInviteIndexData
import okhttp3.RequestBody

/**
 * MainApi comes in through the constructor, so any implementation can be passed in.
 */
class MainRepo(private val service: MainApi) : BaseRepository() {
    suspend fun report(
        body: RequestBody,
        stateLiveData: StateLiveData<Boolean>
    ) {
        // The request is passed as a lambda rather than called here, so the network call runs only
        // when executeResp invokes it.
        executeResp(
            { service.report(body) },
            stateLiveData
        )
    }

    suspend fun contactsCompare(
        body: RequestBody,
        stateLiveData: StateLiveData<List<ContactsComparData>>
    ) {
        executeResp(
            { service.contactsCompare(body) },
            stateLiveData
        )
    }

    suspend fun contactsIgnore(
        mobile: String,
        stateLiveData: StateLiveData<Boolean>
    ) {
        executeResp(
            { service.contactsIgnore(mobile) },
            stateLiveData
        )
    }

    /**
     * The live data is typed with a nullable payload to match MainApi, whose invite index response
     * may carry null data.
     */
    suspend fun userInviteIndex(stateLiveData: StateLiveData<UserInviteIndexData?>) {
        executeResp({ service.userInviteIndex() }, stateLiveData)
    }

    suspend fun inputInviteCode(
        inviteCode: String,
        uuid: String,
        stateLiveData: StateLiveData<Boolean>
    ) {
        executeResp({ service.inputInviteCode(inviteCode, uuid) }, stateLiveData)
    }
}
