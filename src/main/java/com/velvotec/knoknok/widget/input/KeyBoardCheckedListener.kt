/*
 * Reacts to the keyboard bar's radio buttons: the keyboard button focuses etChat, shows the soft
 * keyboard and shows the current panel; the voice and album buttons collect the board's permission
 * flows and toggle their panel for each true value; the take-picture button runs onTake.
 */
package com.velvotec.knoknok.widget.input

import android.widget.RadioGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

internal class KeyBoardCheckedListener(private val board: EmoticonsKeyBoard) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.ivKeyBoard -> {
                EmoticonsKeyboardUtils.openSoftKeyboard(board.etChat)
                board.etChat?.setFocusableInTouchMode(true)
                board.etChat?.setFocusable(true)
                board.etChat?.requestFocus()
                board.etChat?.setSelection(0)
                // Throws here if setedit was never called on the board.
                KeyboardUtils.showSoftInput(board.etChat!!)
                AnalyticsUtils.logEvent("homepage_chat_text", "进入首页_点击头像进入聊天_键盘按钮点击")
                // Requires bottomAll and a non-null currentFuncKey, otherwise the !! throws.
                board.bottomAll?.showFuncView(board.bottomAll?.currentFuncKey!!)
            }
            R.id.ivVoice -> {
                AnalyticsUtils.logEvent("homepage_voice", "进入首页_点击头像进入聊天_语音按钮点击")
                // Collected in GlobalScope, so collection is not tied to the view's lifetime; each
                // emitted true calls toggleFuncView once more, and a null supplier makes this a
                // no-op.
                GlobalScope.launch {
                    board.audioPermissions?.invoke()?.collect {
                        // Switches to the main thread because toggleFuncView changes views.
                        withContext(Dispatchers.Main){
                            if (it) {
                                board.toggleFuncView(EmoticonsKeyBoard.FUNC_TYPE_EMOTION)
                            }
                        }

                    }
                }
            }
            R.id.ivAlbum -> {
                AnalyticsUtils.logEvent("homepage_pic", "进入首页_点击头像进入聊天_相册按钮点击")
                GlobalScope.launch {
                    board.permissions?.invoke()?.collect {
                        withContext(Dispatchers.Main){
                            if (it) {
                                board.toggleFuncView(EmoticonsKeyBoard.FUNC_TYPE_APPPS)
                            }
                        }
                    }
                }

            }
            R.id.ivTakePicture -> {
                board.onTake.invoke()
            }
        }
    }

}
