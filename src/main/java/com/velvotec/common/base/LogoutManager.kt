/*
 * Keeps one lazily created, synchronized instance whose single live data carries logout codes
 * posted by BaseRepository.
 */
package com.velvotec.common.base

import com.velvotec.common.livedata.SingleLiveData

class LogoutManager private constructor() {

    companion object {
        val instance: LogoutManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogoutManager()
        }
    }

    val onLogoutChangeLiveData = SingleLiveData<Int>()

}
