/*
 * Base dialog fragment that joins a DialogChain; intercept only stores the chain, so subclasses
 * show themselves and resume through chain().
 */
package com.velvotec.knoknok.main.dialogChain

import androidx.viewbinding.ViewBinding
import com.velvotec.common.base.ui.BaseSheetFragmentKt

abstract class BaseChainDialog<VB: ViewBinding> : BaseSheetFragmentKt<VB>(), DialogInterceptor {
    private var mChain: DialogChain? = null

    fun chain(): DialogChain? {
        return mChain
    }

    override fun intercept(chain: DialogChain) {
        mChain = chain
    }
}
