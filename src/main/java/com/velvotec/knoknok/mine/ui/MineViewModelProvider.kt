/*
 * Resolves a MineViewModel from the fragment's Koin container on each call. The owner function
 * picks the ViewModelStore, so callers sharing an owner and qualifier receive the same instance.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MineViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> MineViewModel {
    override fun invoke(): MineViewModel {
        return fragment.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            MineViewModel::class,
            parameters
        )
    }

}
