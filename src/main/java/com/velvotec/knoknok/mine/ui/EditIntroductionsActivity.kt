/*
 * Screen for editing the user's self-introduction. On setup it opens the keyboard, keeps a
 * character counter up to date, and enables the confirm button only while the field has text.
 * Confirm sends the text to MineViewModel.editIntroduction as a JSON body under the key
 * "introductions". On success it sets RESULT_OK with the text in the extra "data" and finishes. On
 * failure it shows a toast with the server message or a generic failure string.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityEditIntroductionBinding
import com.velvotec.knoknok.mine.MineViewModel
import java.util.HashMap
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description:修改介绍
 **/
class EditIntroductionsActivity : BaseActivityKt() {
    /**
     * The lazy initializer also calls setContentView, so the layout is attached on the first
     * access to mBinding.
     */
    private val mBinding by lazy {
        ActivityEditIntroductionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    override fun isClickCloseKeyboard(): Boolean = false

    private val mViewModel: MineViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        // A success result with data true shows a toast and closes the screen. Any other result
        // shows a toast with resultMsg.
        mViewModel.feedbackLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                ToastUtils.showShort(getString(R.string.feedback_success))
                finish()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
    }

    private fun initView() {
        // The keyboard request is posted on the edit field to run 500 ms later, not right away.
        mBinding.etContent.postDelayed({
            showKeyboard(mBinding.etContent)
        }, 500)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 200, for example "12/200" after 12 characters.
                // This only displays the count.
                mBinding.tvInputCount.text = "${s?.length}/200"
                mBinding.tvSure.isEnabled = s?.length!! > 0
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        mBinding.tvSure.setOnClickListener {
            val content = mBinding.etContent.text.toString()
            // No request is sent for empty text.
            if (!TextUtils.isEmpty(content)) {
                editIntroduction(content)
            }
        }
    }

    /**
     * 编辑自我介绍
     */
    private fun editIntroduction(content: String) {
        val data = HashMap<String, String>()
        data["introductions"] = content
        val body = RetrofitUtil.createJsonRequest(data)
        showLoading()
        // Each call observes a new LiveData from editIntroduction. The loading shown just before
        // is dismissed on any result.
        mViewModel.editIntroduction(body).observe(this) {
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                ToastUtil.showToastShort(getString(R.string.success))
                val intent = Intent()
                intent.putExtra("data", content)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Falls back to the generic fail string when resultMsg is null or empty.
                ToastUtil.showToastShort(if (it.resultMsg.isNullOrEmpty()) getString(R.string.fail) else it.resultMsg)
            }
        }
    }

    companion object{
        fun toEditIntroductionsActivity(context: Context){
            context.startActivity(Intent(context, EditIntroductionsActivity::class.java))
        }
    }
}
