/*
 * A ConstraintLayout for hold-to-record voice input, driven by the record states of its
 * VoiceTouchView. Each state first goes to the callback set by setRecordListener. Start switches
 * the hint text and begins recording through the shared AudioPlayer instance, and End restores the
 * hint and stops recording. When AudioPlayer reports completion, recordComplete reads the recorded
 * file's path and duration from that same instance and, only on success, passes both to the
 * callback set by setRecordCompleteListener.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer
import com.velvotec.knoknok.databinding.ChatVoiceBinding

class ChatVoiceView : ConstraintLayout {
    lateinit var mBinding: ChatVoiceBinding
    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initConfig()
        initView()
    }

    private fun initConfig() {
        mBinding = ChatVoiceBinding.bind(inflate(mContext, R.layout.chat_voice, this))
        mBinding.record.setRecordListener {
            // Forwarding comes before the when, so outside observers also receive states this view
            // ignores.
            listener(it)
            when (it) {
                VoiceTouchView.RecordState.Start -> {
                    mBinding.tvText.text = context.getString(R.string.release_to_send)
                    // The completion callback can arrive after End, once AudioPlayer finishes the
                    // recording.
                    AudioPlayer.getInstance().startRecord(object : AudioPlayer.Callback {
                        override fun onCompletion(success: Boolean) {
                            recordComplete(success)
                        }
                    })
                }
                VoiceTouchView.RecordState.End -> {
                    mBinding.tvText.text = context.getString(R.string.hold_to_record)
                    AudioPlayer.getInstance().stopRecord()
                }
                else -> {}
            }
        }
    }

    var onRecordCompleteListener: (String, Int) -> Unit = { _, _ -> }
    fun setRecordCompleteListener(e: (String, Int) -> Unit) {
        onRecordCompleteListener = e
    }

    private fun recordComplete(success: Boolean) {
        // The duration is computed even when success is false, in which case it is discarded.
        val duration =
            AudioPlayer.getInstance().getDuration(AudioPlayer.getInstance().getPath())
        duration.let { it ->
            if (success) {
                // The path is read from the same AudioPlayer instance that supplied the duration,
                // so both describe the same recording.
                onRecordCompleteListener(AudioPlayer.getInstance().getPath(), it)
            }
        }


    }


    var listener: (VoiceTouchView.RecordState) -> Unit = {}
    fun setRecordListener(e: (VoiceTouchView.RecordState) -> Unit) {
        listener = e
    }

    private fun initView() {

    }
}
