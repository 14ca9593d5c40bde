package com.velvotec.common.net

import androidx.lifecycle.MutableLiveData

/**
 * LiveData carrying a BaseResp wrapper.
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
