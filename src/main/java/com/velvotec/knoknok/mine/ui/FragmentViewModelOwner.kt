/*
 * Gives Koin a ViewModelOwner that uses one fragment as both view-model store and saved-state
 * registry.
 */
package com.velvotec.knoknok.mine.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
