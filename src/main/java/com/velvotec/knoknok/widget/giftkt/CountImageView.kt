/*
 * Draws an integer as a row of images: an "x" prefix followed by one image per character of the
 * number's decimal text. The view is cleared on each call, so repeated calls replace the row
 * rather than append to it.
 */
package com.velvotec.knoknok.widget.giftkt

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvotec.knoknok.R

class CountImageView : LinearLayout {
    /**
     * 构造方法
     *
     * @param context 上下文
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 填充数字
     *
     * @param count 填充的数字
     */
    fun setCount(count: Int) {
        //设置前清除子view
        removeAllViews()
        //添加前缀x
        val prex = ImageView(getContext())
        prex.setImageResource(R.mipmap.num_x)
        this.addView(prex)
        //字符串拆字符数组遍历添加实例化图片
        val countStr = count.toString()
        // For example, 25 becomes "25", which adds num_2 and num_5 after num_x. A name with no
        // matching mipmap gives id 0 and an empty image.
        countStr.toCharArray().forEach { c ->
            val imageView = ImageView(getContext())
            imageView.setImageResource(
                resources.getIdentifier(
                    "num_$c",
                    "mipmap",
                    context.packageName
                )
            )
            this.addView(imageView)
        }
    }
}
