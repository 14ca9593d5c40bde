package com.velvotec.common.net

import androidx.lifecycle.MutableLiveData

/**
 * LiveData carrying a BaseResp wrapper; T must be non-null.
 */
class StateLiveData<T : Any> : MutableLiveData<BaseResp<T>>()
