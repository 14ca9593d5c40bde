package com.velvotec.knoknok.dynamic.data

/**
 * Pairs a post with an optional comment, which may be null.
 */
data class DynamicDetailsInteractive(val data: DynamicItemData, val commentData: CommentUser?)
