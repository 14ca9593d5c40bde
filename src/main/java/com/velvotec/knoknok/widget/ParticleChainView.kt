/*
 * Draws a list of bitmap particles that move and rotate each frame, and reports taps on them. Each
 * onDraw advances every particle with move(), draws it, then calls invalidate, so drawing repeats
 * without a timer. New particles take the measured size, so they should be added after layout. A
 * tap shorter than the long-press timeout on a particle passes that particle's id to the listener.
 */
package com.velvotec.knoknok.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * 拼接动画  随机漂浮动画
 */
class ParticleChainView : View {
    private lateinit var mTouchPoint: Point

    /**
     * Drawn in list order, so later entries paint over earlier ones; inArea also searches in this
     * order and takes the first hit.
     */
    var mRandomParticles = mutableListOf<RandomParticle>() //漂浮元素集合

    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP time to tell a tap from a long press.
     */
    private var startRecordTime:Long=0L

    var clickParticles: RandomParticle?=null //当前点击的元素

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        isFocusable = true
        isFocusableInTouchMode = true
        mTouchPoint = Point()
    }

    override fun onDraw(canvas: Canvas?) {
        loopDraw(canvas)
        super.onDraw(canvas)
    }

    /**
     * 执行动画
     */
    private fun loopDraw(canvas: Canvas?) {
        for (data in mRandomParticles) {
            data.move()
            // Translate to the particle position, then rotate about the bitmap centre: a 40x40
            // bitmap at (100,50) turns around (120,70).
            val matrix = Matrix()
            matrix.postTranslate(data.positionX.toFloat(), data.positionY.toFloat())//矩阵的偏移，旋转变换
            matrix.postRotate(data.rotate.toFloat(), data.positionX.toFloat() + data.bitmap!!.width / 2, data.positionY.toFloat() + data.bitmap!!.height / 2)
            canvas?.drawBitmap(data.bitmap!!, matrix, null)
        }
        invalidate()
    }

    /**
     * 添加漂浮元素
     */
    fun addData(id:Int,resId:Int) {
        // measuredWidth and measuredHeight are 0 before the first measure pass.
        val particle = RandomParticle(measuredWidth, measuredHeight,id,resId)// 创建一个粒子
        mRandomParticles.add(particle)
    }
    /**
     * 添加漂浮元素
     */
    fun addBitmapData(id:Int,bitmap: Bitmap) {
        val particle = RandomParticle(measuredWidth, measuredHeight,id,bitmap)// 创建一个粒子
        mRandomParticles.add(particle)
    }

    /**
     * 删除元素
     */
    fun deleteData(id:Int){
        for (data in mRandomParticles){
            if(data.id==id){
                // Stops right after removal so the loop does not advance over the changed list;
                // only the first matching id is removed.
                mRandomParticles.remove(data)
                break
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mTouchPoint.x = measuredWidth / 2
        mTouchPoint.y = measuredHeight / 2
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
           MotionEvent.ACTION_DOWN -> {
                startRecordTime=System.currentTimeMillis()
                // Returning true keeps the gesture so ACTION_UP reaches this view; on a miss later
                // events of the gesture are not delivered here.
                return  if(inArea(event)){
                    true
                }else{
                    clickParticles=null
                    false
                }
            }
            MotionEvent.ACTION_UP -> {
                if(System.currentTimeMillis()-startRecordTime< ViewConfiguration.getLongPressTimeout()){
                    listener(clickParticles?.id?:0)
                    super.onTouchEvent(event)
                }
            }
            else -> {

            }
        }
        return false
    }

    /**
     * 判断当前点击位置区域是否正确（保证只有点击区域有效）
     */
    private fun inArea(event: MotionEvent?): Boolean {
        event?.let {
            for (data in mRandomParticles){
                // Strict test against the unrotated bitmap rectangle: for a 40x40 bitmap at
                // (100,50), a touch at (120,70) hits but (100,70) misses.
                if(it.x>data.positionX&&it.x<(data.positionX+data.bitmap!!.width)&&it.y>data.positionY && it.y<(data.positionY+data.bitmap!!.height)){
                    clickParticles=data
                    return true
                }
            }
        }
        return false
    }

    /**
     * 点击回调
     */
    var listener:((Int) -> Unit) = {
    }

    fun clickListener(e:((Int)->Unit)){
        listener=e
    }

}
