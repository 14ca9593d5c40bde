/*
 * Shows the phone number and country code passed in the launching Intent, lets the user request a
 * verification code and type it, then forwards phone, code and country code to PasswordActivity.
 * initConfig reads the extras before anything else, then wires the observer and listeners and
 * fills the country info. A successful send-code response starts a one-minute countdown that keeps
 * the send button disabled until it finishes. The next button is enabled only while the code field
 * holds text.
 */
package com.velvotec.knoknok.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityForgetPsdBinding
import com.velvotec.knoknok.login.data.CountryInfo
import com.velvotec.knoknok.login.repo.MobileExist
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPsdActivity : BaseActivityKt() {

    /*------------------------------------mBing 生成和关联------------------------------------*/
    private val mBinding by lazy { ActivityForgetPsdBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /*------------------------------------mViewModel---------------------------------------*/
    private val mViewModel by viewModel<LoginViewModel>()

    lateinit var phone: String
    lateinit var telCode: String
    lateinit var info: CountryInfo
    /**
     * Runs for 60000 ms and ticks every 1000 ms; integer division truncates, so 59400 ms remaining
     * shows "(59s)".
     */
    val codeTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvSendCode.text = "(${millisUntilFinished / 1000}s)"
            mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@ForgetPsdActivity, R.color.theme_50))
            mBinding.tvSendCode.isEnabled = false
        }

        // Restores the label, the theme colour and clickability so the user can request another
        // code.
        override fun onFinish() {
            mBinding.tvSendCode.text = getString(R.string.get_code)
            mBinding.tvSendCode.setTextColor(ContextCompat.getColor(this@ForgetPsdActivity, R.color.theme))
            mBinding.tvSendCode.isEnabled = true
        }

    }

    /**
     * 初始化
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        // The extras must be read first, because initData and both click handlers use these
        // lateinit fields.
        phone = intent.getStringExtra("phone").toString()
        telCode = intent.getStringExtra("telCode").toString()
        initViewModel()
        initView()
        initData()
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // Only a successful response starts the countdown; a failed request leaves the send button
        // enabled so the user can retry.
        mViewModel.sendCodeLiveData.observe(this) { resp: BaseResp<Boolean> ->
            if (resp.isSuccess()) {
                codeTimer.start()
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Only tel comes from the Intent; the other fields are fixed. info.tel is what the next
        // button forwards as telCode.
        info = CountryInfo()
        info.en = "China"
        info.name = "中国"
        info.tel = telCode
        info.pinyin = "zg"
        info.shortX = "CN"
        mBinding.tvCountryCode.text = info.tel
        mBinding.tvPhone.text = phone
    }

    /**
     * 初始化组件
     */
    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.btnNext.setOnClickListener {
            val code = mBinding.etCode.text.toString()
            // This catches whitespace-only input, which still enables the button through the
            // length check in onTextChanged.
            if (code.isBlank()) {
                ToastUtils.showShort(R.string.enter_code)
            } else {
                val intent = Intent(this, PasswordActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("telCode", info.tel)
                intent.putExtra("code", mBinding.etCode.text.toString())
                intent.putExtra("mobileExist", MobileExist.NoSet.value)
                startActivity(intent)
            }
        }
        mBinding.tvSendCode.setOnClickListener {
            mViewModel.sendCode(phone, telCode)
        }
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as length 0, so the button is disabled whenever the field
                // is empty.
                mBinding.btnNext.isEnabled = (s?.length ?: 0) != 0
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

}
