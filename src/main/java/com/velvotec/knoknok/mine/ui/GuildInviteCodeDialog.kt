/*
 * Bottom sheet where the user types a guild invite code to join a guild. Tapping next sends the
 * input to the view model. On success with data, the joinGuild observer passes the guild to the
 * listener, refreshes user data and closes the sheet; otherwise it shows the server message and
 * stays open. Callers supply the callback through successListener or by setting listener directly.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogGuildInviteCodeBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.GuildInfoData
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuildInviteCodeDialog : BaseSheetFragmentKt<DialogGuildInviteCodeBinding>() {

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Defaults to a no-op, so a successful join without a registered callback just closes the
     * sheet.
     */
    var listener:(GuildInfoData)->Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogGuildInviteCodeBinding {
        return DialogGuildInviteCodeBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.joinGuildLiveData.observe(this, object :Observer<BaseResp<GuildInfoData>>{
            override fun onChanged(resp: BaseResp<GuildInfoData>) {
                // A success response with null data takes the error branch, so the user sees
                // resultMsg.
                if (resp.isSuccess() && resp.data != null){
                    // The listener runs before dismiss, so the caller receives the guild while the
                    // sheet is still attached.
                    listener.invoke(resp.data!!)
                    UserManager.getInstanct().getUserDataV2()
                    dismiss()
                }else{
                    ToastUtil.showToastShort(resp.resultMsg.toString())
                }
            }

        })
    }

    private fun initView() {
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnNext.setOnClickListener {
            // The text is sent as typed, with no trimming or empty check.
            val text = mBinding.etInput.text
            mViewModel.joinGuild(text.toString())
        }
    }


    /**
     * Replaces any earlier callback, so only the last one given is invoked.
     */
    fun successListener(e:(GuildInfoData) -> Unit){
        this.listener = e
    }

    companion object{
        const val TAG = "GuildInviteCodeDialog"
    }
}
