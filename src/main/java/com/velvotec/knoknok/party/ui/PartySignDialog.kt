/*
 * Shows a seven-day check-in dialog whose cells are filled from a SignData, supplied by setData or
 * by the view model's getSignData stream. addView builds a lookup from day number to that day's
 * views, and setUIData uses it to mark each configList entry as already claimed, claimable today,
 * or still ahead. Tapping today's cell or the sign button calls mViewModel.sign(). The signResult
 * observer then either opens a success dialog for today's reward and closes this one, or shows the
 * failure message as a toast.
 */
package com.velvotec.knoknok.party.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogPartySignBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.Config
import com.velvotec.knoknok.party.data.SignData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *    desc   : party - 7天签到
 */
class PartySignDialog : BaseDialogFragmentKt<DialogPartySignBinding>() {

    /**
     * GET, ICON, NAME, GOLD, DAY_BG and GOLD_ICON are the keys of each day's inner map in
     * mMutableMap, one key per view role.
     */
    companion object {
        const val TAG = "PartySignDialog"
        const val GET = "get"
        const val ICON = "icon"
        const val NAME = "name"
        const val GOLD = "gold"
        const val DAY_BG = "day_bg"
        const val GOLD_ICON = "gold_icon"
    }

    private val mViewModel: PartyViewModel by viewModel()
    /**
     * Null until setData or the getSignData observer provides it; while it is null, setUIData
     * fills nothing.
     */
    private var signData: SignData? = null
    /**
     * The config entry whose day equals continueDays + 1, recorded by setUIData and handed to the
     * success dialog; it stays null if no entry matches that day.
     */
    private var todaySignData: Config? = null
    /**
     * Maps day number 1 to 7 to that day's views keyed by the companion constants; addView fills
     * it.
     */
    private val mMutableMap = mutableMapOf<Int, MutableMap<String, View?>>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogPartySignBinding = DialogPartySignBinding.inflate(inflater, container, attachToRoot)

    /**
     * Observers are registered before the views are drawn.
     */
    override fun initConfig() {
        initViewModel()
        initView()
    }

    /**
     * Only stores the data; the cells change the next time setUIData runs.
     */
    fun setData(data: SignData?) {
        this.signData = data
    }

    private fun initViewModel() {
        // A successful result opens the success dialog with the todaySignData captured by the last
        // setUIData run, then closes this dialog.
        mViewModel.signResult.observe(this) {
            dismissLoading()
            if (it.isSuccess()) {
                PartySignSuccessDialog(todaySignData).show(
                    parentFragmentManager,
                    "PartySignSuccessDialog"
                )
                dismiss()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }

        // Each new value replaces signData and redraws all cells.
        mViewModel.getSignData.observe(this) {
            signData = it.data
            setUIData()
        }
    }

    private fun initView() {
        // addView must come first, since setUIData reads every view through mMutableMap.
        addView()
        setUIData()


        // Each cell passes its own day number; sign acts only when that number is today's day.
        mBinding.rlDay1.setOnClickListener {
            sign(day = 1)
        }

        mBinding.rlDay2.setOnClickListener {
            sign(day = 2)
        }

        mBinding.rlDay3.setOnClickListener {
            sign(day = 3)
        }

        mBinding.rlDay4.setOnClickListener {
            sign(day = 4)
        }

        mBinding.rlDay5.setOnClickListener {
            sign(day = 5)
        }

        mBinding.rlDay6.setOnClickListener {
            sign(day = 6)
        }

        mBinding.rlDay7.setOnClickListener {
            sign(day = 7)
        }

        // Day 0 marks the button, which signs without checking which day is due.
        mBinding.btnSign.setOnClickListener {
            sign(day = 0)
        }

    }

    /**
     * Reads at most seven entries and picks each entry's views by item.day, not by list position.
     * With continueDays = 2, days 1 and 2 show the claimed mark and hide the gold. Day 3 becomes
     * todaySignData and shows the to_receive text in orange. Days 4 to 7 show the gold icon and
     * amount.
     */
    fun setUIData() {
        signData?.configList?.let {
            for ((index: Int, item: Config) in it.withIndex()) {
                if (index > 6) {
                    break
                }
                val maps = mMutableMap[item.day]
                // A partyGiftId of -1 shows the local raffle image and a label like raffle x3; any
                // other id shows the gift's own icon and name with its quantity.
                if (item.partyGiftId == -1) {
                    ImageLoader.loadPic(
                        requireContext(),
                        R.mipmap.sign_raffle,
                        maps?.get(ICON) as AppCompatImageView
                    )
                    (maps?.get(NAME) as TextView).text =
                        getString(R.string.raffle) + "x" + item.giftQuantity

                } else {
                    ImageLoader.loadPic(
                        requireContext(),
                        item.gift.icon,
                        maps?.get(ICON) as AppCompatImageView
                    )
                    (maps?.get(NAME) as TextView).text =
                        item.gift.name + "x" + item.giftQuantity
                }

                (maps[GOLD] as TextView).text = item.gold.toString()
                (maps[GOLD] as TextView).setTextColor(Color.parseColor("#999EAA"))

                // Days already signed in the current streak.
                if (item.day < (signData!!.continueDays + 1)) {
                    maps[GET]?.isVisible = true

                    // Day 7 swaps whole background drawables, while days 1 to 6 toggle the
                    // selected state of their background view.
                    if (item.day == 7) {
                        maps[DAY_BG]?.setBackgroundResource(R.mipmap.sign_7)
                    } else {
                        maps[DAY_BG]?.isSelected = true
                    }
                    maps[GOLD_ICON]?.isVisible = false
                    maps[GOLD]?.isVisible = false

                } else if (item.day == (signData!!.continueDays + 1)) {

                    // Today's entry: its gold text is replaced by the to_receive label.
                    todaySignData = item

                    maps[GET]?.isVisible = false

                    if (item.day == 7) {
                        maps[DAY_BG]?.setBackgroundResource(R.mipmap.sign_7_no)
                    } else {
                        maps[DAY_BG]?.isSelected = false
                    }

                    maps[GOLD_ICON]?.isVisible = false
                    maps[GOLD]?.isVisible = true
                    (maps[GOLD] as TextView).text = getString(R.string.to_receive)
                    (maps[GOLD] as TextView).setTextColor(Color.parseColor("#F58A01"))
                } else {
                    // Days after today keep the gold amount and icon visible.
                    maps[GET]?.isVisible = false

                    if (item.day == 7) {
                        maps[DAY_BG]?.setBackgroundResource(R.mipmap.sign_7_no)
                    } else {
                        maps[DAY_BG]?.isSelected = false
                    }

                    maps[GOLD_ICON]?.isVisible = true
                    maps[GOLD]?.isVisible = true
                }

            }
        }
    }

    /**
     * 签到
     * @param day 签到天数
     */
    private fun sign(day: Int) {
        // A todayIsSign of 1 means today is already signed, so neither the button nor a cell sends
        // a request.
        if (signData?.todayIsSign == 1) {
            return
        }

        // The button path shows the loading state and signs directly.
        if (day == 0) {
            showLoading()
            mViewModel.sign()
            return
        }

        // A cell tap signs only for the next unsigned day; with continueDays = 2, only the day 3
        // cell sends a request.
        if (day == signData?.continueDays!! + 1) {
            showLoading()
            mViewModel.sign()
        }
    }

    /**
     * 添加view
     */
    private fun addView() {
        // Every day gets the same six keys, so setUIData can treat all seven cells alike.
        mMutableMap[1] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet1)
            put(ICON, mBinding.ivGiftIcon1)
            put(NAME, mBinding.tvGiftName1)
            put(GOLD_ICON, mBinding.ivGold1)
            put(GOLD, mBinding.tvGold1)
            put(DAY_BG, mBinding.rlDayBg1)
        }

        mMutableMap[2] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet2)
            put(ICON, mBinding.ivGiftIcon2)
            put(NAME, mBinding.tvGiftName2)
            put(GOLD_ICON, mBinding.ivGold2)
            put(GOLD, mBinding.tvGold2)
            put(DAY_BG, mBinding.rlDayBg2)
        }

        mMutableMap[3] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet3)
            put(ICON, mBinding.ivGiftIcon3)
            put(NAME, mBinding.tvGiftName3)
            put(GOLD_ICON, mBinding.ivGold3)
            put(GOLD, mBinding.tvGold3)
            put(DAY_BG, mBinding.rlDayBg3)
        }
        mMutableMap[4] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet4)
            put(ICON, mBinding.ivGiftIcon4)
            put(NAME, mBinding.tvGiftName4)
            put(GOLD_ICON, mBinding.ivGold4)
            put(GOLD, mBinding.tvGold4)
            put(DAY_BG, mBinding.rlDayBg4)
        }

        mMutableMap[5] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet5)
            put(ICON, mBinding.ivGiftIcon5)
            put(NAME, mBinding.tvGiftName5)
            put(GOLD_ICON, mBinding.ivGold5)
            put(GOLD, mBinding.tvGold5)
            put(DAY_BG, mBinding.rlDayBg5)
        }

        mMutableMap[6] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet6)
            put(ICON, mBinding.ivGiftIcon6)
            put(NAME, mBinding.tvGiftName6)
            put(GOLD_ICON, mBinding.ivGold6)
            put(GOLD, mBinding.tvGold6)
            put(DAY_BG, mBinding.rlDayBg6)
        }

        mMutableMap[7] = mutableMapOf<String, View?>().apply {
            put(GET, mBinding.ivGet7)
            put(ICON, mBinding.ivGiftIcon7)
            put(NAME, mBinding.tvGiftName7)
            put(GOLD_ICON, mBinding.ivGold7)
            put(GOLD, mBinding.tvGold7)
            put(DAY_BG, mBinding.rlDayBg7)
        }
    }
}
