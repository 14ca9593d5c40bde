/*
 * Shows 42 emotion drawables in a six-column grid and reports taps to a callback the caller sets.
 * The constructor inflates the layout into this view and then builds the grid. A tap passes the
 * cell position and the drawable id at that position to listener. The listener does nothing until
 * setEmotionListener replaces it.
 */
package com.velvotec.knoknok.widget.input

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ChatEmotionBinding

class EmotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var mBinding: ChatEmotionBinding
    var listener: (type: Int, data: Int) -> Unit = { _, _ -> }

    init {
        // This has to run first, because initView reads mBinding and would throw while it is still
        // unset.
        initConfig()
        initView()
    }

    private fun initView() {
        mBinding.emotionRecyclerView.layoutManager = GridLayoutManager(context, 6)
        val emotionAdapter = EmotionAdapter()
        // The listener is read at tap time, so replacing it later still takes effect.
        emotionAdapter.setOnItemClickListener { adapter, view, i ->
            listener.invoke(i, emotionAdapter.getItem(i))
        }
        mBinding.emotionRecyclerView.adapter = emotionAdapter

        // Emotion drawables are named emotion_0 .. emotion_41
        val list = arrayListOf<Int>()
        // The range is inclusive, so this adds 42 ids. getIdentifier returns 0 for a missing name,
        // and that 0 is still added.
        for (i in 0..41) {
            list.add(resources.getIdentifier("emotion_${i}", "drawable", context.packageName))
        }
        emotionAdapter.setList(list)
    }

    private fun initConfig() {
        mBinding = ChatEmotionBinding.bind(inflate(context, R.layout.chat_emotion, this))
    }


    fun setEmotionListener(e: (type: Int, data: Int) -> Unit) {
        listener = e
    }

}
