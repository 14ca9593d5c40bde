/*
 * Turns this horizontal group into a five-step rating row, from grade 1 (awful) to grade 5
 * (great), built from an inflated layout. Each constructor runs initConfig, which fills two lists
 * in the same order, one of icons and one of labels, and gives each icon a click handler. The
 * first tap greys out all five options through setNor, lights up the tapped option with its own
 * icon and colour, and passes its grade to the registered callback. Any later taps are ignored.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.EvaluateViewBinding

class EvaluateView : LinearLayout {

    /**
     * Set to true by the first accepted tap, and nothing here sets it back to false, so only one
     * grade is ever reported per view.
     */
    private var isEvaluate = false

    lateinit var mContext : Context

    lateinit var mBinding : EvaluateViewBinding

    val mImageList = mutableListOf<ImageView>()

    val mTextList = mutableListOf<TextView>()

    /**
     * The default does nothing, so a tap before gradeListener is called still updates the icons
     * but its grade is lost.
     */
    var listener: (e : Int) -> Unit = {}

    fun gradeListener(e : (grade: Int) -> Unit) {
        listener = e
    }

    constructor(context: Context) : super(context) {
        // This must come before initConfig, which reads mContext; reading a lateinit field before
        // it is set throws.
        this.mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initConfig()
    }


    private fun initConfig() {
        // Because this view is passed as the root, the layout is attached to it and the view
        // itself is returned for binding.
        val mView = inflate(mContext, R.layout.evaluate_view, this)
        mBinding = EvaluateViewBinding.bind(mView)

        // The position in this list matches the position of the label in mTextList, so index 2 is
        // ivFine and tvFine.
        mImageList.add(mBinding.ivAwful)
        mImageList.add(mBinding.ivBad)
        mImageList.add(mBinding.ivFine)
        mImageList.add(mBinding.ivGood)
        mImageList.add(mBinding.ivGreat)

        mTextList.add(mBinding.tvAwful)
        mTextList.add(mBinding.tvBad)
        mTextList.add(mBinding.tvFine)
        mTextList.add(mBinding.tvGood)
        mTextList.add(mBinding.tvGreat)

        mBinding.ivAwful.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                // This guard makes the first tap final; the other four handlers repeat the same
                // pattern with their own icon, colour and grade.
                if (isEvaluate) return
                isEvaluate = true
                // The reset runs before the highlight, so the option just tapped ends up as the
                // only coloured one.
                setNor()
                mBinding.ivAwful.setImageResource(R.mipmap.evaluate_awful)
                mBinding.tvAwful.setTextColor(Color.parseColor("#FF2B2D"))
                // 接口回调
                listener(1)
            }
        })
        mBinding.ivBad.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isEvaluate) return
                isEvaluate = true
                setNor()
                mBinding.ivBad.setImageResource(R.mipmap.evaluate_bad)
                mBinding.tvBad.setTextColor(Color.parseColor("#FF7F44"))
                // 接口回调
                listener(2)
            }
        })
        mBinding.ivFine.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isEvaluate) return
                isEvaluate = true
                setNor()
                mBinding.ivFine.setImageResource(R.mipmap.evaluate_fine)
                mBinding.tvFine.setTextColor(Color.parseColor("#FCC000"))
                // 接口回调
                listener(3)
            }
        })
        mBinding.ivGood.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isEvaluate) return
                isEvaluate = true
                setNor()
                mBinding.ivGood.setImageResource(R.mipmap.evaluate_good)
                mBinding.tvGood.setTextColor(Color.parseColor("#0078FF"))
                // 接口回调
                listener(4)
            }
        })
        mBinding.ivGreat.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isEvaluate) return
                isEvaluate = true
                setNor()
                mBinding.ivGreat.setImageResource(R.mipmap.evaluate_great)
                mBinding.tvGreat.setTextColor(Color.parseColor("#00CA48"))
                // 接口回调
                listener(5)
            }
        })

    }

    private fun setNor() {

        // The label is found by the icon's index, which only works while both lists keep the same
        // length and order.
        mImageList.forEachIndexed { index, imageView ->
            imageView.setImageResource(R.mipmap.evaluate_no)
            mTextList[index].setTextColor(Color.parseColor("#999EAA"))
        }

    }


}
