/*
 * Builds a chat input bar: it inflates its layout into itself, hands radio-button changes to a
 * KeyBoardCheckedListener, and registers a voice panel (and any panel given to addFuncView) inside
 * the FuncLayout bottomAll. The host must call setedit before key handling or panel toggling,
 * because those paths dereference etChat with !!. Soft keyboard pop and close callbacks from
 * AutoHeightLayout decide whether bottomAll is shown or reset. Back presses close an open panel
 * first, with mDispatchKeyEventPreImeLock swallowing the back event that follows onBackKeyClick.
 * Recording, permission, picture, knoknok and refresh behaviour come from lambda fields that the
 * setter methods replace.
 */
package com.velvotec.knoknok.widget.input

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.velvotec.knoknok.R
import kotlinx.coroutines.flow.Flow

/**
 * 功能: 表情+自定义view 键盘
 */
 class EmoticonsKeyBoard(context: Context, attrs: AttributeSet?) : AutoHeightLayout(context, attrs),
    EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {

    var mInflater: LayoutInflater
    /**
     * Set by onBackKeyClick after it has already reset the panel, so dispatchKeyEvent consumes
     * exactly one following back event and then clears it.
     */
    var mDispatchKeyEventPreImeLock = false
    var etChat: EmoticonsEditText? = null
        protected set
    var tvTextCount: TextView? = null
    var rlKnoknok: RelativeLayout? = null
    var ivRefresh: ImageView? = null
    var ivKeyBoard: RadioButton? = null
    var ivVoice: RadioButton? = null
    var ivTakePicture: RadioButton? = null
    /**
     * Receives each record state from the voice panel; starts as a no-op and is replaced by
     * setRecordListener.
     */
    var listener: (VoiceTouchView.RecordState) -> Unit
    var mBtnMultimedia: RadioButton? = null
    var bottomAll: FuncLayout? = null
    /**
     * Supplier of the permission flow checked before the album panel opens; while null, checking
     * the album button only logs the event.
     */
    var permissions: (() -> Flow<Boolean>)? = null
    var audioPermissions: (() -> Flow<Boolean>)? = null
    var onTake: () -> Unit
    var onKnoknok: () -> Unit
    var onRefresh: () -> Unit

    /**
     * Order matters: the layout must be inflated before initView looks up children, and bottomAll
     * must be found before initFuncView adds the voice panel to it.
     */
    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflateKeyboardBar()
        initView()
        initFuncView()
        listener = { }
        onTake = { }
        onKnoknok = { }
        onRefresh = { }
    }

    private fun inflateKeyboardBar() {
        mInflater.inflate(R.layout.view_keyboard, this)
    }

    fun initView() {
        ivKeyBoard = findViewById<View>(R.id.ivKeyBoard) as RadioButton
        ivVoice = findViewById<View>(R.id.ivVoice) as RadioButton
        ivTakePicture = findViewById<View>(R.id.ivTakePicture) as RadioButton
        mBtnMultimedia = findViewById<View>(R.id.ivAlbum) as RadioButton
        rlKnoknok = findViewById(R.id.rlKnoknok)
        ivRefresh = findViewById(R.id.ivRefresh)
        tvTextCount = findViewById(R.id.tvTextCount)
        bottomAll = findViewById<View>(R.id.bottomAll) as FuncLayout
        val checkGroup = findViewById<RadioGroup>(R.id.radioGroup)
        // Passing this lets the listener read etChat, bottomAll and the callback fields when a
        // button is checked, not when it is registered.
        checkGroup!!.setOnCheckedChangeListener(KeyBoardCheckedListener(this))
        rlKnoknok?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onKnoknok.invoke()
            }
        })
        ivRefresh?.setOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                // If the keyboard button was not already checked, this fires the radio group
                // listener, which opens the soft keyboard before the refresh callback runs.
                ivKeyBoard?.isChecked = true
                onRefresh.invoke()
            }
        })


    }

     /**
      * Registering this as the back-key listener routes the edit text's back key into
      * onBackKeyClick; passing null throws at the first !!.
      */
     fun setedit(etCont:EmoticonsEditText?){
        etChat = etCont
        etChat!!.setOnBackKeyClickListener(this)
        etChat!!.setFocusable(true)
        etChat!!.setFocusableInTouchMode(true)

    }



    private fun initFuncView() {

        initEmoticonFuncView()

    }

    fun setRecordListener(e: (VoiceTouchView.RecordState) -> Unit) {
        listener = e
    }


    /**
     * 语音面板
     */
    private fun initEmoticonFuncView() {
        // The voice panel forwards through the listener field at call time, so a later
        // setRecordListener still reaches it.
        val voiceView = ChatVoiceView(getContext())
        voiceView.setRecordListener {
            listener.invoke(it)
        }
        bottomAll?.addFuncView(FUNC_TYPE_EMOTION, voiceView)
        bottomAll?.setOnFuncChangeListener(this)

    }

    /**
     * Panels added here sit under FUNC_TYPE_APPPS, the key the album button toggles.
     */
    fun addFuncView(view: View?) {
        bottomAll?.addFuncView(FUNC_TYPE_APPPS, view)
    }

    private fun reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this)
        bottomAll?.hideAllFuncView(true)
    }

    internal fun toggleFuncView(key: Int) {
        // Hands FuncLayout the current soft keyboard state and the edit text; throws if bottomAll
        // was not found.
        bottomAll!!.toggleFuncView(key, isSoftKeyboardPop, etChat)

    }

    private fun setFuncViewHeight(height: Int) {
        // Requires bottomAll's layout params to be LinearLayout params, otherwise the cast throws.
        val params = bottomAll!!.layoutParams as LinearLayout.LayoutParams
        params.height = height
        bottomAll!!.layoutParams = params
    }


    override fun onSoftKeyboardHeightChanged(height: Int) {
        bottomAll!!.updateHeight(height)
    }

    /**
     * When the soft keyboard appears, bottomAll is made visible and onFuncChange receives its
     * DEF_KEY.
     */
    override fun OnSoftPop(height: Int) {
        super.OnSoftPop(height)
        bottomAll!!.setVisibility(true)
        onFuncChange(bottomAll!!.DEF_KEY)
    }


    /**
     * If only the soft keyboard was showing, closing it also hides all panels; otherwise
     * onFuncChange receives the current panel key instead.
     */
    override fun OnSoftClose() {
        super.OnSoftClose()
        if (bottomAll!!.isOnlyShowSoftKeyboard) {
            reset()
        } else {
            onFuncChange(bottomAll!!.currentFuncKey)

        }
    }

    override fun onFuncChange(key: Int) {

    }



    fun addOnFuncKeyBoardListener(l: FuncLayout.OnFuncKeyBoardListener?) {
        bottomAll!!.addOnKeyBoardListener(l)
    }



    /**
     * Called through the edit text's back key; the lock makes dispatchKeyEvent swallow the back
     * event that reaches this view afterwards, so one press does not close the panel and then act
     * again.
     */
    override fun onBackKeyClick() {
        if (bottomAll!!.isShown) {
            mDispatchKeyEventPreImeLock = true
            reset()
        }
    }

    /**
     * Back handling order: a pending lock consumes one event; otherwise an open panel is reset and
     * the event consumed; anything else goes to default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (mDispatchKeyEventPreImeLock) {
                    mDispatchKeyEventPreImeLock = false
                    return true
                }
                if (bottomAll!!.isShown) {
                    reset()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus is refused in full-screen activities; context must be an Activity or the cast
        // throws.
        return if (EmoticonsKeyboardUtils.isFullScreen(context as Activity)) {
            false
        } else {
            super.requestFocus(direction, previouslyFocusedRect)
        }
    }

    override fun requestChildFocus(child: View, focused: View) {
        if (EmoticonsKeyboardUtils.isFullScreen(context as Activity)) {
            // True on every release from FROYO up, so in full screen child focus requests are
            // dropped there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                return
            }
        }
        super.requestChildFocus(child, focused)
    }

    /**
     * For full-screen hosts: back resets an open panel and returns true; otherwise down events go
     * to etChat when it shows soft input on focus (LOLLIPOP and up) or is focused, and the result
     * is false.
     */
    fun dispatchKeyEventInFullScreen(event: KeyEvent?): Boolean {
        if (event != null) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (EmoticonsKeyboardUtils.isFullScreen(context as Activity)) {
                        if (bottomAll!!.isShown) {
                            reset()
                            return true
                        }
                    }
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) etChat!!.showSoftInputOnFocus else etChat!!.isFocused) {
                            etChat!!.onKeyDown(event.keyCode, event)
                        }
                    }
                }
                else -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) etChat!!.showSoftInputOnFocus else etChat!!.isFocused) {
                            etChat!!.onKeyDown(event.keyCode, event)
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Both image buttons are enabled or disabled together.
     */
    fun setImageEnable(enable: Boolean) {
        ivTakePicture?.isEnabled=enable
        mBtnMultimedia?.isEnabled=enable
    }

    fun setVoiceEnable(enable: Boolean) {
        ivVoice?.isEnabled=enable
    }

    fun setTextCount(s: String) {
        tvTextCount?.setText(s)

    }

    companion object {
        /**
         * FUNC_TYPE_EMOTION is the key the voice panel is registered under; FUNC_TYPE_APPPS is the
         * key for addFuncView panels.
         */
        const val FUNC_TYPE_EMOTION = -1
        const val FUNC_TYPE_APPPS = -2
    }

    /**
     * Only stores the supplier; it is invoked each time the voice button is checked.
     */
    fun getAudioPermissions(e: () -> Flow<Boolean>) {
        audioPermissions = e
    }

    fun getAlbumPermissions(e: () -> Flow<Boolean>) {
        permissions = e
    }

    fun onTakePicture(e: () -> Unit) {
        onTake = e
    }

    fun setOnKnoknokListener(e: () -> Unit) {
        onKnoknok = e
    }
    fun setOnRefreshListener(e: () -> Unit){
        onRefresh = e
    }

}
