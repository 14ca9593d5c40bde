/*
 * When invoked, resolves a PartyViewModel through Koin's getViewModel on the activity, applying
 * the given qualifier and parameters. The result is typed as plain ViewModel, so callers need a
 * cast to reach PartyViewModel members.
 */
package com.velvotec.knoknok.party.game

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.velvotec.knoknok.party.PartyViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AudioGameViewModelProvider(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val state: (() -> Bundle)?,
                            private val owner: () -> ViewModelOwner, private val parameters: ParametersDefinition?): () -> ViewModel {

    /**
     * getViewModel keeps the instance in the activity's ViewModel store, so repeated calls on the
     * same living activity return the same PartyViewModel.
     */
    override fun invoke(): ViewModel {
       return activity.getViewModel(qualifier, PartyViewModel::class, parameters)
    }
}
