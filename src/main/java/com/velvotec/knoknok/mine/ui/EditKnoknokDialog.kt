/*
 * Shows a bottom sheet where the user types a new ID, limited to ASCII letters and digits and at
 * least 8 characters long, and saves it through MineViewModel.saveUserKnoknokId. The host
 * registers a callback with addListener before showing the sheet. On a successful save the sheet
 * closes and the callback receives the text that was entered. On failure the sheet stays open and
 * shows the server message.
 */
package com.velvotec.knoknok.mine.ui

import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogEditKnoknokIdBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditKnoknokDialog : BaseSheetFragmentKt<SheetDialogEditKnoknokIdBinding>() {

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Holds one callback, a no-op by default; addListener replaces it rather than adding another.
     * It runs only after a confirmed save.
     */
    var listener: (String) -> Unit = {}
    fun addListener(e: (String) -> Unit) {
        listener = e
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogEditKnoknokIdBinding  = SheetDialogEditKnoknokIdBinding.inflate(inflater, container, attachToRoot)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        // The current uid is shown as the hint, so an empty field displays the existing ID; with
        // no user info loaded the hint is null.
        mBinding.edit.hint = UserManager.getInstanct().mUserInfoData?.uid
        mBinding.edit.keyListener = object : DigitsKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // Typed or pasted characters are filtered against these 62 characters (26 uppercase,
            // 26 lowercase, 10 digits); anything else is dropped before it reaches the field.
            override fun getAcceptedChars(): CharArray {
                return charArrayOf(
                    'A',
                    'B',
                    'C',
                    'D',
                    'E',
                    'F',
                    'G',
                    'H',
                    'I',
                    'J',
                    'K',
                    'L',
                    'M',
                    'N',
                    'O',
                    'P',
                    'Q',
                    'R',
                    'S',
                    'T',
                    'U',
                    'V',
                    'W',
                    'X',
                    'Y',
                    'Z',
                    //小写的26个字母和数字
                    'a',
                    'b',
                    'c',
                    'd',
                    'e',
                    'f',
                    'g',
                    'h',
                    'i',
                    'j',
                    'k',
                    'l',
                    'm',
                    'n',
                    'o',
                    'p',
                    'q',
                    'r',
                    's',
                    't',
                    'u',
                    'v',
                    'w',
                    'x',
                    'y',
                    'z',

                    '1',
                    '2',
                    '3',
                    '4',
                    '5',
                    '6',
                    '7',
                    '8',
                    '9',
                    '0'
                )
            }
        }

        mBinding.tvSend.setOnClickListener {
            val etKnoknokId = mBinding.edit.text.toString()
            // The only length rule enforced here is the minimum: "abc1234" (7 chars) is rejected
            // with a toast, while "abc12345" (8 chars) is sent.
            if (TextUtils.isEmpty(etKnoknokId) || etKnoknokId.length < 8) {
                ToastUtil.showToastShort(getString(R.string.edit_knoknok_id_fail_tip))
                return@setOnClickListener
            }
            // The loading indicator is cleared in the observer on every result, whether it
            // succeeds or fails.
            showLoading()
            // The fragment is the lifecycle owner, and each tap that passes the check starts a new
            // request and observation.
            mViewModel.saveUserKnoknokId(etKnoknokId).observe(this) {
                dismissLoading()
                // Success needs both a successful result and data exactly true; a null or false
                // payload counts as failure. The sheet is dismissed before the callback receives
                // the locally entered ID.
                if (it.isSuccess() && it.data == true) {
                    dismiss()
                    listener.invoke(etKnoknokId)
                } else {
                    // A null or empty server message falls back to the generic fail string.
                    ToastUtil.showToastShort(it.resultMsg.orEmpty().ifEmpty {  getString(R.string.fail) })
                }
            }
        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "EditKnoknokDialog"
    }
}
