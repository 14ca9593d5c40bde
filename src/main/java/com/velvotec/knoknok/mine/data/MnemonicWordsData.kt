/*
 * Word holder whose isSelect defaults to false, so callers may pass just content.
 */
package com.velvotec.knoknok.mine.data

data class MnemonicWordsData(
    var content: String,
    var isSelect: Boolean = false
)
