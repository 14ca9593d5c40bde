/*
 * Supplies a MineViewModel on demand as a zero-argument function that a lazy or other deferred
 * initialiser can call.
 */
package com.velvotec.knoknok.chat.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentMineViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Koin is asked again on each call with the captured qualifier, state, owner and parameters,
     * and the owner lambda picks the ViewModelStore holding the instance.
     */
    override operator fun invoke(): ViewModel =
        thisViewModel.getKoin().getViewModel(qualifier, state, owner, MineViewModel::class, parameters)
}
