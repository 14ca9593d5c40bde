/*
 * Builds a Koin ViewModelOwner in which the same Fragment is both ViewModelStore owner and
 * saved-state registry owner.
 */
package com.velvotec.knoknok.chat.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class HomeFragmentOwnerProvider3(private val thisViewModel: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner =
        ViewModelOwner.from(thisViewModel, thisViewModel)
}
