/*
 * Supplies a Koin ViewModelOwner whose view model store and saved-state registry both come from
 * the one activity.
 */
package com.velvotec.knoknok.chat.ui

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class ChatActivityViewModelOwner1(private val activity: ComponentActivity):()-> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity,activity)
    }
}
