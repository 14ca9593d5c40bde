/*
 * Invoking this inflates ActivityAudioGameBinding with the activity's own layout inflater. It sets
 * the binding's root as the activity's content view before returning the binding, so each call
 * replaces the current content view.
 */
package com.velvotec.knoknok.party.game

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.velvotec.knoknok.databinding.ActivityAudioGameBinding

class AudioGameInflateBinding(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        return ActivityAudioGameBinding.inflate(layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
