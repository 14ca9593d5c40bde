/*
 * Shows an info page for one of two asset kinds, chosen by the TYPE argument, whose description
 * ends in a tappable "more" link. initView joins the type's tip string and the more string with
 * one space and marks the more part as clickable and colored. Tapping it opens MeetNftDialog with
 * the same type. The accept and buy rows only show a coming-soon toast.
 */
package com.velvotec.knoknok.meet.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.FragmentMeetNftBinding

class MeetNftFragment : BaseFragmentKt(R.layout.fragment_meet_nft) {

    companion object {
        const val TAG = "MeetNftFragment"
        const val TYPE = "type"
    }

    private var type = 0 //0:麦位 1:派对

    private val mBinding by FragmentBindingDelegate(FragmentMeetNftBinding::class.java)

    override fun initConfig() {
        // Missing arguments give 0, so the mic tip is shown by default.
        type = arguments?.getInt(TYPE) ?: 0
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        val tip = if (type == 0) {
            getString(R.string.mic_nft_tip)
        } else {
            getString(R.string.party_nft_tip)
        }
        val more = getString(R.string.more)
        // The single space is why the span offsets below start at tip.length + 1.
        val fullText = "$tip $more"

        val builder = SpannableStringBuilder()
        val spanString = SpannableString(fullText)

        val more_clickSpn: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
               // The dialog goes to the parent fragment manager, the one that hosts this fragment,
               // and receives the same type so it shows matching texts.
               MeetNftDialog.showMeetNftDialog(parentFragmentManager, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }

        // The span covers exactly the more text. With a 10-character tip and a 4-character more,
        // it runs from 11 to 15, end exclusive.
        spanString.setSpan(
            more_clickSpn,
            tip.length + 1,
            tip.length + 1 + more.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //前景色
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#00F4F3")),
            tip.length + 1,
            tip.length + 1 + more.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        builder.append(spanString)
        mBinding.tvDesc.text = builder
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()


        mBinding.rlAccept.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }

        mBinding.rlBuy.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }
    }

    private fun initData() {

    }

}
