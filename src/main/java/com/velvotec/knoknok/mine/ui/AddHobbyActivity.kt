/*
 * Lets the user pick interests grouped under categories and save them to their profile. The
 * selection is stored in the isChoose flags of the shared list. When Next is pressed, the activity
 * sends the chosen interest IDs to MineViewModel. If the save succeeds, it fetches the user's
 * profile again and caches it through UserManager. It then returns RESULT_OK and closes.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityAddHobbyBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.AddHobbyAdapter
import com.velvotec.knoknok.mine.data.AllInterestData
import com.velvotec.knoknok.mine.data.SaveUserInterestRequestData
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddHobbyActivity: BaseActivityKt(){
    private val mViewModel: MineViewModel by viewModel()
    private val mBinding by inflate<ActivityAddHobbyBinding>()
    lateinit var adapter :AddHobbyAdapter
    /**
     * The adapter holds this same list instance, so refilling it and calling notifyDataSetChanged
     * updates the rows, and the select callback writes straight into its nested items.
     */
    val mList = mutableListOf<AllInterestData>()

    /**
     * The adapter is assigned in initView before initData requests the interests, so the list
     * observer never reaches an unset adapter.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getAllInterest()
    }

    private fun initViewModel() {
        mViewModel.mAllInterestLiveData.observe(this){
            val data = it.data
            data?.apply {
                mList.clear()
                mList.addAll(this)
                adapter.notifyDataSetChanged()
            }
        }

        mViewModel.saveInterestLiveData.observe(this){
            // A save counts as done only when the call succeeds and the returned data is true; the
            // profile is then reloaded, and the loading indicator stays up until it arrives.
            if(it?.isSuccess ==true && it.data == true){
                mViewModel.getUserInfo(UserManager.getInstanct().userId)
            }else{
                dismissLoading()
                ToastUtils.showShort(it.resultMsg)
            }
        }

        mViewModel.userInfoLiveData.observe(this){
            dismissLoading()
            // The loading indicator is dismissed for every profile response, but the activity
            // returns a result only when the profile belongs to the current user.
            if(it.isSuccess
                &&UserManager.getInstanct().userId == it.data?.userId){
                UserManager.getInstanct().setUserInfoData(it.data!!)
                UserManager.getInstanct().refreshUserInfo()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AddHobbyAdapter(mList)
        mBinding.recyclerView.adapter = adapter
        // Stores the chosen state of a hobby and enables the next button
        adapter.select { largeHobbyIndex, smallHobbyIndex, status ->

            mList[largeHobbyIndex].interestList[smallHobbyIndex].isChoose = status
            mBinding.btnNext.isEnabled = true
        }

        mBinding.btnNext.setOnClickListener {
            val selectList = mutableListOf<Int>()
            mList.forEach{
                it.interestList.forEach { small ->
                    if (small.isChoose == 1) {
                        selectList.add(small.interestId)
                    }
                }
            }

            // With nothing chosen, no request is sent and no loading indicator appears.
            if(selectList.size == 0) return@setOnClickListener
            saveInsterest(selectList)
        }

    }

    private fun saveInsterest(selectList: MutableList<Int>) {
        showLoading()
        val data = SaveUserInterestRequestData(selectList)
        mViewModel.saveUserInterest(data)
    }
}
