/*
 * Shows one incoming gift as an animated row: the sender's details slide in from the left, then
 * the gift image, then a count label that steps from "x 1" up to the gift count. setModel fills
 * the row's views from a GiftNormalModel and stores its count. startAnimation builds a fresh
 * AnimatorSet from those counts. Counters and the inherited showing flag are reset when the set
 * ends, so the same view can be used for the next gift.
 */
package com.velvotec.knoknok.widget.giftkt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AnimationBinding
import com.velvotec.knoknok.widget.gift.GiftAnimationUtil

/**
 *  礼物
 */
class GiftLayout<T : GiftModel> : GiftFrameLayoutKt<T> {

    /**
     * Bound in initView from the constructor. Every other method reads it, so it must not be used
     * before construction finishes.
     */
    private lateinit var mBinding: AnimationBinding

    /**
     * 缩放Animater
     */
    private var scaleGiftNum: ObjectAnimator? = null
    override fun getRepeatCount() = repeatNormalCount
    /**
     * ObjectAnimator.repeatCount counts replays after the first run, so it is set to count - 1.
     * For example, count 3 gives repeatCount 2, which is three runs showing x 1, x 2 and x 3.
     */
    override fun setRepeatCount(count: Int) {
            repeatNormalCount = count
            if (scaleGiftNum != null) scaleGiftNum!!.repeatCount = count - 1
        }

    /**
     * 送的礼物数量
     */
    var repeatNormalCount = 0

    /**
     * 星
     */
    var starNum = 1
    /**
     * Reads the lateinit model, so it throws if called before setModel. Matching is by id alone,
     * which is the giftId as text.
     */
    override fun equalsCurrentModel(t: T): Boolean {
        //比较当前的model
        return t.id == model.id
    }

    /**
     * 设置数据Model
     */
    override fun setModel(t: T) {
        // Any GiftModel that is not a GiftNormalModel fails this cast with ClassCastException.
        model = t as GiftNormalModel
        // A count of 0 leaves the previous repeat count in place.
        if (model.giftCount != 0) {
            repeatNormalCount = model.giftCount
            setRepeatCount(model.giftCount)
        }
        // Null fields skip the update, so this reused view keeps the previous gift's text or
        // image.
        model.nickname?.let {
            mBinding.giftUsernicknameTv.text = it
        }
        model.giftName?.let {
            mBinding.giftUsersignTv.text = it
        }
        model.giftUrl?.let {
            ImageLoader.loadPic(context, it, mBinding.animationGift)
        }
        model.userAvatarRes?.let {
            ImageLoader.loadAvatar(context, it,
                mBinding.giftUserheaderIv)
        }
    }

    /**
     * 隐藏view
     */
    private fun hideView() {
        // Both views stay hidden until their own animators reveal them. The gift image appears
        // when it starts flying in, and the number appears when that flight ends.
        mBinding.animationGift.visibility = INVISIBLE
        mBinding.animationNum.visibility = INVISIBLE
    }

    override fun startAnimation(count: Int): AnimatorSet {
        hideView()
        //礼物飞入动画
        val flyFromLtoRAnimator = GiftAnimationUtil.createFlyFromLtoR(mBinding.animationPersonRl,
            -width.toFloat(), 0f, 400,
            OvershootInterpolator()
        )
        flyFromLtoRAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The whole layout may have been left INVISIBLE by the previous run's fade, so it
                // is shown and made fully opaque here.
                visibility = VISIBLE
                alpha = 1f
                showing = true
                // The label is reset so each run counts from 1.
                mBinding.animationNum.text = "x 1"
            }
        })
        //礼物图片飞入动画
        val flyFromLtoRAnimator2 = GiftAnimationUtil.createFlyFromLtoR(mBinding.animationGift,
            -width.toFloat(), 0f, 400,
            DecelerateInterpolator()
        )
        flyFromLtoRAnimator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mBinding.animationGift.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                mBinding.animationNum.visibility = VISIBLE
            }
        })

        //X1，X2的缩放效果
        scaleGiftNum = GiftAnimationUtil.scaleGiftNum(mBinding.animationNum, repeatNormalCount)
        //监听缩放效果回调
        scaleGiftNum?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // Each repeat raises starNum before showing it. Starting from 1, the first repeat
                // shows "x 2".
                mBinding.animationNum.text = "x " + ++starNum
            }
        })
        //透明度变化
        val alpha0Animator = GiftAnimationUtil.createFadeAnimator(this, 0f, -100f, 300, 400)
        //透明度变化回调
        alpha0Animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = INVISIBLE
            }
        })
        val alpha1Animator = GiftAnimationUtil.createFadeAnimator(this, 100f, 0f, 20, 0)
        val animatorSet = GiftAnimationUtil.startAnimation(
            flyFromLtoRAnimator,
            flyFromLtoRAnimator2,
            scaleGiftNum,
            alpha0Animator,
            alpha1Animator
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Resetting here lets the next startAnimation call count from 1 again.
                starNum = 1
                showing = false
            }
        })
        return animatorSet
    }

    private lateinit var model: GiftNormalModel
    /**
     * Inflates R.layout.animation into this view and binds its children.
     */
    private fun initView() {
        mBinding = AnimationBinding.bind(inflate(context, R.layout.animation, this))
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        initView()
    }
}
