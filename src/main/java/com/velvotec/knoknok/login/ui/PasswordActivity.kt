/*
 * Password step of phone login. It reads phone, telCode, an optional verification code and
 * mobileExist from the launching intent, and mobileExist decides both the screen title and what
 * the Next button does. Next either logs in directly, or first updates the password and logs in
 * once upPsdLiveData reports success. A successful login saves the user data and calls loginAgora
 * with the returned token. The loginAgora result then routes to base-info completion, the avatar
 * step or the main screen. Each request shows the loading dialog, and each observer dismisses it
 * first.
 */
package com.velvotec.knoknok.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityPasswordBinding
import com.velvotec.knoknok.login.repo.MobileExist
import com.velvotec.knoknok.login.repo.UpdateMethod
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.UserManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordActivity : BaseActivityKt() {
    /**
     * The content view is set only on first access to mBinding, which happens in initView, so
     * anything touching the views must run after that.
     */
    private val mBinding by lazy { ActivityPasswordBinding.inflate(layoutInflater).apply { setContentView(root)} }

    private val mViewModel: LoginViewModel by viewModel()

    lateinit var phone: String
    lateinit var telCode: String
    var code: String? = null
    var mobileExist  = 0

    private var isShowPsw = false

    override fun initConfig(savedInstanceState: Bundle?) {
        // If the extra is absent, calling toString on the null result yields the text "null"
        // rather than throwing.
        phone = intent.getStringExtra("phone").toString()
        telCode = intent.getStringExtra("telCode").toString()
        code = intent.getStringExtra("code")
        // Without the extra, the screen behaves as for MobileExist.No.
        mobileExist = intent.getIntExtra("mobileExist", MobileExist.No.value)

        // Observers are registered before initView wires the Next button, so no result can arrive
        // unobserved.
        initViewModel()
        initView()
        AnalyticsUtils.logEvent("login_phone_input_next_password", "手机号登录点击_输入手机号页面_下一步_输入密码")
    }

    private fun initViewModel() {
        mViewModel.loginLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                AnalyticsUtils.setUserId(it.data?.userId!!)
                AnalyticsUtils.logEvent(
                        "login_phone_input_next_password_success",
                        "手机号登录点击_输入手机号页面_下一步_输入密码_成功"
                )
                //// 保存用户信息
                UserManager.getInstanct().saveUserData(it.data!!)
                // The user data is already saved at this point, but a zero userId or a blank token
                // ends the flow here. The loading dialog has been dismissed and no navigation
                // happens.
                if (it.data?.userId == 0) {
                    return@observe
                }
                if (it.data?.agoralToken.isNullOrBlank()) {
                    return@observe
                }
                //// 登录声网
                mViewModel.loginAgora(
                    it.data?.agoralToken!!,
                    it.data?.userId!!
                )
            } else {
                AnalyticsUtils.logEvent(
                        "login_phone_input_next_password_failed",
                        "手机号登录点击_输入手机号页面_下一步_输入密码_失败"
                )
                ToastUtils.showShort(it.resultMsg)
            }
        }

        // Only success is handled. On failure the dialog is dismissed without any message.
        mViewModel.upPsdLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                // 更新密码成功， 然后调用登录
                showLoading()
                // The password is read from the field again, so the login uses the same text just
                // sent to updatePassword.
                mViewModel.login(phone, mBinding.etPassword.text.toString().trim(), telCode)
            }
        }

        mViewModel.loginAgoraLiveData.observe(this) {
            dismissLoading()
            if (it.success) {
                // Missing base info takes priority over a missing avatar. If mUserData is null,
                // both checks fail and the user goes to the main screen.
                if (UserManager.getInstanct().mUserData != null && !UserManager.getInstanct().mUserData!!.completeBaseInfo) {
                    val intent = Intent(this, CompleteInfoActivity::class.java)
                    startActivity(intent)
                    finish()
                } else if (UserManager.getInstanct().mUserData != null && !UserManager.getInstanct().mUserData!!.completeAvatar) {
                    val intent = Intent(this, AvatarActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    // Clearing the task removes the login screens from the back stack, so no
                    // finish call is needed in this branch.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    AnalyticsUtils.logEvent(
                        "login_phone_input_next_password_success_enter",
                        "手机号登录点击_输入手机号页面_下一步_输入密码_成功_进入应用"
                    )
                }
            }
        }
    }

    private fun initView() {
        // The keyboard is requested 500 ms later rather than immediately during setup.
        mBinding.etPassword.postDelayed(object : Runnable {
            override fun run() {
                showKeyboard(mBinding.etPassword)
            }
        }, 500)

        setMobileExistResultUi()

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.btnNext.setOnClickListener {
            showLoading()
            // Only NoSet goes through updatePassword first. No, Set and any unexpected value all
            // log in directly.
            if (mobileExist == MobileExist.No.value) {
                // 用户不存在， 进行登录
                mViewModel.login(phone, mBinding.etPassword.text.toString().trim(), telCode)
            } else if (mobileExist == MobileExist.NoSet.value) {
                // 用户没有设置密码， 需要更新密码， 再调用登录
                val updateMethod = if (TextUtils.isEmpty(code)) {
                    UpdateMethod.OldUserUpdate.value
                } else {
                    UpdateMethod.ForgetPsw.value
                }

                mViewModel.updatePassword(
                    code, phone, mBinding.etPassword.text.toString().trim(),
                    updateMethod, telCode
                )
            } else {
                // 用户存在， 而且有设置密码， 调用登录
                mViewModel.login(phone, mBinding.etPassword.text.toString().trim(), telCode)
            }
        }

        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Next is enabled from 8 characters up, so 7 characters disable it and 8 enable
                // it. The length is taken before trimming, so spaces count here, even though the
                // trimmed text is what gets sent.
                mBinding.btnNext.isEnabled = s!!.length > 7
                mBinding.ivPsdHow.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.ivPsdHow.setOnClickListener {
            // isShowPsw tracks whether the password is currently visible. Each tap flips it along
            // with the transformation and the icon.
            if (isShowPsw) {
                isShowPsw = false
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                // After swapping the transformation, the cursor is put back at the end of the
                // text.
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
                mBinding.ivPsdHow.setImageResource(R.mipmap.password_show)
            } else {
                isShowPsw = true
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
                mBinding.ivPsdHow.setImageResource(R.mipmap.password_hide)
            }
        }

        // This screen stays on the back stack, and phone and telCode are passed on for the reset
        // flow.
        mBinding.tvForgetPsw.setOnClickListener {
            val intent = Intent(this, ForgetPsdActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("telCode", telCode)
            startActivity(intent)
        }
    }

    fun setMobileExistResultUi() {
        // A value that matches none of the branches leaves the title and the forgot-password link
        // as the layout defines them.
        if (mobileExist == MobileExist.No.value) {
            // 用户不存在， 进行登录
            mBinding.tvTitle.text = getString(R.string.set_password)
            // Forgot-password is offered only when a password is already set (Set). For No and
            // NoSet there is none to recover.
            mBinding.tvForgetPsw.visibility = View.GONE
        } else if (mobileExist == MobileExist.NoSet.value) {
            // 用户没有设置密码， 需要更新密码， 再调用登录
            mBinding.tvTitle.text = getString(R.string.enter_password)
            mBinding.tvForgetPsw.visibility = View.GONE
        } else if (mobileExist == MobileExist.Set.value) {
            // 用户存在， 而且有设置密码， 调用登录
            mBinding.tvTitle.text = getString(R.string.enter_password)
            mBinding.tvForgetPsw.visibility = View.VISIBLE
        }
    }
}
