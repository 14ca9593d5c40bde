/*
 * Shows the game home screen: a three-column grid of games, the wallet balances, the user's
 * avatar, a login reward row and two daily tasks (join and win) with progress bars and claim
 * buttons. initConfig registers the shared observers, then builds the views and click listeners,
 * then requests data. Task responses are kept in three nullable fields that the click listeners
 * read later. Claiming a reward goes through getEkc, which then hides the login row or reloads the
 * daily tasks, and refreshes the wallet so the balance observer updates the header.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.FragmentHomeGameBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.data.EkcTaskData
import com.velvotec.knoknok.game.data.EkcTaskGroup
import com.velvotec.knoknok.game.data.EkcTaskReceiveStatus
import com.velvotec.knoknok.game.data.EkcTaskType
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.game.adapter.HomeAllPartyGameAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Header views come from app-wide managers, and the task and game views come from GameEkcViewModel
 * requests made in initData and getEveryDay.
 */
class HomeGameFragment : BaseFragmentKt(R.layout.fragment_home_game) {

    companion object {
        const val TAG = "HomeGameFragment"
    }

    /**
     * The delegate binds FragmentHomeGameBinding to this fragment's layout, so mBinding is used
     * for every view access.
     */
    private val mBinding: FragmentHomeGameBinding by FragmentBindingDelegate(
        FragmentHomeGameBinding::class.java
    )

    private val mViewModel: PartyViewModel by viewModel()

    private val mEkcViewModel: GameEkcViewModel by viewModel()

    /**
     * Created in initAdapter, which initView runs before initData, so the adapter exists before
     * the game list observer can call setList.
     */
    private lateinit var allGameAdapter: HomeAllPartyGameAdapter

    /**
     * These fields stay null until a task response arrives, so a click before loading does
     * nothing; getEveryDay overwrites the join and win fields on every reload.
     */
    private var loginEkcTaskData: EkcTaskData? = null
    private var joinEkcTaskData: EkcTaskData? = null
    private var winEkcTaskData: EkcTaskData? = null

    /**
     * The order matters: initData's game list observer calls setList on the adapter that initView
     * creates.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // A failed request shows its message and also clears any loading dialog opened by getEkc.
        mEkcViewModel.errorLiveData.observe(this) {
            ToastUtil.showToastShort(it.message)
            dismissLoading()
        }

        // Fires whenever GoldManager publishes new balances, including after getEkc calls
        // getWalletData.
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
            mBinding.tvKkc.text = it.kkc.convertByBigDecimal()
        }

        UserManager.getInstanct().mAvatarChangeLiveData.observe(this) {
            ImageLoader.loadAvatar(requireContext(), it, mBinding.ivAvatar)
        }

    }

    private fun initData() {
        // The refresh spinner is stopped whether the request succeeds or fails.
        mEkcViewModel.getGameList().observe(this) { resp ->
            mBinding.refresh.isRefreshing = false
            if (resp.isSuccess) {
                allGameAdapter.setList(resp.data)
            } else {
                ToastUtil.showToastShort(resp.resultMsg)
            }
        }
        // Each item in the loop overwrites loginEkcTaskData, so the last item decides. For
        // example, with [Available, Received] the row ends up hidden and the field holds the
        // second item.
        mEkcViewModel.getEkcTaskList(EkcTaskType.Game.value, EkcTaskGroup.Login.value)
            .observe(this) {
                if (it.isSuccess) {
                    if (!it.data.isNullOrEmpty()) {
                        for (item in it.data!!) {
                            loginEkcTaskData = item
                            if (item.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                                mBinding.llLoginTask.visibility = View.VISIBLE
                                mBinding.tvLoginEkc.text = item.award.convertByBigDecimal()
                            } else {
                                mBinding.llLoginTask.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        //获取每日任务
        getEveryDay()
    }

    private fun getEveryDay() {
        mEkcViewModel.getEkcTaskList(
            EkcTaskType.Game.value,
            EkcTaskGroup.Game.value
        ).observe(this) {
            // The reset-hours text uses the rate of the first item only.
            if (!it.data.isNullOrEmpty()) {
                mBinding.tvEveryDayTime.text = String.format(
                    getString(R.string.reset_hours_after_a_single_task_is_completed),
                    it.data?.get(0)?.rate.toString()
                )
            }
            // A null list ends the callback, and the rows keep their previous state.
            val data = it.data ?: return@observe
            for (item in data) {
                // Null entries are skipped. Only ruleTypeId 2 (join row) and 3 (win row) are
                // drawn, and any other rule type is ignored.
                item ?: continue
                if (item.ruleTypeId == 2) {
                    joinEkcTaskData = item
                    // Clamping keeps the label and bar from going past the target: current 5 with
                    // ekcTarget 3 shows "3/3". The clamp changes the item object itself, which is
                    // also the one stored in joinEkcTaskData.
                    if (item.current > item.ekcTarget) {
                        item.current = item.ekcTarget
                    }
                    mBinding.tvJoinProgress.text = "${item.current}/${item.ekcTarget}"
                    mBinding.progressJoin.max = item.ekcTarget
                    mBinding.progressJoin.progress = item.current
                    mBinding.tvJoinEkc.text = item.award.convertByBigDecimal()
                    mBinding.tvJoinTitle.text = getString(R.string.complete_3_game_matching_matches)
                    // An awardType of 0 shows the ekc icon, and any other value shows the gold
                    // icon.
                    if (item.awardType == 0) {
                        mBinding.ivJoinIcon.setImageResource(R.mipmap.ekc)
                    } else {
                        mBinding.ivJoinIcon.setImageResource(R.mipmap.k_gold)
                    }
                    // Any status other than NotReceive or Available is treated as already claimed.
                    // The button then becomes unclickable with the faded background.
                    if (item.receiveStatus == EkcTaskReceiveStatus.NotReceive.value) {
                        //未完成
                        mBinding.btnJoin.text = getString(R.string.to_finish)
                        mBinding.btnJoin.isClickable = true
                        mBinding.btnJoin.setTextColor(Color.parseColor("#222222"))
                        mBinding.btnJoin.setBackgroundResource(R.drawable.bg_fbc60c_26)
                    } else if (item.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                        //可领取
                        mBinding.btnJoin.text = getString(R.string.receive_award)
                        mBinding.btnJoin.isClickable = true
                        mBinding.btnJoin.setTextColor(Color.parseColor("#222222"))
                        mBinding.btnJoin.setBackgroundResource(R.drawable.bg_fbc60c_26)
                    } else {
                        //已领取
                        mBinding.btnJoin.text = getString(R.string.received)
                        mBinding.btnJoin.isClickable = false
                        mBinding.btnJoin.setTextColor(Color.parseColor("#ffffff"))
                        mBinding.btnJoin.setBackgroundResource(R.drawable.bg_50_fbc60c_26)
                    }
                } else if (item.ruleTypeId == 3) {
                    winEkcTaskData = item
                    // Same clamp as the join row, using the win row's views and green backgrounds.
                    if (item.current > item.ekcTarget) {
                        item.current = item.ekcTarget
                    }
                    mBinding.tvWinProgress.text = "${item.current}/${item.ekcTarget}"
                    mBinding.progressWin.max = item.ekcTarget
                    mBinding.progressWin.progress = item.current
                    mBinding.tvWinEkc.text = item.award.convertByBigDecimal()
                    mBinding.tvWinTitle.text = getString(R.string._3_game_matches_won)
                    if (item.awardType == 0) {
                        mBinding.ivWinIcon.setImageResource(R.mipmap.ekc)
                    } else {
                        mBinding.ivWinIcon.setImageResource(R.mipmap.k_gold)
                    }
                    if (item.receiveStatus == EkcTaskReceiveStatus.NotReceive.value) {
                        //未完成
                        mBinding.btnWin.text = getString(R.string.to_finish)
                        mBinding.btnWin.isClickable = true
                        mBinding.btnWin.setTextColor(Color.parseColor("#222222"))
                        mBinding.btnWin.setBackgroundResource(R.drawable.bg_6fdf4c_26)
                    } else if (item.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                        //可领取
                        mBinding.btnWin.text = getString(R.string.receive_award)
                        mBinding.btnWin.isClickable = true
                        mBinding.btnWin.setTextColor(Color.parseColor("#222222"))
                        mBinding.btnWin.setBackgroundResource(R.drawable.bg_6fdf4c_26)
                    } else {
                        //已领取
                        mBinding.btnWin.text = getString(R.string.received)
                        mBinding.btnWin.isClickable = false
                        mBinding.btnWin.setTextColor(Color.parseColor("#ffffff"))
                        mBinding.btnWin.setBackgroundResource(R.drawable.bg_50_6fdf4c_26)
                    }
                }
            }
        }
    }

    private fun initView() {
        ImageLoader.loadAvatar(
            requireContext(),
            UserManager.getInstanct().mUserData?.avatar,
            mBinding.ivAvatar
        )
        // Pull-to-refresh reruns initData, which requests the game list, the login task and the
        // daily tasks again.
        mBinding.refresh.setOnRefreshListener {
            initData()
        }
        initAdapter()
        // The claim is sent without checking the status, because the login row is only made
        // visible when the stored item is Available.
        mBinding.llLogin.setOnClickListener {
            loginEkcTaskData?.let { it1 -> getEkc(it1) }
        }
        // A task that is not done only shows a prompt toast, an Available task is claimed, and a
        // claimed task does nothing.
        mBinding.btnJoin.setOnClickListener {
            joinEkcTaskData?.let {
                if (it.receiveStatus == EkcTaskReceiveStatus.NotReceive.value) {
                    // 待完成
                    ToastUtil.showToastShort(getString(R.string.please_select_game))
                } else if (it.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                    getEkc(it)
                }
            }
        }
        mBinding.btnWin.setOnClickListener {
            winEkcTaskData?.let {
                if (it.receiveStatus == EkcTaskReceiveStatus.NotReceive.value) {
                    // 待完成
                    ToastUtil.showToastShort(getString(R.string.please_select_game))
                } else if (it.receiveStatus == EkcTaskReceiveStatus.Available.value) {
                    getEkc(it)
                }
            }
        }
        mBinding.llEtc.setOnClickListener {
            // Both dialogs and the activity are opened from the header balance and avatar areas.
            EkcDialog.showEkcDialog(parentFragmentManager)
        }
        mBinding.llKkc.setOnClickListener {
            AssetsActivity.toAssetsActivity(requireContext())
        }
        mBinding.llMine.setOnClickListener {
            MineSheetDialog.showMineSheetDialog(
                UserManager.getInstanct().userId,
                parentFragmentManager
            )
        }
    }

    /**
     * Shows loading and claims the task by its ruleTypeId. A true result for the login task (type
     * Game, group Login) hides the login row, while any other task reloads the daily tasks so the
     * button states refresh. A false result only dismisses loading, and errors are handled by the
     * errorLiveData observer.
     */
    private fun getEkc(ekcTaskData: EkcTaskData) {
        showLoading()
        mEkcViewModel.getEkc(ekcTaskData.ruleTypeId).observe(this) {
            dismissLoading()
            if (it) {
                if (ekcTaskData.type == EkcTaskType.Game.value && ekcTaskData.group == EkcTaskGroup.Login.value) {
                    mBinding.llLoginTask.visibility = View.GONE
                } else {
                    getEveryDay()
                }
                ToastUtil.showToastShort(getString(R.string.success))
                //刷新
                GoldManager.getInstance().getWalletData()
            }
        }
    }

    private fun initAdapter() {
        // The grid is three games wide.
        mBinding.allGameRecyclerview.layoutManager = GridLayoutManager(requireActivity(), 3)
        allGameAdapter = HomeAllPartyGameAdapter()
        mBinding.allGameRecyclerview.adapter = allGameAdapter
        // The tapped position indexes the adapter's current data to get the gameId for the details
        // screen.
        allGameAdapter.setOnItemClickListener { adapter, view, position ->
            GameDetailsActivity.toGameDetailsActivity(
                requireContext(),
                allGameAdapter.data[position].gameId
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The "isOpen" flag makes the announcement show only on the first resume: the flag is set
        // to true before the dialog opens, so later resumes skip it.
        if (SpUtils.decodeBoolean("isOpen", false) == false) {
            SpUtils.encode("isOpen", true)
            EconomicUpAnnounDialog.showEconomicUpAnnounDialog(parentFragmentManager)
        }
    }

}
