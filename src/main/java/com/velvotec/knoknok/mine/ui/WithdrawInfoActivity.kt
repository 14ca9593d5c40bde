/*
 * Lets the user view and edit the bank account details used for withdrawals. At startup,
 * initConfig registers the save-result observer, then wires the click handlers, then requests the
 * stored account. Any returned refInfo JSON is parsed into PayerMaxData to prefill the form. On
 * submit, the form fields and the chosen bank are turned back into JSON and saved under the
 * PayerMax type. A successful save returns RESULT_OK to the caller and closes the screen.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityWithdrawInfoBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.BankData
import com.velvotec.knoknok.mine.data.PayerMaxData
import com.velvotec.knoknok.mine.data.WithdrawAccountType
import com.velvotec.knoknok.mine.data.WithdrawInfoData
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawInfoActivity : BaseActivityKt() {

    /**
     * The layout is inflated and installed as the content view on first access, which happens in
     * initView.
     */
    private val mBinding: ActivityWithdrawInfoBinding by lazy {
        ActivityWithdrawInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val mViewModel: MineViewModel by viewModel()
    private var withdrawInfoData: WithdrawInfoData? = null
    /**
     * Set only by a BankDialog selection. Prefilling from the server changes tvBank's text but not
     * this field, so checkIsNull rejects the form until a bank is picked again.
     */
    private var bankData: BankData? = null

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Registered before any save can be triggered, so each setWithdrawAccount result is shown
        // as a toast or closes the screen.
        mViewModel.setWithdrawAccountLiveData.observe(this) {
            if (it.isSuccess) {
                ToastUtil.showToastShort(getString(R.string.success))
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtil.showToastShort(it.resultMsg)
            }
        }
    }

    private fun initData() {
        getWithdrawInfo()
    }

    fun getWithdrawInfo() {
        // Queries the WeChat account type when BaseApplication.isChina is set and PayerMax
        // otherwise, but submitting always saves as PayerMax.
        mViewModel.getWithdrawInfo(if (BaseApplication.isChina) WithdrawAccountType.WeChat.value else WithdrawAccountType.PayerMax.value)
            .observe(this) {
                withdrawInfoData = it.data
                if (it.data != null) {
                    // If parsing refInfo yields null, the observer returns early and the form
                    // stays unfilled.
                    val payerMaxData1 = Gson().fromJson(it.data?.refInfo, PayerMaxData::class.java)
                        ?: return@observe
                    mBinding.etFirst.setText(payerMaxData1.accountFirstName)
                    mBinding.etMiddle.setText(payerMaxData1.accountMiddleName)
                    mBinding.etLast.setText(payerMaxData1.accountLastName)
                    mBinding.etBankAccount.setText(payerMaxData1.accountNo)
                    mBinding.etPhone.setText(payerMaxData1.accountPhone)
                    mBinding.tvBank.text = payerMaxData1.bankCode
                    mBinding.tvBank.setTextColor(ContextCompat.getColor(this, R.color.color22))
                }
            }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.llBank.setOnClickListener {
            val bankDialog = BankDialog()
            bankDialog.selectSuccess {
                bankData = it
                mBinding.tvBank.text = it.bankCode
                mBinding.tvBank.setTextColor(ContextCompat.getColor(this, R.color.color22))
            }
            bankDialog.show(supportFragmentManager, "BankDialog")
        }
        mBinding.btnNext.setOnClickListener {
            if (checkIsNull()) {
                val first = mBinding.etFirst.text.toString().trim()
                val middle = mBinding.etMiddle.text.toString().trim()
                val last = mBinding.etLast.text.toString().trim()
                val bankAccount = mBinding.etBankAccount.text.toString().trim()
                val phone = mBinding.etPhone.text.toString().trim()
                // The "0" fallback is not reached in practice, because checkIsNull has already
                // rejected a null bankData.
                val bankCode = bankData?.bankCode ?: "0"
                val payerMaxData =
                    PayerMaxData(bankAccount, last, first, middle, phone, bankCode)
                val json = Gson().toJson(payerMaxData)
                mViewModel.setWithdrawAccount(json, WithdrawAccountType.PayerMax.value)
            }
        }
    }

    /**
     * Returns true only when the first name, last name, account number and phone are non-blank
     * after trimming and a bank has been picked. The middle name is optional, and only the first
     * failing check shows its toast.
     */
    fun checkIsNull(): Boolean {
        if (mBinding.etFirst.text.toString().trim().isEmpty()) {
            ToastUtil.showToastShort(getString(R.string.please_input_full))
            return false
        }
        if (mBinding.etLast.text.toString().trim().isEmpty()) {
            ToastUtil.showToastShort(getString(R.string.please_input_full))
            return false
        }
        if (mBinding.etBankAccount.text.toString().trim().isEmpty()) {
            ToastUtil.showToastShort(getString(R.string.please_input_full))
            return false
        }
        if (mBinding.etPhone.text.toString().trim().isEmpty()) {
            ToastUtil.showToastShort(getString(R.string.please_input_full))
            return false
        }
        if (bankData == null) {
            ToastUtil.showToastShort(getString(R.string.please_input_full))
            return false
        }
        return true
    }

    /**
     * Sets a white status bar with dark icons, fits the layout to the system windows and leaves
     * keyboard handling off.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            keyboardEnable(false)
            init()
        }
    }
}
