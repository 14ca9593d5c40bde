/*
 * Shows one game's detail screen, with its header, recent players, a seven-step qualifying
 * progress row and the user's EKC/KKC balances. initConfig reads the game id from the intent and
 * subscribes to the shared wallet LiveData. It then builds the views and loads the details from
 * GameEkcViewModel. A successful load stores GameDetailsData, which the start button later uses to
 * either claim the qualifying reward or open the match screen. Details are loaded again in
 * onRestart, so progress refreshes when the user comes back from another screen.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.listener.AppBarStateChangeListener
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityGameDetailsBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.GameQualifyingAdapter
import com.velvotec.knoknok.game.data.GameDetailsData
import com.velvotec.knoknok.game.data.GameQualifyingData
import com.velvotec.knoknok.game.data.GameType
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderScriptBlur
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameDetailsActivity : BaseActivityKt() {
    /**
     * Inflation and setContentView happen together on the first access of mBinding, not in a
     * separate step, so the layout is attached by whichever method touches the binding first.
     */
    private val mBinding by lazy { ActivityGameDetailsBinding.inflate(this.layoutInflater).apply { setContentView(root) } }
    private val mViewModel by viewModel<GameEkcViewModel>()
    private var gameId = 0
    /**
     * Holds the last successful details response. It stays null until the first load succeeds, and
     * while it is null the start button does nothing.
     */
    private var detailsData: GameDetailsData? = null
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private lateinit var gameQualifyingAdapter: GameQualifyingAdapter

    /**
     * initView must run before any details result arrives, because the details observer writes
     * into gameQualifyingAdapter, a lateinit that initView assigns. If the id extra is missing,
     * gameId falls back to 0.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        gameId = intent.getIntExtra(GAME_ID, 0)
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // GoldManager.getWalletData, called after a reward is claimed, is expected to push through
        // this LiveData, so the balances here update without a reload.
        GoldManager.instance.mGoldLiveData.observe(this) {
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
            mBinding.tvKkc.text = it.kkc.convertByBigDecimal()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Asks for the details again so that progress made on the match screen, or balance changes
        // made elsewhere, show up when the user returns.
        initData()
    }

    private fun initData() {
        mViewModel.getGameDetails(gameId).observe(this) {
            // The screen is filled in only when the call succeeds and carries data. Any other
            // result shows resultMsg as a toast and leaves the current views unchanged.
            if (it?.isSuccess == true && it.data != null) {
                detailsData = it.data
                mBinding.tvName.text = it.data?.gameName
                ImageLoader.loadPic(this, it.data?.icon, mBinding.icCover)

                // A count of zero hides the whole player row instead of showing "0" with an empty
                // avatar list.
                if (it.data?.gameUserCount == 0) {
                    mBinding.llPeople.visibility = View.GONE
                } else {
                    mBinding.llPeople.visibility = View.VISIBLE
                    mBinding.tvCount.text = it.data?.gameUserCount.toString()
                    mBinding.flowLayout.urls = it.data?.gameUserAvatarList
                }

                mBinding.tvQualifyingCost.text = it.data?.experienceRewards?.convertByBigDecimal()
                // Three states are possible. If all steps are done and the reward is earned
                // (experienceEarn == 1), the completed card is shown. If all steps are done but
                // the reward is not earned, the button reads "all completed" and the reward amount
                // is shown. Otherwise, the button reads "start game".
                if (it.data!!.experienceCount == EXPERIENCE_COUNT && it.data!!.experienceEarn == 1) {
                    mBinding.cardNoComplete.visibility = View.GONE
                    mBinding.cardComplete.visibility = View.VISIBLE
                } else {
                    if (it.data!!.experienceCount == EXPERIENCE_COUNT) {
                        mBinding.tvStart.text = getString(R.string.all_completed)
                        mBinding.llAllReward.visibility = View.VISIBLE
                        mBinding.tvAllReward.text = it.data?.experienceRewards?.convertByBigDecimal()
                        mBinding.cardNoComplete.visibility = View.VISIBLE
                        mBinding.cardComplete.visibility = View.GONE
                    } else {
                        mBinding.tvStart.text = getString(R.string.start_game)
                        mBinding.llAllReward.visibility = View.GONE
                        mBinding.cardNoComplete.visibility = View.VISIBLE
                        mBinding.cardComplete.visibility = View.GONE

                    }
                }

                // Builds one item per step from 1 to EXPERIENCE_COUNT, and the second flag is true
                // for every step up to and including experienceCount. For example, experienceCount
                // 3 gives steps 1–3 true and steps 4–7 false, and experienceCount 0 gives all
                // false. The third flag is always false here.
                val list = ArrayList<GameQualifyingData>()
                for (i in 1..EXPERIENCE_COUNT) {
                    if (i < it.data!!.experienceCount) {
                        list.add(GameQualifyingData(i, true, false))
                    } else if (i > it.data!!.experienceCount) {
                        list.add(GameQualifyingData(i, false, false))
                    } else if (i == it.data!!.experienceCount) {
                        list.add(GameQualifyingData(i, true, false))
                    }
                }
                gameQualifyingAdapter.setList(list)
            } else {
                ToastUtil.showToastShort(it.resultMsg)
            }
        }
    }


    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        val decorView = window.decorView
        val windowBackground = decorView.background
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)
        val algorithm: BlurAlgorithm = RenderScriptBlur(this)
        mBinding.blur.setupWith(rootView)?.setFrameClearDrawable(windowBackground)
            ?.setBlurAlgorithm(algorithm)?.setBlurRadius(20f)?.setBlurAutoUpdate(true)

        mBinding.blur.outlineProvider = ViewOutlineProvider.BACKGROUND
        mBinding.blur.clipToOutline = true

        fragmentList.add(GameMatchFragment())

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this@GameDetailsActivity) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Setting the limit to the page count keeps every page alive. With the single page added
        // above, the limit is 1.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size

        // Position 0 is titled "match" and any later position is titled "list". With one fragment
        // in the list, only the "match" tab appears.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_game_view)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
            if (position == 0) {
                tvTitle?.text = getString(R.string.match)
            } else {
                tvTitle?.text = getString(R.string.list)
            }
        }.attach()

        // Using one grid column per step lays all seven qualifying items out in a single row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, EXPERIENCE_COUNT)
        gameQualifyingAdapter = GameQualifyingAdapter()
        mBinding.recyclerView.adapter = gameQualifyingAdapter

        mBinding.btnStart.setOnClickListener {
            detailsData?.apply {
                // With all steps done, the button claims the reward instead of starting a game. A
                // successful claim swaps to the completed card and refreshes the wallet, which
                // updates the balances through the observer in initViewModel.
                if (experienceCount == EXPERIENCE_COUNT) {
                    showLoading()
                    mViewModel.getExperienceRewards(gameId = this@GameDetailsActivity.gameId).observe(this@GameDetailsActivity) {
                        dismissLoading()
                        if (it?.isSuccess == true) {
                            ToastUtil.showToastShort(getString(R.string.success))
                            mBinding.cardComplete.visibility = View.VISIBLE
                            mBinding.cardNoComplete.visibility = View.GONE
                            GoldManager.instance.getWalletData()
                        } else {
                            ToastUtil.showToastShort(it.resultMsg)
                        }

                    }
                } else {
                    // The cached details and the Qualifying game type are passed on, so the match
                    // screen works from the last successful load.
                    GameMatchActivity.toGameMatchActivity(this@GameDetailsActivity, detailsData!!, GameType.Qualifying)
                }
            }
        }


        mBinding.ivFeedback.setOnClickListener {
            GameFeedbackDialog.showGameFeedbackDialog(supportFragmentManager, gameId.toLong())
        }
        // The status bar uses light icons while the header is expanded and dark icons once it
        // collapses. Intermediate states leave the current setting in place.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.EXPANDED) {
                    ImmersionBar.with(this@GameDetailsActivity).statusBarDarkFont(false).init()
                } else if (state == State.COLLAPSED) {
                    ImmersionBar.with(this@GameDetailsActivity).statusBarDarkFont(true).init()
                }
            }
        })

        mBinding.llEkc.setOnClickListener {
            EkcDialog.showEkcDialog(supportFragmentManager)
        }

        mBinding.llKkc.setOnClickListener {
            AssetsActivity.toAssetsActivity(this)
        }
    }

    /**
     * Starts with light status-bar icons and lets the layout extend under the status bar, which
     * matches the expanded header on first display.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }

    companion object {
        /**
         * The number of qualifying steps. It sets the grid's column count, the progress list
         * length and the "all completed" checks.
         */
        const val EXPERIENCE_COUNT = 7
        const val GAME_ID: String = "gameId"
        /**
         * Puts the game id under GAME_ID, the same key that initConfig reads back with a default
         * of 0.
         */
        fun toGameDetailsActivity(context: Context, gameId: Int) {
            val intent = Intent(context, GameDetailsActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            context.startActivity(intent)
        }
    }
}
