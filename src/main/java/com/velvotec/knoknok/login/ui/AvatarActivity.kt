/*
 * Shows a three-column grid of avatars loaded through LoginViewModel, lets the user pick one, and
 * saves that pick before opening MainActivity. initConfig registers the LiveData observers first,
 * then builds the adapter and click handlers, and only then requests the avatars, so the adapter
 * exists before any result arrives. The adapter and the click handler share mList. The chosen url
 * and avatarId wait in fields until the Next button sends them.
 */
package com.velvotec.knoknok.login.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityAvatarBinding
import com.velvotec.knoknok.login.adapter.SelectAvatarAdapter
import com.velvotec.knoknok.login.data.AvatarData
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.UserManager
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarActivity : BaseActivityKt() {

    private val mViewModel: LoginViewModel by viewModel()
    /**
     * The first access inflates the layout and also sets it as the content view; initView makes
     * that first access.
     */
    private val mBinding: ActivityAvatarBinding by lazy {
        ActivityAvatarBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    private val mList = mutableListOf<AvatarData>()
    private lateinit var selectAvatarAdapter: SelectAvatarAdapter

    /**
     * Filled from the tapped item and sent unchanged by the Next button; it is also stored locally
     * after a successful save.
     */
    private var avatar = ""

    private var avatarId = 0

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.avatarLiveData.observe(this) {
            if (it.isSuccess) {
                mList.clear()
                // The data is asserted non-null on success, so a successful result with a null
                // list throws here.
                mList.addAll(it.data!!)
                selectAvatarAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
        mViewModel.saveAvatarLiveData.observe(this) {
            // Hides the loading started by the Next button, whether the save succeeded or failed.
            dismissLoading()
            if (it.isSuccess) {
                AnalyticsUtils.logEvent(
                    "login_phone_input_next_password_success_profile_next_avatar_enter",
                    "手机号登录点击_输入手机号页面_下一步_输入密码_成功_完善资料_下一步_选择虚拟头像_进入应用"
                )
                UserManager.getInstanct().saveAvatar(avatar)
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // Together these flags drop the login screens from the back stack, so pressing
                    // back from MainActivity does not return to this screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
    }

    private fun initData() {
        mViewModel.getAvatar(1)
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recycleView.layoutManager = GridLayoutManager(this, 3)
        selectAvatarAdapter = SelectAvatarAdapter(mList)
        mBinding.recycleView.adapter = selectAvatarAdapter
        selectAvatarAdapter.setOnItemClickListener { adapter, view, position ->
            mBinding.btnNext.isEnabled = true
            // Clearing every flag before setting the tapped one keeps exactly one item selected;
            // the full refresh redraws both the old and new cells.
            mList.forEach { it.isSelect = false }
            mList[position].isSelect = true
            selectAvatarAdapter.notifyDataSetChanged()
            avatar = mList[position].url
            avatarId = mList[position].avatarId
            AnalyticsUtils.logEvent(
                "login_phone_input_next_password_success_profile_next_avatar",
                "手机号登录点击_输入手机号页面_下一步_输入密码_成功_完善资料_下一步_选择虚拟头像"
            )
        }
        mBinding.btnNext.setOnClickListener {
            showLoading()
            mViewModel.saveUserAvatar(avatar, avatarId)
        }
    }
}
