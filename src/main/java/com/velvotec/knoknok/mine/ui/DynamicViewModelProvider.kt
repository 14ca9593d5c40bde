/*
 * Resolves a DynamicViewModel from the fragment's Koin container each time it is invoked. The
 * qualifier, saved-state bundle, owner and parameters are passed straight through to Koin's
 * view-model lookup.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvotec.knoknok.dynamic.DynamicViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DynamicViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> DynamicViewModel {
    override fun invoke(): DynamicViewModel {
        // The owner function decides which ViewModelStore holds the instance, so two providers
        // with the same owner and qualifier share one view model.
        return fragment.getKoin().getViewModel(
            qualifier,
            state,
            owner,
            DynamicViewModel::class,
            parameters
        )
    }

}
