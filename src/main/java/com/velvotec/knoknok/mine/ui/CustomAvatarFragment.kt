/*
 * Shows a five-column grid of face modules for the category given by the "type" argument, and
 * keeps choices in step with a MineViewModel scoped to the activity, so selections made anywhere
 * in that activity reach this fragment. Finished avatars arrive through
 * LoginViewModel.avatarLiveData, bought items through getBuyFaceModuleList, and every other
 * category through getFaceModuleList(type). Items already chosen on load are recorded as defaults.
 * Clicks, outside selections and recover events each rewrite isChoose flags on adapter items and
 * notify the changed rows.
 */
package com.velvotec.knoknok.mine.ui

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentCustomAvatarBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.CustomAvatarAdapter
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.data.FaceModuleType
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomAvatarFragment : BaseFragmentKt(R.layout.fragment_custom_avatar) {

    private val mBinding by FragmentBindingDelegate(FragmentCustomAvatarBinding::class.java)

    private lateinit var adapter: CustomAvatarAdapter

    lateinit var mMineViewModel: MineViewModel
    private val mLoginViewModel by viewModel<LoginViewModel>()
    /**
     * Falls back to 0 when the argument is missing, and is compared against FaceModuleType values
     * to pick the data source and the selection rules.
     */
    private var type = 0

    /**
     * Order matters: observers are registered before the adapter exists, but they only fire after
     * initData, which runs last because its callbacks call adapter.setList.
     */
    override fun initConfig() {
        type = arguments?.getInt("type") ?: 0
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        getFaceModuleList()
    }

    private fun initViewModel() {
        // Scoped to the activity with a Koin-supplied dependency, so every fragment in the same
        // activity shares one instance and its selection maps.
        mMineViewModel = ViewModelProvider(
            requireActivity(), MineViewModel.ViewModeFactory(
                getKoin().get()
            )
        )[MineViewModel::class.java]

        mLoginViewModel.avatarLiveData.observe(this) {
            if (it.isSuccess) {
                it.data?.apply {
                    val moduleList: MutableList<FaceModuleData> = ArrayList()
                    for (avatarData in this) {
                        // An avatar counts as chosen when its URL equals the current user's
                        // avatar; TextUtils.equals also treats two null values as equal.
                        val choose =
                            if (TextUtils.equals(
                                    avatarData.url,
                                    UserManager.getInstanct().userData?.avatar
                                )
                            ) 1 else 0
                        val faceModuleData = FaceModuleData(
                            avatarData.price,
                            avatarData.isBuy,
                            choose,
                            avatarData.avatarId,
                            0,
                            FaceModuleType.EndProduct.value,
                            avatarData.url
                        )
                        moduleList.add(faceModuleData)
                        // The matching avatar is sent with the flag true and stored as the default
                        // under its EndProduct type, which the recover observer later restores.
                        if (choose == 1) {
                            mMineViewModel.selectFaceModule(faceModuleData, true)
                            mMineViewModel.defaultFaceModuleMap[faceModuleData.type] = faceModuleData
                        }
                    }
                    adapter.setList(moduleList)
                }
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
        mMineViewModel.selectFacetLiveData.observe(this) {
            // Events flagged as default are ignored, so recording defaults on load does not
            // trigger the eye fallback below.
            if (it.isDefault)
                return@observe
            // Applies only in the Eye fragment, when an item from another category other than
            // EndProduct is chosen.
            if (
                it.data.type != FaceModuleType.EndProduct.value
                && type == FaceModuleType.Eye.value
                && it.data.type != FaceModuleType.Eye.value
            ) {
                //选择其他配件时，如果没有选择眼睛，则默认选择普通眼睛
                if (!mMineViewModel.selectFaceModuleMap.containsKey(FaceModuleType.Eye.value) && adapter.data.isNotEmpty()) {
                    // Assumes item 0 is the plain eye. An empty list is skipped.
                    adapter.getItem(0).isChoose = 1
                    adapter.notifyItemChanged(0)
                    mMineViewModel.selectFaceModule(adapter.getItem(0))
                }
            }
        }
        mMineViewModel.recoverFacetLiveData.observe(this) {
            // When this fragment's type has no saved default, every chosen item is cleared.
            // Otherwise the default item is re-chosen, and other chosen items are cleared.
            val defData = mMineViewModel.defaultFaceModuleMap[type]
            // Tracks the adapter position by hand, because forEach gives no index for
            // notifyItemChanged. Example: default id 7, items id 3 chosen and id 7 not chosen; id
            // 3 is cleared and id 7 is chosen again.
            var i = 0
            adapter.data.forEach { list ->
                if ((defData == null || defData.moduleId != list.moduleId) && list.isChoose == 1) {//非默认配件，取消选中
                    list.isChoose = 0
                    adapter.notifyItemChanged(i)
                } else if (defData != null && defData.moduleId == list.moduleId && list.isChoose == 0) {//恢复默认配件
                    list.isChoose = 1
                    adapter.notifyItemChanged(i)
                }
                i++
            }
        }
    }

    fun getFaceModuleList() {
        // For EndProduct no LiveData is returned here; the result comes back through the
        // avatarLiveData observer set in initViewModel.
        if (type == FaceModuleType.EndProduct.value) {
            mLoginViewModel.getAvatar(0)
        } else if (type == FaceModuleType.Buy.value) {
            mMineViewModel.getBuyFaceModuleList().observe(this) {
                adapter.setList(it)
            }
        } else {
            mMineViewModel.getFaceModuleList(type)
                .observe(this) {
                    var i = 0
                    it.forEach { list ->
                        if (list.isChoose == 1) {
                            mMineViewModel.selectFaceModule(list, true)
                            //保存默认佩戴的配件
                            mMineViewModel.defaultFaceModuleMap[list.type] = list
                        }
                        i++
                    }
                    // The list is handed to the adapter only after its chosen items have been
                    // registered as selections and defaults.
                    adapter.setList(it)
                }
        }
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        adapter = CustomAvatarAdapter()
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setHasFixedSize(true)
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getItem(position).type == FaceModuleType.Background.value && adapter.getItem(position).moduleId == 0) {
                //不能选择普通的头像背景
                return@setOnItemClickListener
            }
            // Eye and EndProduct are single-select: all rows are cleared first, then the clicked
            // row is chosen, so clicking an already chosen row leaves it chosen.
            if (adapter.getItem(position).type == FaceModuleType.Eye.value || adapter.getItem(position).type == FaceModuleType.EndProduct.value) {
                var i = 0
                //只能选择一个
                adapter.data.forEach { list ->
                    if (list.isChoose == 1) {
                        list.isChoose = 0
                        adapter.notifyItemChanged(i)
                    }
                    i++
                }
                adapter.getItem(position).isChoose = 1
                adapter.notifyItemChanged(position)
                mMineViewModel.selectFaceModule(adapter.getItem(position))
            } else {
                // In other categories, clicking a chosen row deselects it and removes it from the
                // view model. Clicking any other row clears the rest first, so at most one row is
                // chosen at a time.
                if (adapter.getItem(position).isChoose == 1) {
                    adapter.getItem(position).isChoose = 0
                    adapter.notifyItemChanged(position)
                    mMineViewModel.deleteFaceModule(adapter.getItem(position))
                } else {
                    var i = 0
                    adapter.data.forEach { list ->
                        if (list.isChoose == 1) {
                            list.isChoose = 0
                            adapter.notifyItemChanged(i)
                        }
                        i++
                    }
                    adapter.getItem(position).isChoose = 1
                    adapter.notifyItemChanged(position)
                    mMineViewModel.selectFaceModule(adapter.getItem(position))
                }
            }
        }
    }

    companion object {

        /**
         * Constant tag string for the fragment.
         */
        const val TAG = "CustomAvatarFragment"
    }
}
