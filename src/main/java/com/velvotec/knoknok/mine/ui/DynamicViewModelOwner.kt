/*
 * Supplies a Koin view-model owner in which the given fragment serves as both the view-model store
 * owner and the saved-state registry owner.
 */
package com.velvotec.knoknok.mine.ui

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class DynamicViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }

}
