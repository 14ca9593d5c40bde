/*
 * Serves the post feed screens: loading pages, unread counts, publishing, comments, likes,
 * forwarding and deletion, all through DynamicRepo. Most one-off actions create a fresh
 * StateLiveData, launch a viewModelScope coroutine on Dispatchers.IO that hands the holder to the
 * repo to fill, and return that holder at once so the caller can observe it. Page lists instead go
 * through shared holders. publish alone uses the base class launch helper and unpacks the ResState
 * itself.
 */
package com.velvotec.knoknok.dynamic

import androidx.lifecycle.viewModelScope
import com.velvotec.common.base.viewmodel.BaseViewModel
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.dynamic.data.DynamicInteractionItemData
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUnRead
import com.velvotec.knoknok.dynamic.data.PublishRequestData
import com.velvotec.knoknok.dynamic.repo.DynamicRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * 描述  动态ViewModel
 */
class DynamicViewModel(private val repo: DynamicRepo) : BaseViewModel() {

    /**
     * Shared by every getDynamicList call, so observers receive each requested page through this
     * same holder rather than a per-call one.
     */
    val dynamicListLiveData = StateLiveData<List<DynamicItemData>>()

    /**
     * Posted only when publish succeeds with non-null data; a success without data leaves it
     * untouched.
     */
    val publishSuccessLiveData = SingleLiveData<Long>()

    val dynamicInteractionLiveData = StateLiveData<List<DynamicInteractionItemData>>()

    /**
     * Page size is fixed at 10, and the JSON body is built on the calling thread before the IO
     * coroutine starts.
     */
    fun getDynamicList(pageIndex: Int, searchUserId: Int = 0) {
        val map = hashMapOf<String, Any>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = 10
        map["searchUserId"] = searchUserId
        val body = RetrofitUtil.createJsonRequest(map)
        viewModelScope.launch(Dispatchers.IO) {
            repo.getDynamicList(body, dynamicListLiveData)
        }
    }

    /**
     * A new holder per call, returned before the repo fills it, so each caller observes only its
     * own result.
     */
    fun dynamicUnRead(): StateLiveData<DynamicUnRead?> {
        val data = StateLiveData<DynamicUnRead?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.dynamicUnRead(data)
        }
        return data
    }

    fun deleteDynamic(momentId: Long): StateLiveData<Boolean?> {
        val data = StateLiveData<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteDynamic(momentId, data)
        }
        return data
    }

    fun publish(publishRequestData: PublishRequestData) {
        launch {
            val map = hashMapOf<String, Any>()
            map["isInterplay"] = publishRequestData.isInterplay
            map["isMoment"] = publishRequestData.isMoment
            map["isPrivate"] = publishRequestData.isPrivate
            // Optional fields are added only when non-empty, so a null or empty pics,
            // informUserIdList or txt leaves that key out of the JSON; the non-null assertion
            // follows from this check.
            if (!publishRequestData.pics.isNullOrEmpty()) {
                map["pics"] = publishRequestData.pics!!
            }
            if (!publishRequestData.informUserIdList.isNullOrEmpty()) {
                map["informUserIdList"] = publishRequestData.informUserIdList!!
            }
            if (!publishRequestData.txt.isNullOrEmpty()) {
                map["txt"] = publishRequestData.txt!!
            }
            val body = RetrofitUtil.createJsonRequest(map)
            // Only Success and Error are handled, and either outcome goes to a shared LiveData
            // rather than a returned holder.
            when (val state = repo.publish(body)) {
                is ResState.Success -> {
                    state.data?.let {
                        publishSuccessLiveData.postValue(it)
                    }
                }
                is ResState.Error -> {
                    // errorLiveData comes from BaseViewModel, so publish failures surface wherever
                    // that base error stream is observed.
                    errorLiveData.postValue(state.errorData)
                }
            }
        }
    }

    /**
     * Uses the same fixed page size of 10 as the post list; isUnread is forwarded as given.
     */
    fun getDynamicInteractionList(pageIndex: Int, isUnread: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getDynamicInteractionList(pageIndex, 10, isUnread, dynamicInteractionLiveData)
        }
    }

    /**
     * The reply targets default to 0 and are passed unchanged to the repo along with the content.
     */
    fun commentDynamic(
        content: String,
        momentId: Long,
        refUserId: Int = 0,
        refCommentId: Long = 0
    ): StateLiveData<Long?> {
        val data = StateLiveData<Long?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.commentDynamic(content, momentId, refUserId, refCommentId, data)
        }
        return data
    }

    fun deleteDynamicComment(id: Long): StateLiveData<Boolean?> {
        val data = StateLiveData<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteDynamicComment(id, data)
        }
        return data
    }

    fun dynamicDetails(momentId: Long): StateLiveData<DynamicItemData?> {
        val data = StateLiveData<DynamicItemData?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.dynamicDetails(momentId, data)
        }
        return data
    }

    /**
     * isLike is forwarded as an Int exactly as received.
     */
    fun switchLikeDynamic(momentId: Long, isLike: Int): StateLiveData<Boolean?> {
        val data = StateLiveData<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.switchLikeDynamic(momentId, isLike, data)
        }
        return data
    }

    fun forward(momentId: Long): StateLiveData<Boolean?> {
        val data = StateLiveData<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) {
            repo.forward(momentId, data)
        }
        return data
    }
}
