/*
 * Collects a phone number for login, asks LoginViewModel whether that number exists, and on
 * success opens PasswordActivity with the number, dialing code and existence result. The dialing
 * code starts as China's in initView and can be replaced by the country picker through launcher;
 * whichever info is current when Next is tapped is the one sent. The Next button is disabled while
 * a check is pending and re-enabled when mobileExistLiveData emits, whatever the outcome.
 */
package com.velvotec.knoknok.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityPhoneBinding
import com.velvotec.knoknok.login.data.CountryInfo
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 输入手机号页面
 */
class PhoneActivity : BaseActivityKt() {

    /**
     * Assigned in initView before any read; later replaced only by a successful picker result.
     */
    lateinit var info: CountryInfo
    /**
     * The first access inflates the layout and attaches it with setContentView.
     */
    private val mBinding: ActivityPhoneBinding by lazy {
        ActivityPhoneBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val mViewModel: LoginViewModel by viewModel()
    /**
     * Captured when Next is tapped, so PasswordActivity receives the number that was checked even
     * if the field is edited during the request.
     */
    private var phone: String = ""

    override fun initConfig(savedInstanceState: Bundle?) {
        AnalyticsUtils.logEvent("login_phone_input", "手机号登录点击_输入手机号页面")
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.mobileExistLiveData.observe(this, Observer {
            dismissLoading()
            // Re-enabled on both success and failure, so the user can retry after an error toast.
            mBinding.btnNext.isEnabled = true
            if (it.isSuccess) {
                val intent = Intent(this, PasswordActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("telCode", info.tel)
                intent.putExtra("mobileExist", it.data)
                startActivity(intent)
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        })
    }

    private fun initView() {
        info = CountryInfo().apply {
            en = "China"
            name = "中国"
            tel = "86"
            pinyin = "zg"
            shortX = "CN"
        }
        mBinding.tvCountryCode.text = info.tel

        // 进入页面后直接弹出键盘
        mBinding.etPhone.postDelayed({
            showKeyboard(mBinding.etPhone)
        }, 500)

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.llAreaCode.setOnClickListener {
            val intent = Intent(this, SelectCountryActivity::class.java)
            launcher.launch(intent)
        }
        mBinding.btnNext.setOnClickListener {
            // Blocks repeated taps while the request is pending; the mobileExistLiveData observer
            // turns it back on.
            mBinding.btnNext.isEnabled = false
            phone = mBinding.etPhone.text.toString()
            showLoading()
            mViewModel.mobileExist(info.tel, phone)
            AnalyticsUtils.logEvent("login_phone_input_next", "手机号登录点击_输入手机号页面_下一步")
        }

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, deleting the last digit leaves the field empty and disables Next.
                mBinding.btnNext.isEnabled = !TextUtils.isEmpty(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * activity-result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen country under this key; its tel replaces the shown
                // code and is used by the next check.
                info = it.data?.getSerializableExtra("result_params_country_info") as CountryInfo
                mBinding.tvCountryCode.text = info.tel
            }
        }
}
