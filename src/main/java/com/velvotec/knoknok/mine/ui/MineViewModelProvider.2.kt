package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves MineViewModel through Koin, with the qualifier, state bundle, owner and parameters all
 * passed along as given.
 */
class MineViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Each call goes through the owner's store, so repeated calls return the same instance
        // while that owner lives.
        return fragment.getViewModel(qualifier, state, owner, MineViewModel::class, parameters)
    }
}
