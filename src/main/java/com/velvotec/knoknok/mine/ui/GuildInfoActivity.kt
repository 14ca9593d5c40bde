/*
 * Shows the current user's guild details and lets them leave the guild. On start, the observers
 * are attached first, then the info request is sent. A loading indicator shown before each request
 * is dismissed by the matching observer. A successful exit refreshes user data and finishes with
 * RESULT_OK; a failed exit shows the server message and keeps the screen open.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityGuildInfoBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.GuildInfoData
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuildInfoActivity : BaseActivityKt() {

    /**
     * Lazy inflation also sets the content view, so the layout appears on the first access to
     * mBinding, which happens in initView.
     */
    private val mBinding: ActivityGuildInfoBinding by lazy {
        ActivityGuildInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val mViewModel: MineViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        showLoading()
        mViewModel.guildInfo()
    }

    private fun initViewModel() {
        val exitGuildLiveData = mViewModel.exitGuildLiveData
        exitGuildLiveData.observe(this, object :Observer<BaseResp<Boolean>>{
            override fun onChanged(resp: BaseResp<Boolean>) {
                dismissLoading()
                if (resp.isSuccess()){
                    UserManager.getInstanct().getUserDataV2()
                    // The empty intent carries no extras; the caller learns of the exit only from
                    // RESULT_OK.
                    val intent: Intent = Intent()

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }else{
                    ToastUtil.showToastShort(resp.resultMsg.toString())
                }
            }
        })

        mViewModel.guildInfoLiveData.observe(this, object :Observer<BaseResp<GuildInfoData>>{
            override fun onChanged(resp: BaseResp<GuildInfoData>) {
                dismissLoading()
                // On failure or null data, the labels keep their layout defaults, and no message
                // is shown.
                if (resp.isSuccess() && resp.data != null){
                    mBinding.tvName.text = resp.data?.name
                    mBinding.tvCountry.text = resp.data?.city
                    // createTime is treated as epoch milliseconds, and a missing value formats as
                    // the epoch start.
                    mBinding.tvJoinTime.text = TimeUtils.millis2String(resp.data?.createTime ?: 0L)
                    // Only an exact 1 selects the first string; any other value, including null,
                    // selects the second.
                    mBinding.tvRecharge.text = getString(if (resp.data?.canReplace == 1) R.string.yes else R.string.no)
                    mBinding.tvRole.text = getString(if (resp.data?.isCompere == 1) R.string.compere else R.string.host)
                }
            }

        })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // The loading indicator shown here is dismissed by the exitGuildLiveData observer.
        mBinding.tvExit.setOnClickListener {
            showLoading()
            mViewModel.exitGuild()
        }
    }
}
