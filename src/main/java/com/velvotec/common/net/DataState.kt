package com.velvotec.common.net

/**
 * Screen states for a page; STATE_ERROR is network failure, distinct from STATE_FAILED.
 */
enum class DataState {
    STATE_CREATE,  // 页面创建
    STATE_LOADING, // 正在加载
    STATE_SUCCESS, // 成功
    STATE_COMPLETED, // 重新加载加载完毕
    STATE_EMPTY, // 空数据
    STATE_FAILED, // 异常状态
    STATE_ERROR, // 网络异常
    STATE_UNKNOWN, // 未知异常
}
