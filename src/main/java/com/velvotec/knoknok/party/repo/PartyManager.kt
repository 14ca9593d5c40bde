/*
 * Keeps party state in one shared instance: the user's RoleType, the current ZegoStream list, and
 * a SingleLiveData<Boolean> that is exposed read-only for refreshing the appointment list.
 */
package com.velvotec.knoknok.party.repo

import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.knoknok.party.data.RoleType
import im.zego.zegoexpress.entity.ZegoStream
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

/**
 * 派对中的状态和资源管理
 */
class PartyManager private constructor() {
    companion object {
        fun getInstance() = instance

        /**
         * Built under a lock on first access, so callers racing on that first access still share
         * one instance. The private constructor leaves this as the only way to get one.
         */
        @get:JvmName("instance") val instance: PartyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PartyManager()
        }
    }
    private val mRefreshAppointmentList: SingleLiveData<Boolean> = SingleLiveData()
    val refreshAppointmentList: SingleLiveData<Boolean>
        get() = mRefreshAppointmentList

    /**
     * Starts as VIEWER until some code changes it.
     */
    var mRoleType: RoleType = RoleType.VIEWER
    var mStreamList: List<ZegoStream> = ArrayList()

}
