/*
 * Shows an invite-code screen with three actions: one goes straight into MainActivity, one hands
 * off to IntentUtils.toDiscord, and one sends the typed code and device id to LoginViewModel. A
 * successful reply shows a toast and enters MainActivity. A failed reply shows the reply's
 * message. Both routes into MainActivity clear the task and finish this screen.
 */
package com.velvotec.knoknok.login.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.DeviceUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.IntentUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityInviteCodeBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteCodeActivity : BaseActivityKt() {

    /**
     * Inflation and setContentView run on first access, which happens in initView.
     */
    private val mBinding  by lazy { ActivityInviteCodeBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    internal val mViewModel: LoginViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
    }


    private fun initView() {
        mBinding.tvJoin.setOnClickListener {
            Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity
                // cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also(this::startActivity)
            finish()
        }

        mBinding.tvDiscode.setOnClickListener {
            IntentUtils.toDiscord(this)
        }

        mBinding.btnNext.setOnClickListener {
            // The text is sent exactly as typed, even when empty, with no trimming or check.
            val code = mBinding.etInput.text.toString()
            showLoading()

            // Each tap calls inputInviteCode again and observes the result with this activity as
            // owner.
            mViewModel.inputInviteCode(code, DeviceUtils.getUniqueDeviceId())
                .observe(this, { resp ->
                    dismissLoading()
                    if (resp.isSuccess()) {
                        ToastUtil.showToastShort(getString(R.string.success))
                        Intent(this, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }.also(this::startActivity)
                        finish()
                    } else {
                        ToastUtil.showToastShort(resp.resultMsg)
                    }
                })
        }
    }
}
