/*
 * Carries an optional view binding next to its root view, so adapters can reach bound views
 * directly.
 */
package com.velvotec.common.base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding> constructor(view: View, val binding: VB? = null) :
    BaseViewHolder(view)
