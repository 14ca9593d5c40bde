/*
 * Shows the meet terms and logs a display event on setup. The close icon finishes with no result
 * set. The next button stores the agreement flag in preferences, logs the acceptance and finishes
 * with RESULT_OK, so a caller that started this screen for a result can go on.
 */
package com.velvotec.knoknok.meet.ui

import android.app.Activity
import android.os.Bundle
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityMeetTermsBinding

class MeetTermsActivity: BaseActivityKt() {

    /**
     * The lazy initializer also calls setContentView, so the layout is attached on the first
     * access of mBinding, which happens in initView.
     */
    private val mBinding by lazy {
        ActivityMeetTermsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }


    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }



    private fun initView(){
        AnalyticsUtils.logEvent("meet_agreement", "点击遇见按钮_遇见协议展示")
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.btnNext.setOnClickListener {
            SpUtils.encode("isAgreeMeetTerms",true)
            AnalyticsUtils.logEvent("meet_agreement_agree", "点击遇见按钮_遇见协议展示_同意")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
