/*
 * A chat input bar that sits above the soft keyboard and can swap in a bottom panel holding an
 * emotion picker, a voice recorder or an album grid, each keyed by a negative function-type
 * constant. The init block inflates the bar, wires the radio group and registers the three panels
 * with bottomAll, then sets every callback field to a no-op lambda that hosts later replace
 * through the setters. Choosing voice or album first asks for a runtime permission through a
 * one-shot Flow and shows the panel on the main thread only when it is granted. Soft-keyboard pop
 * and close events from AutoHeightLayout and the back key hide the panel and clear the bar
 * selection, which keeps the bar and the keyboard in step.
 */
package com.velvotec.knoknok.widget.input

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import com.blankj.utilcode.util.ActivityUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ui.FriendChatActivity
import com.velvotec.knoknok.databinding.ChatViewKeyboardBinding
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

class ChatEmoticonsKeyBoard(context: Context, attrs: AttributeSet?) : AutoHeightLayout(context, attrs) {
    companion object {
        /**
         * These keys are passed to bottomAll.addFuncView when registering a panel and to
         * showFuncView when switching to it, so each panel needs its own distinct value.
         */
        const val FUNC_TYPE_ALBUM = -2
        const val FUNC_TYPE_EMOTION = -1
        const val FUNC_TYPE_VOICE = -3
    }

    private var edit: EditText? = null
    /**
     * While true, the next BACK key is swallowed once and the flag is cleared again in
     * dispatchKeyEvent.
     */
    var mDispatchKeyEventPreImeLock = false

    /**
     * These callback fields have no initializer and are assigned at the end of init. The listeners
     * wired earlier in init read them only when they fire, so the late assignment is harmless.
     */
    var onRecordCompleteListener: (String, Int) -> Unit
    var onSelectImage: (String) -> Unit
    var onOpenAlbum: () -> Unit
    var onTake: () -> Unit
    var onKnoknok: () -> Unit
    var onRefresh: () -> Unit
    var onSelectEmotion: (Int, Int) -> Unit

    /**
     * Kept in a field because the album branch of the radio listener calls getData on it each time
     * the panel opens.
     */
    private lateinit var chatAlbumView: ChatAlbumView
    lateinit var mBinding: ChatViewKeyboardBinding

    /**
     * inflateKeyboardBar must run first because initView and initFuncView both read mBinding.
     */
    init {
        inflateKeyboardBar()
        initView()
        initFuncView()
        onRecordCompleteListener = { _: String, _: Int -> }
        onSelectImage = {}
        onOpenAlbum = {}
        onTake = {}
        onKnoknok = {}
        onRefresh = {}
        onSelectEmotion = { _: Int, _: Int -> }
    }

    private fun inflateKeyboardBar() {
        mBinding = ChatViewKeyboardBinding.bind(inflate(context, R.layout.chat_view_keyboard, this))
    }

    fun initView() {
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val rb_check = group.findViewById<RadioButton>(checkedId)
            // clearCheck reports checkedId -1. The isPressed check further limits handling to real
            // taps, so checks made in code open nothing.
            if (checkedId != -1) {
                if (rb_check.isPressed) {
                    when (checkedId) {
                        R.id.ivTakePicture -> onTake.invoke()
                        R.id.ivVoice -> {
                            // The permission flow emits one value and then closes, so this
                            // coroutine ends once the dialog result arrives.
                            GlobalScope.launch {
                                getPermissions(Manifest.permission.RECORD_AUDIO).collect {
                                    // Collection runs on GlobalScope's default dispatcher, so the
                                    // view changes are switched to Main.
                                    if (it) withContext(Main) {
                                        toggleFuncView(FUNC_TYPE_VOICE)
                                        EmoticonsKeyboardUtils.closeSoftKeyboard(context)
                                    }
                                }
                            }
                        }
                        R.id.ivAlbum -> {
                            GlobalScope.launch {
                                getPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).collect {
                                    if (it) withContext(Main) {
                                        toggleFuncView(FUNC_TYPE_ALBUM)
                                        chatAlbumView.getData()
                                        EmoticonsKeyboardUtils.closeSoftKeyboard(context)
                                    }
                                }
                            }
                        }
                        R.id.ivEmotion -> {
                            toggleFuncView(FUNC_TYPE_EMOTION)
                            EmoticonsKeyboardUtils.closeSoftKeyboard(context)
                        }
                    }
                }
            }
        }
        mBinding.rlKnoknok.setOnClickListener { onKnoknok.invoke() }
        mBinding.ivRefresh.setOnClickListener { onRefresh.invoke() }
    }

    private fun initFuncView() {
        initEmoticonFuncView()
    }

    /**
     * 初始化底部的表情、语音和相册view
     */
    private fun initEmoticonFuncView() {
        mBinding.bottomAll.addFuncView(FUNC_TYPE_EMOTION, EmotionView(context).apply {
            setEmotionListener { category: Int, pos: Int ->
                onSelectEmotion.invoke(category, pos)
            }
        })
        mBinding.bottomAll.addFuncView(FUNC_TYPE_VOICE, ChatVoiceView(context).apply {
            setRecordCompleteListener { path, time ->
                this@ChatEmoticonsKeyBoard.onRecordCompleteListener.invoke(path, time)
            }
        })
        chatAlbumView = ChatAlbumView(context).apply {
            onOpenAlbum { this@ChatEmoticonsKeyBoard.onOpenAlbum.invoke() }
            selectImage {
                onSelectImage.invoke(it.imageUrl)
            }
        }
        mBinding.bottomAll.addFuncView(FUNC_TYPE_ALBUM, chatAlbumView)
    }

    /**
     * 设置录音完成回调接口
     */
    fun setRecordCompleteListener(listener: (String, Int) -> Unit) {
        onRecordCompleteListener = listener
    }

    /**
     * 设置EditText用于绑定
     */
    fun setEditText(edittext: EditText) {
        edit = edittext
    }

    /**
     * 重置键盘状态
     */
    fun reset() {
        // reset and clearCheck differ only in the order of their two steps and in the flag they
        // pass to hideAllFuncView (true here, false in clearCheck).
        EmoticonsKeyboardUtils.closeSoftKeyboard(this)
        resetView()
    }

    /**
     * 清除底部的bar选择
     */
    fun clearCheck() {
        mBinding.radioGroup.clearCheck()
        mBinding.bottomAll.hideAllFuncView(false)
    }

    fun resetView() {
        mBinding.bottomAll.hideAllFuncView(true)
        mBinding.radioGroup.clearCheck()
    }

    /**
     * 切换功能显示状态
     */
    internal fun toggleFuncView(key: Int) {
        mBinding.bottomAll.showFuncView(key)
    }

    private fun setFuncViewHeight(height: Int) {
        val layoutParams = mBinding.bottomAll.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = height
        mBinding.bottomAll.layoutParams = layoutParams
    }

    /**
     * The measured keyboard height is forwarded so that bottomAll can adjust its height to match.
     */
    override fun onSoftKeyboardHeightChanged(height: Int) {
        mBinding.bottomAll.updateHeight(height)
    }

    override fun OnSoftPop(height: Int) {
        super.OnSoftPop(height)
        // When the keyboard appears, the bottom area is made visible and the bar selection is
        // cleared, which hides any open panel.
        mBinding.bottomAll.setVisibility(true)
        clearCheck()
    }

    override fun OnSoftClose() {
        super.OnSoftClose()
        // A full reset happens only when the bottom area was showing the soft keyboard alone; if a
        // function panel is showing, closing the keyboard leaves it in place.
        if (mBinding.bottomAll.isOnlyShowSoftKeyboard) {
            reset()
        }
    }

    /**
     * 底部功能区域滑动监听
     */
    fun addOnFuncKeyBoardListener(l: FuncLayout.OnFuncKeyBoardListener?) {
        mBinding.bottomAll.addOnKeyBoardListener(l)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var result: Boolean
        // For BACK, a set lock consumes the key once. Otherwise, a visible bottom area is closed
        // and the key is consumed. Failing both, the default handling applies.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false
                return true
            }
            result = if (mBinding.bottomAll.isShown) {
                reset()
                true
            } else {
                super.dispatchKeyEvent(event)
            }
            return result
        } else {
            result = super.dispatchKeyEvent(event)
        }
        return result
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Whenever isFullScreen returns anything other than false, focus requests are refused. The
        // Activity cast requires that this view's context is an Activity.
        return if (EmoticonsKeyboardUtils.isFullScreen(context as Activity) !== false) false else super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View, focused: View) {
        if (EmoticonsKeyboardUtils.isFullScreen(context as Activity) !== false) return
        super.requestChildFocus(child, focused)
    }

    fun setOnSelectImageListener(l: (String) -> Unit) {
        onSelectImage = l
    }


    fun setOnOpenImageAlbum(l: () -> Unit) {
        onOpenAlbum = l
    }

    fun onTakePicture(l: () -> Unit) {
        onTake = l
    }


    fun setOnKnoknokListener(l: () -> Unit) {
        onKnoknok = l
    }

    fun setOnRefreshListener(l: () -> Unit) {
        onRefresh = l
    }

    fun setOnSelectEmotionListener(l: (Int, Int) -> Unit) {
        onSelectEmotion = l
    }


        /**
         * Wraps the callback-based PermissionX request in a Flow that emits allGranted once. The
         * context must resolve to a FriendChatActivity or the cast throws. The request is issued
         * on Main, and awaitClose keeps the producer alive until the callback closes the flow.
         */
        internal fun getPermissions(vararg permissions: String): Flow<Boolean> =
            callbackFlow {
                withContext(Main) {
                    PermissionX.init(ActivityUtils.getActivityByContext(context) as FriendChatActivity)
                        .permissions(permissions.asList())
                        .request { allGranted, grantedList, deniedList ->
                            offer(allGranted)
                            // Closing the flow releases awaitClose, so collectors finish after
                            // this single value.
                            close()
                        }
                }
                awaitClose()
            }


}
