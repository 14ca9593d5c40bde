/*
 * Presents a bottom sheet for choosing which gender the Meet screen filters by, and reports the
 * confirmed choice through a callback. The starting selection comes from the GENDER argument in
 * initConfig, which then calls initView to attach the click handlers. Tapping a row only moves the
 * selected state; btnNext commits the choice. Choosing a single gender first passes a gold check
 * that can open a recharge sheet instead of closing.
 */
package com.velvotec.knoknok.meet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogMeetGenderBinding
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetGenderFilterDialog :
    BaseSheetFragmentKt<SheetDialogMeetGenderBinding>() {
    private val mViewModel: MeetViewModel by viewModel()


    /**
     * Set from the argument at start and overwritten only when btnNext is pressed, never by row
     * taps.
     */
    private var selectGender: GenderType = GenderType.Both
    /**
     * Starts as a no-op, so a caller must set it, usually through selectGender, before the user
     * confirms.
     */
    var listener: (GenderType) -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogMeetGenderBinding {
        return SheetDialogMeetGenderBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        // A missing key yields 3 and absent arguments yield null; a value matching no GenderType
        // leaves every row unselected, so btnNext does nothing until a row is tapped.
        val g = arguments?.getInt(GENDER, 3)
        when (g) {
            GenderType.Man.value -> {
                selectGender = GenderType.Man
                mBinding.llBoys.isSelected = true
                mBinding.llGirls.isSelected = false
                mBinding.llBoth.isSelected = false
            }

            GenderType.Woman.value -> {
                selectGender = GenderType.Woman
                mBinding.llBoys.isSelected = false
                mBinding.llGirls.isSelected = true
                mBinding.llBoth.isSelected = false
            }

            GenderType.Both.value -> {
                selectGender = GenderType.Both
                mBinding.llBoth.isSelected = true
                mBinding.llBoys.isSelected = false
                mBinding.llGirls.isSelected = false
            }
        }
        initView()
    }

    private fun initView() {
        mBinding.btnNext.setOnClickListener {
            // Each row handler clears the other two flags, so at most one branch can match; with
            // none selected the click is ignored.
            when {
                mBinding.llBoys.isSelected -> {
                    selectGender = GenderType.Man
                    getWallet()
                }

                mBinding.llGirls.isSelected -> {
                    selectGender = GenderType.Woman
                    getWallet()
                }

                // Both bypasses getWallet, so it needs no gold.
                mBinding.llBoth.isSelected -> {
                    selectGender = GenderType.Both
                    listener.invoke(selectGender)
                    dismiss()
                }
            }
        }
        mBinding.llBoys.setOnClickListener {
            mBinding.llBoys.isSelected = true
            mBinding.llGirls.isSelected = false
            mBinding.llBoth.isSelected = false
            // The rows change only view state; the choice is committed in btnNext.
            mBinding.btnNext.isEnabled = true
        }
        mBinding.llGirls.setOnClickListener {
            mBinding.llBoys.isSelected = false
            mBinding.llGirls.isSelected = true
            mBinding.llBoth.isSelected = false
            mBinding.btnNext.isEnabled = true
        }
        mBinding.llBoth.setOnClickListener {
            mBinding.llBoth.isSelected = true
            mBinding.llBoys.isSelected = false
            mBinding.llGirls.isSelected = false
            mBinding.btnNext.isEnabled = true
        }
    }

    /**
     * Replaces any earlier callback; the last one set wins.
     */
    fun selectGender(selectGender: (GenderType) -> Unit) {
        this.listener = selectGender
    }


    /**
     * A gender-specific filter needs at least 5 gold; otherwise the recharge sheet is shown.
     */
    fun getWallet() {
        // Null wallet data takes the else branch. For example, 5 gold delivers the choice and
        // closes, while 4 opens the recharge sheet.
        if (GoldManager.instance.mUserWalletData != null && (GoldManager.instance.mUserWalletData?.gold!! >= 5)) {
            listener.invoke(selectGender)
            dismiss()
        } else {
            // This sheet stays open underneath, and the empty paySuccess block means a payment
            // starts nothing here; btnNext must be pressed again to repeat the check.
            RechargeSheetDialog().apply {
                paySuccess {
                }
                show(this@MeetGenderFilterDialog.childFragmentManager, RechargeSheetDialog::class.java.simpleName)
            }
        }
    }

    companion object {
        const val GENDER = "gender"
        const val TAG = "MeetGenderFilterDialog"
    }
}
