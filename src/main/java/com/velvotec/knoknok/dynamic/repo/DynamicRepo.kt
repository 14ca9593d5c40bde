/*
 * Wraps each dynamic-feed endpoint of DynamicApi in a suspend method that delegates to
 * BaseRepository.executeResp. All methods except publish pass the service call as a lambda
 * together with a StateLiveData, so their outcome reaches observers of that live data rather than
 * being returned. publish instead returns a ResState<Long> directly to its caller.
 */
package com.velvotec.knoknok.dynamic.repo

import com.velvotec.common.base.BaseRepository
import com.velvotec.common.net.ResState
import com.velvotec.common.net.StateLiveData
import com.velvotec.knoknok.dynamic.data.DynamicInteractionItemData
import com.velvotec.knoknok.dynamic.data.DynamicItemData
import com.velvotec.knoknok.dynamic.data.DynamicUnRead
import okhttp3.RequestBody

class DynamicRepo(private val service: DynamicApi) : BaseRepository() {

    suspend fun getDynamicList(
        body: RequestBody,
        stateLiveData: StateLiveData<List<DynamicItemData>>
    ) {
        executeResp({ service.getDynamicList(body) }, stateLiveData)
    }

    suspend fun dynamicUnRead(stateLiveData: StateLiveData<DynamicUnRead?>) {
        executeResp({ service.dynamicUnRead() }, stateLiveData)
    }

    suspend fun deleteDynamic(momentId: Long, stateLiveData: StateLiveData<Boolean?>) {
        executeResp({ service.deleteDynamic(momentId) }, stateLiveData)
    }

    suspend fun getDynamicInteractionList(
        pageIndex: Int,
        pageSize: Int,
        isUnread: Int,
        stateLiveData: StateLiveData<List<DynamicInteractionItemData>>
    ) {
        executeResp({ service.getDynamicInteractionList(pageIndex, pageSize, isUnread) }, stateLiveData)
    }

    /**
     * Unlike the other methods, service.publish runs before executeResp receives its result, so
     * any exception it throws goes straight to the caller instead of through executeResp.
     */
    suspend fun publish(body: RequestBody): ResState<Long> {
        val resp = service.publish(body)
        return executeResp(resp)
    }

    suspend fun commentDynamic(
        content: String,
        momentId: Long,
        refUserId: Int,
        refCommentId: Long,
        stateLiveData: StateLiveData<Long?>

    ) {
        // The service takes momentId, content, refCommentId, refUserId in that order, which
        // differs from this method's parameter order, so keep the mapping in step if either
        // signature changes.
        executeResp(
            { service.commentDynamic(momentId, content, refCommentId, refUserId) },
            stateLiveData
        )
    }

    suspend fun deleteDynamicComment(id: Long, stateLiveData: StateLiveData<Boolean?>) {
        executeResp({ service.deleteDynamicComment(id) }, stateLiveData)
    }

    suspend fun dynamicDetails(momentId: Long, stateLiveData: StateLiveData<DynamicItemData?>) {
        executeResp({ service.dynamicDetails(momentId) }, stateLiveData)
    }

    suspend fun switchLikeDynamic(
        momentId: Long,
        isLike: Int,
        stateLiveData: StateLiveData<Boolean?>
    ) {
        // isLike is forwarded unchanged; no range check happens here.
        executeResp({ service.switchLikeDynamic(momentId, isLike) }, stateLiveData)
    }

    suspend fun forward(momentId: Long, stateLiveData: StateLiveData<Boolean?>) {
        executeResp({ service.forward(momentId) }, stateLiveData)
    }
}
