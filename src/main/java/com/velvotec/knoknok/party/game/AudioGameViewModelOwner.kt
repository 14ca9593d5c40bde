/*
 * When invoked, returns a Koin ViewModelOwner built by passing the same activity as both arguments
 * of ViewModelOwner.from.
 */
package com.velvotec.knoknok.party.game

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class AudioGameViewModelOwner(private val activity: ComponentActivity): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
