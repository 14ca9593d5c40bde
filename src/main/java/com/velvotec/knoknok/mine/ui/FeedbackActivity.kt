/*
 * Collects feedback text, submits it through the view model and reacts to the observed result. The
 * result observer is registered before the views are wired. Submitting shows a loading state, and
 * the observer dismisses it, then either toasts success and closes or shows the response's
 * message.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityFeedbackBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : BaseActivityKt() {
    // Inflating the binding also installs its root as the content view
    private val mBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mViewModel by viewModel<MineViewModel>()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.feedbackLiveData.observe(this) { resp ->
            dismissLoading()
            // Success needs both the success flag and data equal to true; null or false data goes
            // to the else branch.
            if (resp.isSuccess && resp.data == true) {
                ToastUtils.showShort(getString(R.string.feedback_success))
                finish()
            } else {
                ToastUtils.showShort(resp.resultMsg)
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length against 160, e.g. 12 characters gives
                // "12/160".
                mBinding.tvInputCount.text = "${s?.length}/160"
                // Submit is enabled only while the field holds text.
                mBinding.tvSure.isEnabled = s!!.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.tvSure.setOnClickListener {
            // The observer in initViewModel dismisses this loading state on either outcome.
            showLoading()
            mViewModel.feedback(mBinding.etContent.text.toString())
        }
    }

}
