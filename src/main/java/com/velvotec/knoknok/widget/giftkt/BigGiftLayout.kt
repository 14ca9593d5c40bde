/*
 * Shows one large gift or box banner that slides in from the left, holds, slides back out and then
 * fades. setModel casts the incoming model to GiftBigModel, stores it and fills the bound views.
 * The stored model is what the to-watch button passes to listener and what equalsCurrentModel
 * compares against, so setModel must run first. startAnimation plays three animators in order and
 * keeps showing true from the start of the slide-in until the whole set ends.
 */
package com.velvotec.knoknok.widget.giftkt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.AnimationBigBinding
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.widget.gift.GiftAnimationUtil

class BigGiftLayout<T : GiftModel> : GiftFrameLayoutKt<T> {
    private var repeatNormalCount = 0
    private var starNum = 1
    /**
     * Both are lateinit, so a click or equalsCurrentModel before the first setModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AnimationBigBinding
    private lateinit var model: GiftBigModel

    /**
     * Defaults to a no-op until setToWatchListener replaces it.
     */
    var listener: (giftBigModel: GiftBigModel) -> Unit = {
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        mBinding = AnimationBigBinding.bind(inflate(context, R.layout.animation_big, this))
        mBinding.tvToWatch.setOnClickListener {
            listener(model)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun setModel(t: T) {
        // Throws ClassCastException for any other GiftModel subtype.
        model = t as GiftBigModel
        mBinding.ivNum.setCount(model.giftCount)
        mBinding.giftUsersignTv.text = model.desc
        model.nickname?.let {
            mBinding.giftUsernicknameTv.text = it
        }
        // A non-null giftName overwrites the desc text set above on the same TextView.
        model.giftName?.let {
            mBinding.giftUsersignTv.text = it
        }
        model.giftUrl?.let {
            ImageLoader.loadPic(context, it, mBinding.animationGift)
        }
        model.userAvatarRes?.let {
            ImageLoader.loadAvatar(context, it, mBinding.giftUserheaderIv)
        }
        val currPartyId = model.currPartyId
        // In the viewer's own party, SendGift hides the button and OpenBox offers the raffle. Any
        // other bigType leaves the button as the previous model set it.
        if (currPartyId == model.partyId) {
            if (model.bigType == CustomElemType.SendGift.type) {
                mBinding.tvToWatch.visibility = GONE
            } else if (model.bigType == CustomElemType.OpenBox.type) {
                mBinding.tvToWatch.visibility = VISIBLE
                mBinding.tvToWatch.text = context.getString(R.string.go_to_raffle)
            }
        } else {
            // In another party, hosts get no button and everyone else gets a link to watch.
            if (model.isHost) {
                mBinding.tvToWatch.visibility = GONE
            } else {
                mBinding.tvToWatch.visibility = VISIBLE
                mBinding.tvToWatch.text = context.getString(R.string.go_to_watch)
            }
        }
    }


    override fun equalsCurrentModel(t: T): Boolean {
        // For GiftBigModel the id is giftId as a string, so two banners for the same gift count as
        // the same combo.
        return t.id == model.id
    }

    override fun getRepeatCount(): Int {
        return repeatNormalCount
    }

    override fun setRepeatCount(count: Int) {
        this.repeatNormalCount = count
    }

    override fun startAnimation(count: Int): AnimatorSet {
        val animator1 = GiftAnimationUtil.createFlyFromLtoR(
            mBinding.animationPersonRl,
            -width.toFloat(),
            0f, 400, OvershootInterpolator()
        )

        // The previous run ends invisible and faded, so visibility and alpha are restored here
        // when the slide-in begins.
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                this@BigGiftLayout.visibility = VISIBLE
                alpha = 1f
                showing = true
            }
        })
        val animator2 =
            GiftAnimationUtil.createFlyFromLtoR(
                mBinding.animationPersonRl,
                0f,
                -width.toFloat(),
                400,
                OvershootInterpolator()
            ).apply {
                // Inside playSequentially, the delay counts from the end of the slide-in, so the
                // banner holds for 3000 ms before leaving.
                startDelay = 3000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@BigGiftLayout.visibility = INVISIBLE
                    }
                })
            }

        // The fade targets the whole layout rather than the inner banner and runs last.
        val animator =
            GiftAnimationUtil.createFadeAnimator(this, 100.0f, 0.0f, 20, 0)

        // The set is already running when it comes back. The end listener added next still fires
        // because the run takes several seconds.
        val set = startAnimation(animator1, animator2, animator)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // starNum is reset only here, once the full sequence ends.
                starNum = 1
                showing = false
            }
        })


        return set

    }

    /**
     * Order matters: slide in, hold and slide out, then fade. The set is started before it is
     * returned.
     */
    fun startAnimation(
        animator1: ObjectAnimator,
        animator2: ObjectAnimator,
        animator3: ObjectAnimator
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        // 注意执行顺序
        animatorSet.playSequentially(animator1, animator2, animator3)
        animatorSet.start()
        return animatorSet
    }

    /**
     * Reads the same field as getRepeatCount.
     */
    fun getRepeatNormalCount(): Int {
        return repeatNormalCount
    }

    fun setRepeatNormalCount(repeatNormalCount: Int) {
        this.repeatNormalCount = repeatNormalCount
    }

    fun getStarNum(): Int {
        return starNum
    }

    fun setStarNum(num: Int) {
        this.starNum = num
    }

    fun setToWatchListener(e: (giftBigModel: GiftBigModel) -> Unit) {
        listener = e
    }
}
