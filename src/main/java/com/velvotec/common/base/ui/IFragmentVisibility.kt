/*
 * Visibility callbacks for fragments; only the visibility query must be implemented.
 */
package com.velvotec.common.base.ui

interface IFragmentVisibility {
    fun isVisibleToUser(): Boolean
    fun onVisibleFirst() {}
    fun onVisible() {}
    fun onVisibleExceptFirst() {}
    fun onInvisible() {}
}
