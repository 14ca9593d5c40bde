/*
 * Creates the chat screen's view binding, sets its root as the activity's content and returns the
 * binding.
 */
package com.velvotec.knoknok.chat.ui

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.velvotec.knoknok.databinding.ActivityChatBinding

class ChatActivityInflate1(private val activity: AppCompatActivity):()->ViewBinding {
    override fun invoke(): ViewBinding {
        // The binding class's static inflate(LayoutInflater) method is looked up and called by
        // reflection, which is why the receiver passed is null.
        val inflate = view@{ p0: LayoutInflater -> ActivityChatBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, p0) }
        val layoutInflater = activity.layoutInflater
        return  (inflate(layoutInflater) as ActivityChatBinding).also { activity.setContentView(it.root) }
    }

}
