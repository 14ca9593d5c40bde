/*
 * Shows one withdrawal record passed in as the "data" extra, which is read in initConfig before
 * initView fills the screen. The status selects the background colour, icon, status text and the
 * meaning of the second row. That row shows the arrival time on success, the remark on failure,
 * and an expected-arrival message otherwise. Amount, bean count, creation time and channel label
 * are filled for every status.
 */
package com.velvotec.knoknok.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityWithdrawRecordDetailsBinding
import com.velvotec.knoknok.mine.data.WithdrawRecordData
import com.velvotec.knoknok.mine.data.WithdrawStatus

class WithdrawRecordDetailsActivity : BaseActivityKt() {

    private val mBinding: ActivityWithdrawRecordDetailsBinding by lazy {
        (ActivityWithdrawRecordDetailsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityWithdrawRecordDetailsBinding).also { setContentView(it.root) }
    }

    /**
     * Null when the extra is absent. Every use below is null-safe.
     */
    private var data: WithdrawRecordData? = null

    /**
     * 初始化
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        data = intent.getParcelableExtra("data")
        initView()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }

        // Null data or any status other than Success and Fail falls through to the in-progress
        // styling.
        when(data?.status){
            WithdrawStatus.Success.value->{
                mBinding.root.setBackgroundColor(Color.parseColor("#00CA48"))
                mBinding.ivStatus.setImageResource(R.mipmap.withdraw_state_success)
                mBinding.tvToTimeString.text = getString(R.string.withdraw_to_time)
                // A missing accountTime becomes 0L, which formats as the epoch start in the
                // device's time zone.
                mBinding.tvToTime.text = TimeUtils.millis2String(data?.accountTime?:0L, "yy.MM.dd HH:mm:ss")
                mBinding.tvStatus.text = getString(R.string.withdraw_success)
            }
            WithdrawStatus.Fail.value->{
                mBinding.root.setBackgroundColor(Color.parseColor("#FF2B2D"))
                mBinding.ivStatus.setImageResource(R.mipmap.withdraw_state_fail)
                mBinding.tvToTimeString.text = getString(R.string.cause_of_failure)
                mBinding.tvToTime.text = data?.remark
                mBinding.tvStatus.text = getString(R.string.withdraw_fail)
            }
            else->{
                mBinding.root.setBackgroundColor(Color.parseColor("#FCC000"))
                mBinding.ivStatus.setImageResource(R.mipmap.withdraw_state_being)
                mBinding.tvToTimeString.text = getString(R.string.withdraw_to_time)
                mBinding.tvToTime.text = getString(R.string.expected_arrive_hours)
                mBinding.tvStatus.text = getString(R.string.withdraw_being)
            }
        }
        // With null data, Kotlin's nullable toString() yields the text "null" for both amounts.
        mBinding.tvMoney.text = data?.amount.toString()
        mBinding.tvBean.text = data?.goldBean.toString()
        mBinding.tvTime.text = TimeUtils.millis2String(data?.createTime?:0L, "yy.MM.dd HH:mm:ss")
        // Only a non-null record with channel 0 gets bind_wechat_account. Any other channel value,
        // or no record, gets bind_payermax_account.
        mBinding.tvType.text = if(data!=null && data?.withdrawChannel == 0){ getString(R.string.bind_wechat_account) }else{ getString(R.string.bind_payermax_account)}
    }

    override fun setStatusBarColor() {
        // Dark status-bar icons, with keyboard adjustment disabled.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(false).init()
    }
}
