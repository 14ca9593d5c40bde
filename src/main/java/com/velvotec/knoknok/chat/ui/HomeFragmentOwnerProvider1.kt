/*
 * Builds a Koin ViewModelOwner that uses the one Fragment as both ViewModelStore owner and
 * saved-state registry owner.
 */
package com.velvotec.knoknok.chat.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class HomeFragmentOwnerProvider1(private val thisViewModel: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner =
        ViewModelOwner.from(thisViewModel, thisViewModel)
}
