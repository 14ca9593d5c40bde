/*
 * Exposes onGameStateChange to a WebView's JavaScript, which forwards each game-state JSON string
 * unchanged into the supplied LiveData.
 */
package com.velvotec.knoknok.game

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData

class GameJava(val context: Context, val liveData: MutableLiveData<String>) {
    @JavascriptInterface
    fun onGameStateChange(json: String) {
        liveData.postValue(json)
    }
}
