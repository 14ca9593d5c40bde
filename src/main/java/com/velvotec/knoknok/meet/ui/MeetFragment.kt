/*
 * Runs the meet tab: the match button, the paged party lists, wallet balances, the network icon
 * and a two-page pager. A match request first needs the runtime permissions. It then passes
 * through a VIP or payment choice when a gender is picked, agreed terms, the user's profile steps
 * and an occasional interstitial ad, and only then opens the match screen. initConfig builds
 * observers, then views and adapters, then fires the first requests. Two page counters run side by
 * side: index for the vertical party list and partyListRequestData.pageIndex for the horizontal
 * list in its header. User, gold, blockchain and party singletons push avatar, balance, network
 * and appointment changes through LiveData observed here.
 */
package com.velvotec.knoknok.meet.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.net.ResState
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.FragmentMeetBinding
import com.velvotec.knoknok.game.ui.EkcTaskDialog
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.meet.adapter.MeetHotPartyAdapter
import com.velvotec.knoknok.meet.data.MatchType
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.ui.AddHobbyActivity
import com.velvotec.knoknok.mine.ui.AddMediaActivity
import com.velvotec.knoknok.mine.ui.AddPurposeActivity
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.OpenVipDialog
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import com.velvotec.knoknok.mine.ui.assets.SwitchNetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyListData
import com.velvotec.knoknok.party.data.PartyListRequestData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.provider.HomePartyMultiAdapter
import com.velvotec.knoknok.party.provider.HomePartyProviderMultiEntity
import com.velvotec.knoknok.party.repo.PartyManager
import com.velvotec.knoknok.party.ui.PartyActivity
import com.velvotec.knoknok.party.ui.PartyCreateDialog
import com.velvotec.knoknok.party.ui.PartyStartAppointmentDialog
import com.velvotec.knoknok.party.ui.RankActivity
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.Interstitial
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.interstitial.InterstitialError
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.youth.banner.config.IndicatorConfig
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("NotifyDataSetChanged")
class MeetFragment : BaseFragmentKt(R.layout.fragment_meet), CustomAdapt {
    private val mBinding by FragmentBindingDelegate(FragmentMeetBinding::class.java)
    lateinit var mMineViewModel: MineViewModel
    /**
     * Counts calls to toMatch. It is compared against random to decide when an ad is due.
     */
    private var matchTime = 0
    var selectGender = GenderType.Both
    private var matchType = MatchType.Text
    val mViewModel by viewModel<PartyViewModel>()
    /**
     * Match count at which the next ad is due. It starts at 3 and moves forward by 3 to 5 each
     * time it is reached.
     */
    private var random = 3
    lateinit var adapter: HomePartyMultiAdapter
    private lateinit var hotAdapter: MeetHotPartyAdapter
    /**
     * Page number for the vertical party list. Pull-to-refresh sets it back to 1, and each
     * load-more adds 1.
     */
    private var index = 1
    /**
     * Party ids from clicks in the list adapter arrive here. Its observer in initViewModel opens
     * the matching party screen.
     */
    private val clickLiveData = SingleLiveData<Int>()
    /**
     * Makes the sign-info request in onHiddenChanged run only on the first reveal.
     */
    private var isFirstOpen = true
    private var enShort = ""
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Set by eventListener once an ad has loaded. While it is null, checkMatchCondition skips
     * straight to the match.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Each prerequisite screen opened by checkMatchCondition returns here. A RESULT_OK runs the
     * whole check again, so the user moves to the next missing step, or to the match once none is
     * left.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                checkMatchCondition()
            }
        }

    /**
     * The order matters. The observers in initViewModel and the banner observer in initData call
     * adapter, which only exists once initView has run initAdapter.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // Starts loading an interstitial, with a different ad space for release and debug builds.
        // The loaded ad comes back through eventListener.
        Interstitial.loadAd(
            if (BaseApplication.isRelease()) "YOUR_RELEASE_AD_SPACE_ID" else "YOUR_DEBUG_AD_SPACE_ID",
            eventListener
        )
        // Two overloads run side by side. The index-based call pages the vertical list, and the
        // partyListRequestData call pages the horizontal list.
        mViewModel.getPartyList(index, enShort)
        mViewModel.getPartyList(partyListRequestData)
        // The banners head the party list as its ACTIVE row.
        mViewModel.getBanner().observe(this) {
            // Inserted at position 0, so it comes before the party rows. When the result has no
            // banners, nothing is added.
            if (!it.data.isNullOrEmpty()) adapter.addData(0, HomePartyProviderMultiEntity().apply {
                itemType = HomePartyProviderMultiEntity.ACTIVE
                banner = it.data
            })
        }
    }

    private fun initViewModel() {
        mMineViewModel = ViewModelProvider(requireActivity())[MineViewModel::class.java]
        // The view model belongs to the activity, so it can carry other users' info. The points
        // text is only updated when the result is the logged-in user.
        mMineViewModel.userInfoLiveData.observe(this) {
            if (it.isSuccess) {
                if (it.data?.userId == UserManager.getInstanct().getUserId()) {
                    mBinding.tvEvaluate.text = it.data?.userPoints.toString()
                }
            }
        }

        mViewModel.partyListLiveData.observe(this) {
            // Stops the refresh spinner on every result, empty or not.
            mBinding.refresh.isRefreshing = false
            if (!it.data.isNullOrEmpty()) {
                it.data?.forEach { data ->
                    val entity = HomePartyProviderMultiEntity()
                    // Party rows use item type 1. The empty-result branch below tells them apart
                    // from the ACTIVE banner row.
                    entity.itemType = 1
                    entity.partyData = data
                    adapter.addData(entity)
                }
            } else {
                // An empty result only clears the parties on the first page (a banner row that came
                // first stays). On later pages, earlier items stay and only the load-more state changes.
                if (index == 1) adapter.setList(adapter.data.filter { it.itemType == HomePartyProviderMultiEntity.ACTIVE })
            }
            // hasNext decides whether load-more stays armed or shows its end state.
            if (it.hasNext) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        mViewModel.partyListV2LiveData.observe(this) {
            it.data?.let { list ->
                if (list.isNotEmpty()) {
                    // Page 1 replaces the horizontal list, and later pages append to it. An empty
                    // list leaves the current items as they are.
                    if (partyListRequestData.pageIndex == 1) {
                        hotAdapter.setList(list)
                    } else {
                        hotAdapter.addData(list)
                    }
                }
            }
            if (it.hasNext) {
                hotAdapter.loadMoreModule.loadMoreComplete()
            } else {
                hotAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        PartyManager.getInstance().refreshAppointmentList.observe(this) {
            // When the appointment list changes elsewhere, only the horizontal list reloads,
            // starting again at its first page.
            partyListRequestData.pageIndex = 1
            mViewModel.getPartyList(partyListRequestData)
        }
        clickLiveData.observe(this) {
            showLoading()
            // Shows a loading indicator until party details for the clicked id come back.
            mViewModel.getPartyInfoBack(it).observe(this) { data ->
                dismissLoading()
                when (data) {
                    is ResState.Success -> if (data.data?.partyType == PartyType.VIDEO.value) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                PartyActivity::class.java
                            ).apply {
                                putExtra("partyId", it)
                            })
                    } else {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AudioGameActivity::class.java
                            ).apply {
                                putExtra("partyId", it!!)
                            })
                    }

                    is ResState.Error -> if (data.errorData.code == 4400) {
                        ToastUtils.showShort(R.string.party_end_late)
                    } else {
                        ToastUtils.showShort(data.errorData.message)
                    }
                }
            }
        }
        UserManager.getInstanct().mAvatarChangeLiveData.observe(this) {
            ImageLoader.loadAvatar(requireContext(), it, mBinding.ivAvatar)
        }

        GoldManager.getInstance().mGoldLiveData.observe(this) {
            // Both balances are formatted through convertByBigDecimal before they are shown.
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
            mBinding.tvKkc.text = it.kkc.convertByBigDecimal()
        }

        BlockchainManager.getInstanct().switchNetLiveData.observe(this) {
            // The map's keys are wallet type values, and each one is passed to switchNet in turn.
            // The values are not read.
            it.forEach { (key, value) ->
                switchNet(key)
            }
        }
    }

    /**
     * Maps a wallet type value to the network icon. A value that is not APTOS, POLYGON or BSC
     * leaves the current icon in place.
     */
    private fun switchNet(walletType: Int) {
        if (walletType == WalletType.APTOS.value) {
            mBinding.ivNet.setImageResource(R.mipmap.meet_aptos)
        } else if (walletType == WalletType.POLYGON.value) {
            mBinding.ivNet.setImageResource(R.mipmap.meet_polygon)
        } else if (walletType == WalletType.BSC.value) {
            mBinding.ivNet.setImageResource(R.mipmap.meet_bsc)
        }
    }

    private fun initView() {
        // Sets the icon from the stored wallet type straight away, so it does not wait for
        // switchNetLiveData to emit.
        switchNet(BlockchainManager.getInstanct().getWalletType())
        ImageLoader.loadAvatar(
            requireContext(),
            UserManager.getInstanct().mUserData?.avatar,
            mBinding.ivAvatar
        )
        AnalyticsUtils.logEvent("meetpage", "遇见页面展示")
        // The default filter is the opposite gender: a woman gets Man and a man gets Woman. An
        // unknown or missing gender gets Both.
        selectGender = if (UserManager.getInstanct().mUserData?.gender == GenderType.Woman.value) {
            GenderType.Man
        } else if (UserManager.getInstanct().mUserData?.gender == GenderType.Man.value) {
            GenderType.Woman
        } else {
            GenderType.Both
        }
        setGenderUi(selectGender)
        mBinding.llText.setOnClickListener {
            matchType = MatchType.Text
            AnalyticsUtils.logEvent("meetpage_text", "遇见页面展示_文字匹配点击")
            selectMatchType()
        }
        mBinding.llTalk.setOnClickListener {
            matchType = MatchType.Voice
            AnalyticsUtils.logEvent("meetpage_call", "遇见页面展示_语音匹配点击")
            selectMatchType()
        }

        mBinding.rlFilter.setOnClickListener {
            showGenderFilter()
        }

        AnalyticsUtils.logEvent("party", "进入派对页面")
        initAdapter()
        // Pull-to-refresh is only enabled while the app bar is fully expanded (offset 0). While it
        // is collapsed, a downward swipe scrolls instead of refreshing.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            mBinding.refresh.isEnabled = verticalOffset >= 0
        })
        mBinding.rlCreate.setOnClickListener {
            PartyCreateDialog().show(parentFragmentManager, "PartyCreateDialog")
            AnalyticsUtils.logEvent("party_create", "进入派对页面_创建按钮点击")
        }
        mBinding.cardTask.setOnClickListener {
            EkcTaskDialog.showEkcTaskDialog(parentFragmentManager)
        }
        mBinding.tvLeaderboard.setOnClickListener {
            startActivity(Intent(requireContext(), RankActivity::class.java))
        }

        mBinding.llToParty.setOnClickListener {
            // Collapses the app bar with animation.
            mBinding.appBarLayout.setExpanded(false, true)
        }

        mBinding.ivAvatar.setOnClickListener {
            MineSheetDialog.showMineSheetDialog(
                UserManager.getInstanct().getUserId(),
                parentFragmentManager
            )
        }

        mBinding.ivNet.setOnClickListener {
            ToastUtil.showToastShort(getString(R.string.coming_soon))
        }

        // Both pages are MeetNftFragment. They differ only in the "type" argument, 0 or 1.
        val nftFragment = MeetNftFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 0)
            }
        }
        val hotFragment = MeetNftFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        }
        fragmentList.add(nftFragment)
        fragmentList.add(hotFragment)
        // Returns the same instances stored in fragmentList and does not build new ones on each
        // request.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this@MeetFragment) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // A limit equal to the page count keeps both pages alive while the user swipes between
        // them.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        // The indicator is not attached to the pager, so each scroll, selection and state callback
        // is passed on to it by hand.
        val bannerOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.rectangleIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                mBinding.rectangleIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mBinding.rectangleIndicator.onPageScrollStateChanged(state)
            }
        }
        mBinding.viewPager2.registerOnPageChangeCallback(bannerOnPageChangeCallback)
        // Size 2 matches the two pages in fragmentList. The widths give a 7dp dot for normal pages
        // and a 17dp bar for the selected one.
        mBinding.rectangleIndicator.indicatorConfig.indicatorSize = 2
        mBinding.rectangleIndicator.indicatorConfig.gravity = IndicatorConfig.Direction.CENTER
        mBinding.rectangleIndicator.indicatorConfig.radius = SizeUtils.dp2px(7f)
        mBinding.rectangleIndicator.indicatorConfig.normalWidth = SizeUtils.dp2px(7f)
        mBinding.rectangleIndicator.indicatorConfig.selectedWidth = SizeUtils.dp2px(17f)
        mBinding.rectangleIndicator.indicatorConfig.height = SizeUtils.dp2px(7f)
        mBinding.rectangleIndicator.indicatorConfig.setNormalColor(Color.parseColor("#80FFFFFF"))
        mBinding.rectangleIndicator.indicatorConfig.selectedColor = Color.parseColor("#FFFFFF")
        // Redraws the indicator so the new config shows before the first page callback.
        mBinding.rectangleIndicator.invalidate()

        // setOnClickListener replaces the listener set on ivNet earlier in this method, so a tap
        // opens SwitchNetDialog.
        mBinding.ivNet.setOnClickListener {
            SwitchNetDialog.showDialog(parentFragmentManager)
        }
        mBinding.llWallet.setOnClickListener {
            AssetsActivity.toAssetsActivity(requireContext())
        }
    }

    private fun initAdapter() {
        mBinding.refresh.setOnRefreshListener {
            // Clears the old rows before the reload, so page 1 is not appended to stale data. The
            // banner row comes back through initData's banner observer.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            index = 1
            // Resets both page counters before initData asks for their first pages again.
            partyListRequestData.pageIndex = 1
            initData()
        }
        val manager = LinearLayoutManager(requireContext())
        mBinding.recycleView.layoutManager = manager
        adapter = HomePartyMultiAdapter(this, clickLiveData)
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.party_list_heard, mBinding.recycleView, false)
        // The party_list_heard layout is shown when the vertical list has no rows.
        adapter.setEmptyView(inflate)
        mBinding.recycleView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            index += 1
            mViewModel.getPartyList(index, enShort)
        }
        // Load-more fires when 3 items are left before the end of the list.
        adapter.loadMoreModule.preLoadNumber = 3
        val header = View.inflate(requireContext(), R.layout.meet_party_header, null)
        val rvHot = header.findViewById<RecyclerView>(R.id.hotRv)
        adapter.addHeaderView(header)
        // Keeps the header, which holds the horizontal list, visible even while the empty view is
        // shown.
        adapter.headerWithEmptyEnable = true
        rvHot.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        hotAdapter = MeetHotPartyAdapter()
        rvHot.adapter = hotAdapter
        // Adds 1 to the shared request's page, and the V2 observer then appends the result because
        // the page is above 1.
        hotAdapter.loadMoreModule.setOnLoadMoreListener {
            partyListRequestData.pageIndex++
            mViewModel.getPartyList(partyListRequestData)
        }
        hotAdapter.loadMoreModule.preLoadNumber = 3
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val data = hotAdapter.data[position]
            // The callback receives the new appointment state for this party, and the row is
            // updated in place.
            PartyStartAppointmentDialog.showPartyStartAppointmentDialog(
                parentFragmentManager,
                data.partyId,
                data.userId,
                data.name,
                data.userAvatar,
                data.userName,
                data.partyClazzName,
                data.appointmentTime1,
                data.userIsAppointment,
                data.partyType
            ) {
                // Updates the count locally. For example, with 5 appointments, a return of 1 makes
                // 6 and a return of 0 makes 4, then only that row is redrawn.
                data.userIsAppointment = it
                if (data.userIsAppointment == 0) {
                    data.appointmentUserCount--
                } else {
                    data.appointmentUserCount++
                }
                hotAdapter.notifyItemChanged(position)
            }
        }
        // A child click opens the profile sheet for the party's user.
        hotAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = hotAdapter.data[position]
            MineSheetDialog.showMineSheetDialog(data.userId, parentFragmentManager)
        }
    }

    private fun selectMatchType() {
        AnalyticsUtils.logEvent("meet", "点击遇见按钮")
        // Camera, microphone and storage must all be granted. If any one is refused, nothing else
        // happens.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Picking a single gender without VIP first shows MeetSureDialog. It offers
                    // VIP, or paying from the wallet when walletIsAllow is true, and the recharge
                    // sheet otherwise. Both with VIP, or any gender for a VIP user, goes straight
                    // on.
                    if (selectGender != GenderType.Both && !UserManager.getInstanct().isVip) {
                        val meetSureDialog = MeetSureDialog().apply {
                            setOpenVipListener {
                                openVip()
                            }
                            setPayListener {
                                if (walletIsAllow) {
                                    checkMatchCondition()
                                } else {
                                    showRechargeSheetDialog()
                                }
                            }
                        }
                        meetSureDialog.show(parentFragmentManager, "MeetSureDialog")
                    } else {
                        checkMatchCondition()
                    }
                }
            }
    }

    fun openVip() {
        OpenVipDialog().show(parentFragmentManager, "OpenVipDialog")
    }

    fun checkMatchCondition() {
        // A missing or null flag counts as not agreed. The terms screen's RESULT_OK comes back
        // through launcher and runs this check again.
        if (SpUtils.decodeBoolean("isAgreeMeetTerms") != true) {
            launcher.launch(Intent(requireContext(), MeetTermsActivity::class.java))
        } else {
            // Without cached user info, this call only requests it and stops. The userInfoLiveData
            // observer here only updates the points text, so the match continues on a later tap.
            if (UserManager.getInstanct().mUserInfoData == null) {
                mMineViewModel.getUserInfo(UserManager.getInstanct().getUserId())
            } else if (UserManager.getInstanct().mUserInfoData?.datingPurposeList?.isEmpty() == true) {
                //跳转选择交友目的页面
                launcher.launch(Intent(requireContext(), AddPurposeActivity::class.java))
                AnalyticsUtils.logEvent(
                    "meet_agreement_agree_purpose",
                    "点击遇见按钮_遇见协议展示_同意_选择交友目的展示"
                )
            } else if (UserManager.getInstanct().mUserInfoData?.interestList?.isEmpty() == true) {
                //跳转选择兴趣爱好页面
                AnalyticsUtils.logEvent(
                    "meet_agreement_agree_purpose_next",
                    "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步"
                )
                launcher.launch(Intent(requireContext(), AddHobbyActivity::class.java))
                AnalyticsUtils.logEvent(
                    "meet_agreement_agree_purpose_next_hobby",
                    "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步_选择兴趣爱好展示"
                )
            } else if (UserManager.getInstanct().mUserInfoData?.userPicList?.isEmpty() == true && SpUtils.decodeBoolean(
                    "isSaveMedia"
                ) != true
            ) {
                //跳转上传照片页面
                AnalyticsUtils.logEvent(
                    "meet_agreement_agree_purpose_next_hobby_next",
                    "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步_选择兴趣爱好展示_点击下一步"
                )
                launcher.launch(Intent(requireContext(), AddMediaActivity::class.java))
                AnalyticsUtils.logEvent(
                    "meet_agreement_agree_purpose_next_hobby_next_upload",
                    "点击遇见按钮_遇见协议展示_同意_选择交友目的展示_点击下一步_选择兴趣爱好展示_点击下一步_上传照片展示"
                )
            } else {
                // Show an interstitial ad every few matches, when one is loaded
                if (matchTime == random) {
                    // Example: on the third match random is 3, so it moves to somewhere from 6 to
                    // 8. The ad is shown, and the match itself starts from onAdClosed.
                    random += (3..5).random()
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.showAd(requireActivity())
                    } else {
                        toMatch()
                    }
                } else {
                    toMatch()
                }
            }
        }
    }

    fun toMatch() {
        // The count goes up before the match screen opens, so each launched match moves the ad
        // schedule forward.
        matchTime += 1
        val intent = Intent(activity, MatchActivity::class.java)
        intent.putExtra("matchType", matchType.value)
        intent.putExtra("genderType", selectGender.value)
        startActivity(intent)
    }

    /**
     * True only when wallet data exists and gold is at least 10. For example, 9 gold leads to the
     * recharge sheet instead of the match.
     */
    val walletIsAllow: Boolean
        get() = GoldManager.getInstance().mUserWalletData != null && GoldManager.getInstance().mUserWalletData?.gold!! >= 10

    /**
     * Paging state for the horizontal list. Pull-to-refresh and appointment refreshes set
     * pageIndex back to 1, and its load-more adds 1.
     */
    private val partyListRequestData = PartyListRequestData()

    fun showRechargeSheetDialog() {
        AnalyticsUtils.logEvent("meetpage_topon", "遇见页面展示_充值弹窗展示")
        val rechargeSheetDialog = RechargeSheetDialog()
        rechargeSheetDialog.paySuccess {
            AnalyticsUtils.logEvent(
                "meetpage_topon_success",
                "遇见页面展示_充值弹窗展示_充值成功"
            )
        }
        // This dialog is shown on childFragmentManager, while the other dialogs here use
        // parentFragmentManager.
        rechargeSheetDialog.show(childFragmentManager, "RechargeSheetDialog")
    }

    fun showGenderFilter() {
        val meetGenderFilterDialog = MeetGenderFilterDialog()
        val bundle = Bundle()
        // Passes the current selection as the "gender" argument. The callback then stores the
        // chosen gender and refreshes the filter label.
        bundle.putInt("gender", selectGender.value)
        meetGenderFilterDialog.arguments = bundle
        meetGenderFilterDialog.selectGender {
            selectGender = it
            setGenderUi(selectGender)
        }
        meetGenderFilterDialog.show(parentFragmentManager, "MeetGenderFilterDialog")
    }

    /**
     * Builds the label as the gender string, " · ", then the global string. Anything other than
     * Woman or Man shows the both string.
     */
    private fun setGenderUi(selectGender: GenderType) {
        if (selectGender == GenderType.Woman) {
            mBinding.tvFilter.text = getString(R.string.girls) + " · " + getString(R.string.global)
        } else if (selectGender == GenderType.Man) {
            mBinding.tvFilter.text = getString(R.string.boys) + " · " + getString(R.string.global)
        } else {
            mBinding.tvFilter.text = getString(R.string.both) + " · " + getString(R.string.global)
        }
    }

    fun showSafety() {
        MeetSafetyDialog().show(parentFragmentManager, "MeetSafetyDialog")
        AnalyticsUtils.logEvent("meetpage_set", "遇见页面展示_安全按钮点击")
    }

    fun showHistory() {
        MeetHistoryDialog().show(parentFragmentManager, "MeetHistoryDialog")
        AnalyticsUtils.logEvent("meetpage_history", "遇见页面展示_历史按钮点击")
    }

    /**
     * The Interstitial.loadAd call in initData reports back here. Load failures and ad errors are
     * only logged, and then checkMatchCondition goes straight to toMatch because mInterstitialAd
     * stays null.
     */
    private val eventListener = object : EventListener {
        override fun onAdLoaded(p0: InterstitialAd) {
            mInterstitialAd = p0
        }

        override fun onAdFailedToLoad(p0: InterstitialRequestError) {
            Logger.e(p0.interstitialError.toString())
        }

        override fun onAdError(p0: InterstitialAd, p1: InterstitialError) {
            Logger.e(p1.toString())
        }

        override fun onAdClosed(p0: InterstitialAd) {
            // Closing the ad starts the match that checkMatchCondition held back while the ad was
            // showing.
            toMatch()
        }

        override fun onAdClicked(p0: InterstitialAd) = Unit

        override fun onAdImpression(p0: InterstitialAd) = Unit

        override fun onAdOpened(p0: InterstitialAd) = Unit

        override fun onAdTTLExpired(p0: InterstitialAd) = Unit
    }

    /**
     * With isBaseOnWidth, the layout is scaled so the screen width equals 375dp.
     */
    override fun getSizeInDp() = 375f

    override fun isBaseOnWidth() = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show/hide changes, so sign info is fetched the first time the
        // fragment is shown again after being hidden.
        if (!hidden && isFirstOpen) {
            isFirstOpen = false
            mViewModel.getSignInfo()
        }
    }
    
    companion object {
        const val TAG = "MeetFragment"
    }
}
