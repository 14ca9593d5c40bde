/*
 * Lets the user choose dating purposes from a fixed list of five and saves the choice to the
 * server. initConfig first registers the save observer, then builds the list view, then fills the
 * list: ids 1 to 5 are created, and those found in the cached user profile's datingPurposeList
 * start selected. Tapping a row flips its isSelect flag. The next button sends the selected ids,
 * and on success the cached profile list is rebuilt from the same flags before finishing with
 * RESULT_OK.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityAddPurposeBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.PurposeAdapter
import com.velvotec.knoknok.mine.data.UserPurposeFriendsData
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPurposeActivity : BaseActivityKt() {
    private val mViewModel: MineViewModel by viewModel()
    /**
     * The first access inflates the layout and calls setContentView. That first access happens at
     * the start of initView.
     */
    private val mBinding: ActivityAddPurposeBinding by lazy {
        // Inflate the binding via its static inflate(LayoutInflater) and use it as the content view
        val binding = ActivityAddPurposeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAddPurposeBinding
        setContentView(binding.root)
        binding
    }
    val mList: MutableList<UserPurposeFriendsData> = ArrayList()

    /**
     * Indexed by purpose id minus one, so this order must follow ids 1 to 5 as built in initData.
     */
    val mListIcon = mutableListOf<Int>(
        R.mipmap.user_friends_love,
        R.mipmap.user_friends_appointment,
        R.mipmap.user_friends_meet,
        R.mipmap.user_friends_chat,
        R.mipmap.user_friends_see
    )

    /**
     * Assigned in initView. initData calls notifyDataSetChanged on it, so initView must run first.
     */
    lateinit var adapter: PurposeAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.saveLiveData.observe(this, Observer {
            dismissLoading()
            // Both a successful result and data equal to true are needed. Otherwise resultMsg is
            // shown and the screen stays open with its selections.
            if (it.isSuccess && it.data == true) {
                // If the cached profile or its list is null, nothing is stored locally, but
                // refreshUserInfo still runs.
                UserManager.getInstanct().mUserInfoData?.datingPurposeList?.clear()
                mList.forEach { data ->
                    if (data.isSelect) {
                        UserManager.getInstanct().mUserInfoData?.datingPurposeList?.add(data.id)
                    }
                }
                UserManager.getInstanct().refreshUserInfo()
                ToastUtils.showShort(getString(R.string.save_success))
                //通知个人信息修改了
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PurposeAdapter(mList)
        mBinding.recyclerView.adapter = adapter

        //绑定itemClick事件
        adapter.setOnItemClickListener { adapter, view, position ->
            mList[position].isSelect = !mList[position].isSelect
            adapter.notifyItemChanged(position)
            // Enabled after any toggle, even one that restores the starting selection.
            mBinding.btnNext.isEnabled = true
        }

        mBinding.btnNext.setOnClickListener {
            val map = HashMap<String, Any>()
            val array = JsonArray()
            // If nothing is selected, an empty array is sent.
            mList.forEach {
                if (it.isSelect) {
                    array.add(it.id)
                }
            }
            map["datingPurposeList"] = array
            val body = RetrofitUtil.createJsonRequest(map)
            showLoading()
            mViewModel.saveUserInfo(body)
        }
    }

    private fun initData() {
        for (i in 1..5) {
            // For example, i = 3 takes mListIcon[2], user_friends_meet, with id 3.
            val iconId = mListIcon[i - 1]
            mList.add(UserPurposeFriendsData(false, UserPurposeFriendsData.getPurposeString(i, this), iconRes = iconId, id = i))
        }
        UserManager.getInstanct().mUserInfoData?.datingPurposeList?.forEach { temp ->
            mList.forEach {
                // Cached ids outside 1 to 5 match no row and are ignored.
                if (temp == it.id) {
                    it.isSelect = true
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
