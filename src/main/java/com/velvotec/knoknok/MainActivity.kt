/*
 * Hosts the app's three bottom-navigation tabs (chat, meet, party) as fragments in one container
 * and starts the signed-in session's background work. initConfig first registers ViewModel
 * observers, then installs the navigation listener, then either restores the saved fragments and
 * reselects the saved tab or builds the chat tab, and finally fires the startup requests whose
 * results those observers handle. Tab switching goes through addFragment, which adds a fragment
 * once and records it in fragmentList, and showFragment, which hides every recorded fragment
 * before showing the target. curPosition holds the tab index written in onSaveInstanceState and
 * read back on recreation.
 */
package com.velvotec.knoknok

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.LogoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.livedata.HiDataBus
import com.velvotec.common.net.ResState
import com.velvotec.knoknok.base.BaseApplication
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.ui.HomeFragment
import com.velvotec.knoknok.common.net.ErrorCode
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityMainBinding
import com.velvotec.knoknok.game.ui.HomeGameFragment
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.main.dialogChain.DialogChain
import com.velvotec.knoknok.main.ui.AdSuccessDialog
import com.velvotec.knoknok.main.ui.AppNotificationDialog
import com.velvotec.knoknok.main.ui.AppUpdateDialog
import com.velvotec.knoknok.main.ui.SelectNetDialog
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.RtmManager
import com.velvotec.knoknok.manger.ThirdPushTokenMgr
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.meet.ui.MeetFragment
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import com.velvotec.knoknok.mine.data.ExchangeType
import com.velvotec.knoknok.party.PartyViewModel
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedError
import com.smaato.sdk.rewarded.RewardedInterstitial
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.smaato.sdk.rewarded.RewardedRequestError
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivityKt() {
    companion object {
        /**
         * Bundle key for curPosition; initConfig reads it with getInt, so a bundle without it
         * yields 0, the chat tab.
         */
        const val SAVE_POSITION = "savePosition"  // 记住当前页面

        /** Which purchase dialog the earlier Java screens open: 0 the PayerMax one. */
        @JvmField
        var payType = 0
    }

    /**
     * Tab index: 0 chat, 1 meet, 2 party, the same order the nav menu's getItem positions use.
     */
    private var curPosition = 0   //记录当前页面

    /** Posts count (own plus friends') that the earlier Java "Me" tab reports. */
    var myDynamicNum = 0
    /**
     * Holds the ad delivered by onAdLoaded in initAD; stays null until a load succeeds.
     */
    private var mInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Tab fragments stay null until their tab is first opened or they come back from saved state.
     */
    var homeFragment: HomeFragment? = null
    var meetFragment: MeetFragment? = null
    var gameFragment: HomeGameFragment? = null

    /**
     * Inflating also calls setContentView, so the first access to mBinding (clearLongClick inside
     * initView) is what puts the layout on screen.
     */
    private val mBinding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater).apply { setContentView(this.root) }
    }

    private val mViewModel by viewModel<LoginViewModel>()
    private val mMineViewModel by viewModel<MineViewModel>()
    private val mChatViewModel by viewModel<ChatViewModel>()
    internal val mPartyViewModel by viewModel<PartyViewModel>()

    /**
     * Fragments added to the container or restored, in insertion order; showFragment hides each
     * entry, so a fragment missing from this list would stay visible under the selected one.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Observers are registered before initData sends its requests, so the results have a
     * subscriber. The restore branch runs after initView because selecting a nav item hands off to
     * the listener installed there, which calls toChat, toMeet or toParty.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        // getFragment returns instances the FragmentManager has already re-attached, so they are
        // only recorded in fragmentList, not added again; a tab never opened before saving comes
        // back null and addToList skips it.
        if (savedInstanceState != null) {  //进行后台被系统回收后重建的回来
            val mHomeFragment = supportFragmentManager.getFragment(savedInstanceState, "HomeFragment")
            homeFragment = mHomeFragment as HomeFragment?

            val mMeetFragment = supportFragmentManager.getFragment(savedInstanceState, "MeetFragment")
            meetFragment = mMeetFragment as MeetFragment?

            val mHomePartyFragment = supportFragmentManager.getFragment(savedInstanceState, "HomeGameFragment")
            gameFragment = mHomePartyFragment as HomeGameFragment?

            curPosition = savedInstanceState.getInt(SAVE_POSITION)

            addToList(homeFragment)
            addToList(meetFragment)
            addToList(gameFragment)

            // For example, curPosition 2 selects the party item, whose listener runs toParty and
            // selectColor(2), restoring the status bar, nav background and icons as well.
            val menuItem = mBinding.navView.menu.getItem(curPosition)  //选中上次的页面
            mBinding.navView.selectedItemId = menuItem.itemId
        } else {
            // Fresh start builds only the chat tab; the other two are created the first time they
            // are selected.
            initFragment()
        }

        initData()
        getFcmToken()

        initLiveDataBus()


        // Logged on every initConfig, recreation included.
        AnalyticsUtils.logEvent("homepage", "进入首页")
    }

    private fun initLiveDataBus(){
        // The posted text is ignored; any value on this channel selects the party tab through
        // otherToParty.
        HiDataBus.with<String>("toPartyFragment").observeSticky(this, true){
            otherToParty()
        }
    }

    /**
     * Loads a rewarded interstitial, with the ad-space id chosen by build type. Only two callbacks
     * act: load keeps the ad, and reward requests the ad gold exchange; every other callback is
     * empty.
     */
    private fun initAD() = RewardedInterstitial.loadAd(
        if (BaseApplication.isRelease()) "133150098" else "130626427",
        object : EventListener {
            override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                mInterstitialAd = rewardedInterstitialAd
            }

            override fun onAdFailedToLoad(rewardedRequestError: RewardedRequestError) {
            }

            override fun onAdStarted(rewardedInterstitialAd: RewardedInterstitialAd) {
            }

            override fun onAdReward(rewardedInterstitialAd: RewardedInterstitialAd) {
                // Credit uses exchange type AD with both numeric fields 0; the outcome arrives on
                // exchangeGoldLiveData, observed in initViewModel.
                mMineViewModel.exchangeGold(ExchangeGoldRequestData(ExchangeType.AD.value, 0, 0))
            }

            override fun onAdClicked(rewardedInterstitialAd: RewardedInterstitialAd) {
            }

            override fun onAdError(rewardedInterstitialAd: RewardedInterstitialAd, rewardedError: RewardedError) {
            }

            override fun onAdClosed(rewardedInterstitialAd: RewardedInterstitialAd) {
            }

            override fun onAdTTLExpired(rewardedInterstitialAd: RewardedInterstitialAd) {
            }

        },
    )

    private fun getFcmToken() {
        // Runs asynchronously; a failed task is dropped, and a null token is not forwarded to
        // ThirdPushTokenMgr.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            token?.let {
                ThirdPushTokenMgr.getInstance().setThirdPushToken(it)
            }
        }
    }

    /**
     * Fires the startup requests; the version, friend and exchange results come back through
     * observers set up in initViewModel.
     */
    private fun initData() {
        mViewModel.syncPersonal()            //同步个人信息
        mMineViewModel.getNewVersion()       //获取最新版本信息
        loginIm()
        getFriendRequest()
        GoldManager.getInstance().getWalletData()  //获取用户钱包信息

        //检查用户是否在派对中，在则退出派对
        UserManager.getInstanct().getUserV2().observe(this) { userInfoData ->
            if (userInfoData?.isInParty == 1) {
                // Runs on each user emission that still shows isInParty 1, observing a fresh
                // party-info request; a successful result picks host or audience quit by the owner
                // flag, then logs out of Zego with a null callback.
                mPartyViewModel.getPartyInfoBack(userInfoData.partyId).observe(this) { state ->
                    if (state is ResState.Success) {
                        if (state.data?.isOwner == 1) {
                            mPartyViewModel.quitHostParty(userInfoData.partyId)
                        } else {
                            mPartyViewModel.quitAudienceParty(userInfoData.partyId)
                        }
                        ZegoManager.getInstance().logout(null)
                    }
                }
            }
        }

        //初始化广告
        initAD()
    }


    /**
     * 获取好友请求
     */
    fun getFriendRequest() {
        // Asks for page 1 with page size 1 and attentStauts 2; the result reaches friendLiveData
        // and from there the chat tab's friend-apply count.
        mChatViewModel.getFriend(
            searchUserId = UserManager.getInstanct().getUserId().toString(),
            attentStauts = 2,
            pageIndex = 1,
            pageSize = 1
        )
    }

    /**
     *  登录IM
     */
    private fun loginIm() {
        IMManager.getInstance().loginIm()
    }


    /**
     * ViewModel 监听
     */
    private fun initViewModel() {
        //监听需要刷新Token
        RtmManager.getInstance().onTokenExpiredLiveData.observe(this@MainActivity) { mViewModel.updateAgoraToken() }

        //用新Token续期RTM
        mViewModel.upAgoraTokenLiveData.observe(this@MainActivity) { pair ->
            if (pair.isSuccess) {
                // Only a successful token refresh renews the RTM token; both callback outcomes are
                // ignored.
                RtmManager.getInstance().rtmClient.renewToken(pair.data, object : ResultCallback<Void?> {
                    override fun onSuccess(responseInfo: Void?) {}
                    override fun onFailure(errorInfo: ErrorInfo) {}
                })
            }
        }


        //HTTP返回，最新版本信息
        mMineViewModel.appVersionLiveData.observe(this@MainActivity) { it ->
            if (it.isSuccess) {
                // A missing currentVersion counts as 0, so no dialog appears; a server version 42
                // against installed 41 shows it, while equal versions do not.
                if ((it.data?.currentVersion ?: 0) > AppUtils.getAppVersionCode()) {
                    val appUpdateDialog = AppUpdateDialog()
                    val bundle = Bundle()
                    bundle.putString("text", it.data?.text)
                    bundle.putString("down_url", it.data?.url)
                    // A missing forceUpdate is passed as 0.
                    bundle.putInt("isForce", it.data?.forceUpdate ?: 0)
                    appUpdateDialog.arguments = bundle
                    appUpdateDialog.show(this@MainActivity.supportFragmentManager, "AppUpdateDialog")
                }
            }
        }

        //接受到FcmToken
        WholeManager.getInstance().onFcmTokenChangeLiveData.observe(this@MainActivity){
            // Every token emitted here is sent on to the server.
            WholeManager.getInstance().sendFcmTokenToServer(it)
        }

        /**
         * 请求加好友
         */
        mChatViewModel.friendLiveData.observe(this@MainActivity) {
            if (it.isSuccess) {
                // If homeFragment has not been created or restored yet, the result is dropped.
                homeFragment?.refreshFriendApplyCount(it)
            }
        }
        // Only a true value triggers a new request; false is ignored.
        HiDataBus.with<Boolean>("friendRequest").observeSticky(this@MainActivity, false) { isRefreshFriendRequest ->
            if (isRefreshFriendRequest) {
                getFriendRequest()
            }
        }


        //收到登出类型4002时退出登录
        val emptyObserver = Observer<Int> { }
        // Only ErrorCode.LOGIN_OVERDUE starts logout; null and other types do nothing. The logout
        // result arrives on logoutLiveData, observed next.
        LogoutManager.instance.onLogoutChangeLiveData.observe(this) { type ->
            if (type != null && type == ErrorCode.LOGIN_OVERDUE) {
                mMineViewModel.louout()
                LogoutManager.instance.onLogoutChangeLiveData.removeObserver(emptyObserver)
            }
        }

        mMineViewModel.logoutLiveData.observe(this) {
            val intent = Intent(this, LoginMethodActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task so the login screen becomes its
            // only activity; finish ends this one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }


        mMineViewModel.exchangeGoldLiveData.observe(this) {
            // Requires both a successful response and data exactly true; null or false data
            // neither refreshes the wallet nor shows the dialog.
            if (it.isSuccess && it.data == true) {
                GoldManager.getInstance().getWalletData()
                AdSuccessDialog().show(supportFragmentManager, "AdSuccessDialog")
            }
        }

        // The invite observer is registered only when the cached user has no code. A non-empty
        // server code is then copied into the cached user and saved; the !! throws if the cached
        // user has become null by then.
        val inviteCode = UserManager.getInstanct().mUserData?.inviteCode
        if (inviteCode.isNullOrEmpty()) {
            mMineViewModel.inviteIndex.observe(this) {
                if (!it.data?.inviteCode.isNullOrEmpty()) {
                    UserManager.getInstanct().mUserData?.inviteCode = it.data?.inviteCode
                    UserManager.getInstanct().saveUserData(UserManager.getInstanct().mUserData!!)
                }

            }
        }
    }

    /**
     * Fresh-start path: creates and shows the chat tab without touching the nav selection, so
     * selectColor is not run here.
     */
    private fun initFragment() {
        homeFragment = HomeFragment()
        addFragment(homeFragment)
        showFragment(homeFragment)
    }

    /**
     * 将尚未添加的Fragment加入容器并记录到列表
     */
    fun addFragment(fragment: Fragment?) {
        fragment?.let {
            // The isAdded guard keeps repeated taps on a tab from adding the same fragment twice
            // or recording it twice in fragmentList.
            if (!it.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContent, it).commit()
                fragmentList.add(fragment)
            }
        }
    }


    /**
     * 屏幕重建后，将已恢复的Fragment加入列表
     * 保证列表Fragment的完整
     */
    fun addToList(fragment: Fragment?) {
        // Neither duplicates nor isAdded are checked; within this class it is called only from the
        // restore branch.
        fragment?.let {
            fragmentList.add(fragment)
        }
    }

    /**
     * Each hide and the final show are separate committed transactions queued in order, so the
     * target, which is also in fragmentList and gets hidden first, ends up visible.
     */
    fun showFragment(fragment: Fragment?) {
        fragment?.let {
            for (f in fragmentList) {
                supportFragmentManager.beginTransaction().hide(f).commit()
            }
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
    }

    /**
     * Stores fragment references under the same keys initConfig reads back; a tab never opened has
     * no entry and restores as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVE_POSITION, curPosition)

        homeFragment?.let {
            supportFragmentManager.putFragment(outState, "HomeFragment", homeFragment!!)
        }
        meetFragment?.let {
            supportFragmentManager.putFragment(outState, "MeetFragment", meetFragment!!)
        }

        gameFragment?.let {
            supportFragmentManager.putFragment(outState, "HomeGameFragment", gameFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Tab 0: reuses or creates the chat fragment, shows it, and switches to a white status bar
     * with dark text and a white nav background; icons are updated separately by selectColor in
     * the nav listener.
     */
    fun toChat() {
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        addFragment(this.homeFragment)
        showFragment(this.homeFragment)
        curPosition = 0

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(false)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
        mBinding.navView.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    /**
     * Index 0 or 2 highlights its own item and sets normal icons on the others; index 1 switches
     * all three to dark variants to match the meet tab's dark background. Any other index leaves
     * the icons unchanged.
     */
    fun selectColor(selectIndex: Int) {
        if(selectIndex == 0) {
            mBinding.navView.menu.getItem(0).setIcon(R.mipmap.main_chat_select);
            mBinding.navView.menu.getItem(1).setIcon(R.mipmap.main_meet_normal);
            mBinding.navView.menu.getItem(2).setIcon(R.mipmap.main_party_normal);
        }else if(selectIndex == 1) {
            mBinding.navView.menu.getItem(0).setIcon(R.mipmap.main_chat_dark);
            mBinding.navView.menu.getItem(1).setIcon(R.mipmap.main_meet_dark);
            mBinding.navView.menu.getItem(2).setIcon(R.mipmap.main_party_dark);
        }else if(selectIndex == 2) {
            mBinding.navView.menu.getItem(0).setIcon(R.mipmap.main_chat_normal);
            mBinding.navView.menu.getItem(1).setIcon(R.mipmap.main_meet_normal);
            mBinding.navView.menu.getItem(2).setIcon(R.mipmap.main_party_select);
        }
    }

    /**
     * Tab 1 is the only one with light status-bar text on a dark status bar and a dark nav
     * background.
     */
    fun toMeet() {

        if (meetFragment == null) {
            meetFragment = MeetFragment()
        }
        addFragment(meetFragment)
        showFragment(meetFragment)
        curPosition = 1
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_dark_bg)
            .fitsSystemWindows(false)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
        mBinding.navView.setBackgroundColor(Color.parseColor("#0A0C0F"))
    }

    /**
     * Tab 2: same light styling as the chat tab, with the lazily created game fragment.
     */
    fun toParty() {

        if (gameFragment == null) {
            gameFragment = HomeGameFragment()
        }
        addFragment(gameFragment)
        showFragment(gameFragment)
        curPosition = 2
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(false)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
        mBinding.navView.setBackgroundColor(Color.parseColor("#ffffff"))
    }

    /**
     * Picks the item by menu position, so this relies on party being the third menu item; the nav
     * listener then performs the actual switch.
     */
    fun otherToParty() {
        val menuItem = mBinding.navView.menu.getItem(2) // 目标 MenuItem 索引
        mBinding.navView.selectedItemId = menuItem.itemId
    }

    /**
     * Same as otherToParty, but for position 1, the meet tab.
     */
    fun otherToMeet() {
        val menuItem = mBinding.navView.menu.getItem(1) // 目标 MenuItem 索引
        mBinding.navView.selectedItemId = menuItem.itemId
    }

    private fun initView() {
        clearLongClick()
        mBinding.navView.itemIconTintList = null  //取消颜色变灰
        // Returning true lets the navigation view mark the item selected; unknown ids return false
        // and leave the selection unchanged.
        mBinding.navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_chat -> {
                    toChat()
                    selectColor(0)
                    true
                }

                R.id.navigation_meet -> {
                    toMeet()
                    selectColor(1)
                    true
                }

                R.id.navigation_party -> {
                    toParty()
                    selectColor(2)
                    true
                }

                else -> false
            }
        }


        // Builds a dialog chain with SelectNetDialog and AppNotificationDialog added in that
        // order, then starts processing it against this activity.
        DialogChain.create(1).attach(this)
            .addInterceptor(SelectNetDialog())
            .addInterceptor(AppNotificationDialog())
            .build()
            .process()
    }

    /**
     * Shows the notification prompt only when notifications are turned off for this app.
     */
    private fun initNotification() {
        val manager = NotificationManagerCompat.from(this)
        val areNotificationEnabled = manager.areNotificationsEnabled()
        if (!areNotificationEnabled) {
            val appNotificationDialog = AppNotificationDialog()
            appNotificationDialog.show(supportFragmentManager, "AppNotificationDialog")
        }
    }

    /**
     * Starting style matches the chat tab's light status bar.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(false)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    private fun clearLongClick() {
        val ids = mutableListOf(
            R.id.navigation_chat,
            R.id.navigation_meet,
            R.id.navigation_party
        )
        // Relies on the navigation view's first child being the menu view, whose children follow
        // menu order; each child is found by its item id and given a listener that consumes the
        // long press.
        val menuView = mBinding.navView.getChildAt(0) as ViewGroup
        for (i in 0 until ids.size) {
            menuView.getChildAt(i)
                .findViewById<View>(ids[i])
                .setOnLongClickListener {
                    true
                }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, logs out of the IM session; both callbacks are empty.
        V2TIMManager.getInstance().logout(object: V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(error: Int, errorMessage: String) {
            }

        })
    }

    override fun onDestroy() {
        // Logs out of both the RTM client and the IM session each time this activity is destroyed,
        // ignoring the IM callback outcome.
        super.onDestroy()
        RtmManager.getInstance().logout()
        V2TIMManager.getInstance().logout(object: V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(error: Int, errorMessage: String) {
            }

        })
    }
}
