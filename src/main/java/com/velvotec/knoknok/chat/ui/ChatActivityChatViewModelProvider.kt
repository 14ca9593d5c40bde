/*
 * Fetches a ChatViewModel from the activity's Koin container on demand. The qualifier, saved-state
 * supplier, owner supplier and parameters are stored at construction and passed through unchanged.
 * Because the class is itself a function returning ViewModel, it can be handed to code that
 * creates the view model lazily.
 */
package com.velvotec.knoknok.chat.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

import com.velvotec.knoknok.chat.ChatViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatActivityChatViewModelProvider(private val activity: ComponentActivity,
                                        private val qualifier: Qualifier?,
                                        private val state: (()-> Bundle)?,
                                        private val owner: ()-> ViewModelOwner,
                                        private val parameters: ParametersDefinition?
):()->ViewModel {
    override fun invoke(): ViewModel {
        // Koin keys the instance by the owner's ViewModelStore, so repeated calls with the same
        // owner reuse the stored view model.
        return activity.getKoin().getViewModel<ChatViewModel>(qualifier, state, owner, ChatViewModel::class, parameters)
    }
}
