/*
 * Builds list items from view bindings instead of layout ids, which is why layout id 0 is passed
 * to BaseQuickAdapter. onCreateDefViewHolder asks the subclass for a binding and wraps it in a
 * VBViewHolder. Full binds call convertPlus and then convertPlus2. Payload binds call super first
 * and then convertPayloads.
 */
package com.velvotec.common.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @Description: base binding adapter
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: List<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data as MutableList<T>?) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: VB = createViewBinding(inflater, parent)
        return VBViewHolder(binding.root, binding)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun convert(holder: VBViewHolder<VB>, item: T) {
        // The binding is non-null for holders made by onCreateDefViewHolder; a holder without one
        // would throw here.
        convertPlus(holder.binding!!, item)
        convertPlus2(holder, holder.binding!!, item)
    }

    override fun convert(holder: VBViewHolder<VB>, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        convertPayloads(holder.binding!!, item, payloads)
    }

    /**
     * abstract 方式
     */
    abstract fun convertPlus(binding: VB, item: T)

    /**
     * 普通 方式
     */
    open fun convertPlus2(holder: VBViewHolder<VB>, binding: VB, item: T) {
    }

    open fun convertPayloads(binding: VB, item: T, payloads: List<Any>) {
    }
}
