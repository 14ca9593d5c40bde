/*
 * Supplies a ChatViewModel on demand as a zero-argument function, so a lazy or other deferred
 * initialiser can call it.
 */
package com.velvotec.knoknok.chat.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.velvotec.knoknok.chat.ChatViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentChatViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Each call asks Koin again with the captured qualifier, state, owner and parameters, and the
     * owner lambda picks the ViewModelStore that keeps the instance.
     */
    override operator fun invoke(): ViewModel =
        thisViewModel.getKoin().getViewModel(qualifier, state, owner, ChatViewModel::class, parameters)
}
