/*
 * Runs the matchmaking and result screen for one game. It shows a random 1–6 second countdown,
 * calls readyGame to get an opponent, calls joinGame to get a game record id, launches
 * GameActivity for a result and posts the returned score through endGame. The steps must run in
 * that order: matchUser and gameRecordId are set by earlier steps and read by later ones. What is
 * visible depends on uiChange, which stores the current GameMatchProcessType in mMatchProcessType;
 * that stored phase also decides whether a custom IM game-over message may fill in the outcome.
 * Qualifying mode adds a seven-slot progress grid, and wallet balances follow GoldManager live
 * data.
 */
package com.velvotec.knoknok.game.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.SpUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityGameMatchBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.GameQualifyingAdapter
import com.velvotec.knoknok.game.data.EndGameRequestData
import com.velvotec.knoknok.game.data.GameDetailsData
import com.velvotec.knoknok.game.data.GameMatchProcessType
import com.velvotec.knoknok.game.data.GameQualifyingData
import com.velvotec.knoknok.game.data.GameType
import com.velvotec.knoknok.game.data.ImGameResultData
import com.velvotec.knoknok.game.data.ReadyGameData
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.GamOverData
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.IMManager
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type
import java.nio.charset.Charset

class GameMatchActivity : BaseActivityKt() {
    companion object {
        /**
         * Puts gameData as a parcelable extra and gameType as its int value, under the same keys
         * that initConfig reads back.
         */
        fun toGameMatchActivity(context: Context, gameData: GameDetailsData, gameType: GameType) {
            Intent(context, GameMatchActivity::class.java).also {
                it.putExtra("gameData", gameData)
                it.putExtra("gameType", gameType.value)
                context.startActivity(it)
            }
        }
    }

    /**
     * Assigned in initConfig with !!, so starting the screen without the "gameData" extra throws;
     * its experienceCount and experienceEarn are changed locally as qualifying progresses.
     */
    private lateinit var gameData: GameDetailsData

    /**
     * Int value of a GameType, compared against GameType.*.value throughout; 0 if the extra is
     * absent.
     */
    private var gameType = 0
    /**
     * True means sound off; sent to GameActivity with each launch.
     */
    private var isMute = false
    /**
     * Set by ready() from a successful response; it supplies the opponent id for endGame and the
     * data for vsView.gameEnd.
     */
    var matchUser: ReadyGameData? = null


    /**
     * The first access inflates the layout and calls setContentView, so the first step that
     * touches mBinding also sets the content.
     */
    private val mBinding: ActivityGameMatchBinding by lazy {
        ActivityGameMatchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val mViewModel: GameEkcViewModel by viewModel()

    private lateinit var gameQualifyingAdapter: GameQualifyingAdapter

    /**
     * Starts at Matching and changes only inside uiChange; the IM observer reads it to ignore
     * results that arrive before the local game has ended.
     */
    private var mMatchProcessType = GameMatchProcessType.Matching
    /**
     * Filled from the joinGame response; compared with the id in IM game-over messages and sent
     * with endGame, where null becomes 0.
     */
    var gameRecordId: Int? = 0
    /**
     * gameData and gameType must be read before initView, because the views are set up from both.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        gameData = intent.getParcelableExtra<GameDetailsData>("gameData")!!
        gameType = intent.getIntExtra("gameType", 0)
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Each incoming custom IM message is decoded as JSON, and only the GameOverResult type is
        // used. The message is applied only if its record id equals gameRecordId and the phase is
        // one of the two end phases, so a result received while matching changes nothing.
        IMManager.getInstance().messageLiveData.observe(this, Observer {
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val elem: V2TIMCustomElem = it.customElem
                val dataJson = String(elem.data, Charset.defaultCharset())
                Logger.e(dataJson)
                val jsonObject = JSONObject(dataJson)
                if (jsonObject.has("type")) {
                    if (jsonObject.getInt("type") == CustomElemType.GameOverResult.type) {
                        val gamOverData: ImGameResultData =
                            Gson().fromJson(dataJson, GamOverData::class.java as Type)
                        if (gameRecordId == gamOverData.gameRecordId.toInt() && (mMatchProcessType == GameMatchProcessType.GameEndResult || mMatchProcessType == GameMatchProcessType.GameEndNoResult)) {
                            // The message can arrive during the 2-second wait that follows
                            // endGame; switching here shows the result panel immediately instead
                            // of waiting.
                            if (mMatchProcessType == GameMatchProcessType.GameEndNoResult) {
                                uiChange(GameMatchProcessType.GameEndResult)
                            }

                            // Only result 1 counts as first place; every other value shows the
                            // second-place panel.
                            if (gamOverData.result == 1) {
                                mBinding.rlFirst.visibility = View.VISIBLE
                                mBinding.rlSecond.visibility = View.GONE
                                mBinding.tvResult.text =
                                    getString(R.string.congratulations_on_your_win)
                            } else {
                                mBinding.rlFirst.visibility = View.GONE
                                mBinding.rlSecond.visibility = View.VISIBLE
                                mBinding.tvResult.text = getString(R.string.you_got_2nd_place)
                            }
                        }
                    }
                }
            }

        })
        // Updates both balance texts each time GoldManager posts wallet data, formatted through
        // convertByBigDecimal.
        GoldManager.getInstance().mGoldLiveData
            .observe(this@GameMatchActivity, Observer { data ->
                mBinding.tvEkc.text = convertByBigDecimal(data.ekc)
                mBinding.tvKkc.text = convertByBigDecimal(data.kkc)
            })
    }

    /**
     * Declared as a property so that registration happens before the activity starts. Only a
     * RESULT_OK return from GameActivity continues; any other result code leaves the screen in its
     * current phase.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                uiChange(GameMatchProcessType.GameEndNoResult)
                // A missing result intent or a missing "score" extra both give 0.
                val sourceScore = it.data?.getIntExtra("score", 0) ?: 0
                val score = sourceScore
                // If there is no match user, 0 is sent as the opponent id.
                mViewModel.endGame(
                    EndGameRequestData(
                        gameData.gameId, gameRecordId ?: 0, gameType, score, matchUser?.matchUser?.userId
                            ?: 0
                    )
                ).observe(this, Observer { resp ->
                    if (resp.isSuccess) {
                        // Refetches the wallet so the GoldManager observer redraws the balances
                        // after the game.
                        GoldManager.getInstance().getWalletData()
                        matchUser?.let {
                            mBinding.vsView.gameEnd(it, score, resp.data?.peerGamePoint ?: 0)
                        }
                        // In Qualifying, the finished game is counted locally and the grid is
                        // redrawn without asking the server.
                        if (gameType == GameType.Qualifying.value) {
                            gameData.experienceCount += 1
                            setGameQualifying(gameData.experienceCount)
                        }

                        // gameResult 0 means the outcome is still pending, so "waiting" is shown
                        // and a later IM message can replace it; 1 is a win. Any other value,
                        // including null data (null == 0 and null == 1 are both false), shows
                        // second place.
                        if (resp.data?.gameResult == 0) {
                            mBinding.rlFirst.visibility = View.GONE
                            mBinding.rlSecond.visibility = View.VISIBLE
                            mBinding.tvResult.text =
                                getString(R.string.waiting_for_results)
                        } else if (resp.data?.gameResult == 1) {
                            mBinding.rlFirst.visibility = View.VISIBLE
                            mBinding.rlSecond.visibility = View.GONE
                            mBinding.tvResult.text =
                                getString(R.string.congratulations_on_your_win)
                        } else {
                            mBinding.rlFirst.visibility = View.GONE
                            mBinding.rlSecond.visibility = View.VISIBLE
                            mBinding.tvResult.text = getString(R.string.you_got_2nd_place)
                        }
                        // Keeps vsView's end state on screen for 2 s before showing the result
                        // panel; it runs in lifecycleScope, so it is dropped if the activity is
                        // destroyed.
                        lifecycleScope.launch {
                            delay(2000)
                            uiChange(GameMatchProcessType.GameEndResult)
                        }
                    } else {
                        // On failure the phase stays GameEndNoResult, leaving only vsView and the
                        // wallet visible.
                        ToastUtil.showToastShort(resp.resultMsg)
                    }
                })
            }
        }

    private fun initData() {
        startMatch()
    }

    //匹配中
    fun startMatch() {
        mBinding.llStartTime.visibility = View.VISIBLE
        mBinding.llWaitStart.visibility = View.GONE
        mBinding.vsView.matching()
        // Example: time = 4 gives a 4000 ms animation; at 1500 ms elapsed, 1500 / 1000 = 1, so the
        // label reads "3s" and the bar is near 37.
        val time = (1..6).random()
        mBinding.tvStartTime.text = "${time}s"
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = (time * 1000L)
        valueAnimator.addUpdateListener {
            val progress = it.getAnimatedValue() as Int
            // Elapsed milliseconds are truncated to whole seconds, so the label drops one step at
            // each full second.
            val currentTime = time - (it.currentPlayTime / 1000).toInt()
            mBinding.tvStartTime.text = "${currentTime}s"
            mBinding.progress.progress = progress
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Matching always goes on to the ready request once the countdown finishes.
                ready()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    fun ready() {
        // A successful response with null data does nothing: there is no toast and no retry, and
        // the screen stays at the end of the countdown.
        mViewModel.readyGame(gameData.gameId, gameType)
            .observe(this, Observer { resp ->
                if (resp.isSuccess) {
                    if (resp.data != null) {
                        val data = resp.data!!
                        matchUser = resp.data
                        mBinding.vsView.matchSuccess(data)

                        mBinding.llStartTime.visibility = View.GONE
                        mBinding.llWaitStart.visibility = View.VISIBLE

                        ImageLoader.loadAvatar(
                            this@GameMatchActivity,
                            matchUser?.matchUser?.avatar,
                            mBinding.ivFirst
                        )
                        ImageLoader.loadAvatar(
                            this@GameMatchActivity,
                            matchUser?.matchUser?.avatar,
                            mBinding.ivSecond
                        )

                        // A fixed 2-second bar runs between the opponent being shown and the join
                        // request.
                        val valueAnimator = ValueAnimator.ofInt(0, 100)
                        valueAnimator.duration = 2000
                        valueAnimator.addUpdateListener {
                            val progress = it.getAnimatedValue() as Int
                            mBinding.progress.progress = progress
                        }
                        valueAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                joinGame(data)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        valueAnimator.start()
                    }
                } else {
                    ToastUtil.showToastShort(resp.resultMsg)
                }
            })
    }

    fun joinGame(data: ReadyGameData) {
        // Sends the opponent id from the ready response. On success it launches GameActivity with
        // the same game extras plus the mute flag.
        mViewModel.joinGame(gameData.gameId, gameType, data.matchUser.userId).observe(
            this@GameMatchActivity, Observer { resp ->
                if (resp.isSuccess) {
                    val intent = Intent(this@GameMatchActivity, GameActivity::class.java)
                    intent.putExtra("gameData", gameData)
                    intent.putExtra("gameType", gameType)
                    intent.putExtra("isMute", isMute)
                    launcher.launch(intent)
                    // Stored just after launch; the launcher callback reads it only once
                    // GameActivity returns, which happens later.
                    gameRecordId = resp.data?.gameRecordId
                } else {
                    ToastUtil.showToastShort(resp.resultMsg)
                }
            })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
        // The mute setting is kept per game under a key built from gameId; if nothing is stored,
        // it counts as not muted.
        isMute = SpUtils.decodeBoolean("game_${gameData.gameId}_mute", false) ?: false
        // The checkbox shows sound on, which is the inverse of isMute.
        mBinding.checkMute.isChecked = isMute != true
        // isMute changes only when the user presses the box, but the preference is written on
        // every checked change.
        mBinding.checkMute.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                isMute = !isChecked
            }
            SpUtils.encode("game_${gameData.gameId}_mute", !isChecked)
        }
        // Applies the initial Matching phase before the game-specific views are filled in.
        uiChange(mMatchProcessType)
        mBinding.tvGameName.text = gameData.gameName
        ImageLoader.loadPic(this, gameData.icon, mBinding.ivGameIcon)
        if (gameType == GameType.Duel.value) {
            mBinding.llReward.visibility = View.VISIBLE
            // duelType 0 shows the ekc icon; any other value shows the k_gold icon.
            if (gameData.duelType == 0) {
                mBinding.ivRewardIcon.setImageResource(R.mipmap.ekc)
            } else {
                mBinding.ivRewardIcon.setImageResource(R.mipmap.k_gold)
            }
            mBinding.tvRewardCount.text = convertByBigDecimal(gameData.duelRewards)
        } else if (gameType == GameType.Practice.value) {
            mBinding.llReward.visibility = View.VISIBLE
            mBinding.ivRewardIcon.setImageResource(R.mipmap.ekc)
            mBinding.tvRewardCount.text = convertByBigDecimal(gameData.exerciseRewards)
        } else if (gameType == GameType.Qualifying.value) {
            mBinding.llReward.visibility = View.GONE
            mBinding.ivRewardIcon.setImageResource(R.mipmap.ekc)
            mBinding.tvRewardCount.text = "0"
            // The adapter exists only in Qualifying mode, so setGameQualifying may run only when
            // gameType is Qualifying; both of its callers check this.
            mBinding.recyclerView.layoutManager = GridLayoutManager(this, 7)
            gameQualifyingAdapter = GameQualifyingAdapter()
            mBinding.recyclerView.adapter = gameQualifyingAdapter
            setGameQualifying(gameData.experienceCount)
        }
        mBinding.btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // In Qualifying with all 7 games done, a press claims the experience reward once,
                // and the next press closes the screen because experienceEarn is then 1. In all
                // other cases the button restarts matching from the countdown.
                if (gameType == GameType.Qualifying.value) {
                    if (gameData.experienceCount == 7) {
                        if (gameData.experienceEarn == 1) {
                            finish()
                        } else {
                            showLoading()
                            mViewModel.getExperienceRewards(gameData.gameId)
                                .observe(this@GameMatchActivity, Observer { resp ->
                                    dismissLoading()
                                    if (resp.isSuccess) {
                                        // The label changes only on success; after a failure the
                                        // next press tries the claim again.
                                        mBinding.tvStart.text = getString(R.string.received)
                                        gameData.experienceEarn = 1
                                        GoldManager.getInstance().getWalletData()
                                    } else {
                                        ToastUtil.showToastShort(resp.resultMsg)
                                    }
                                })
                        }
                    } else {
                        uiChange(GameMatchProcessType.Matching)
                        startMatch()
                    }
                } else {
                    uiChange(GameMatchProcessType.Matching)
                    startMatch()
                }

            }

        })
    }

    fun setGameQualifying(experienceCount: Int) {
        // Seven games is the completion mark, shared with the "/7" label and the continue-button
        // check.
        if (experienceCount == 7) {
            mBinding.tvStart.text = getString(R.string.all_completed)
        }
        // For example, "3/7".
        mBinding.tvQualifyingCount.text = "$experienceCount/7"
        val list = mutableListOf<GameQualifyingData>()
        // Builds one item per slot from 1 to 7. Example with experienceCount 3: slots 1–2 are done
        // (i < 3), slot 3 is marked true by the equality branch, and slots 4–7 are not done.
        for (i in 1..7) {
            if (i < experienceCount) { //完成
                list.add(GameQualifyingData(i, true, false))
            } else if (i > gameData.experienceCount) { //未完成
                list.add(GameQualifyingData(i, false, false))
            } else if (i == gameData.experienceCount) { //第一次
                list.add(GameQualifyingData(i, true, false))
            }
        }
        gameQualifyingAdapter.setList(list)
    }

    /**
     * UI切换
     */
    fun uiChange(matchProcessType: GameMatchProcessType) {
        // The phase is stored first and then every panel's visibility is set, so each phase looks
        // the same whatever the previous one was; any other enum value only updates
        // mMatchProcessType.
        mMatchProcessType = matchProcessType
        when (matchProcessType) {
            GameMatchProcessType.Matching -> {
                mBinding.vsView.visibility = View.VISIBLE
                mBinding.checkMute.visibility = View.VISIBLE
                mBinding.llTitle.visibility = View.VISIBLE
                mBinding.llReward.visibility = View.VISIBLE
                mBinding.llWallet.visibility = View.GONE
                mBinding.progress.visibility = View.VISIBLE
                mBinding.llStartTime.visibility = View.VISIBLE
                mBinding.llWaitStart.visibility = View.GONE
                mBinding.llQualifying.visibility = View.GONE
                mBinding.btnContinue.visibility = View.GONE
                mBinding.rlResult.visibility = View.GONE
                mBinding.tvResult.visibility = View.GONE
            }

            // After the game, only vsView and the wallet stay visible while the score is being
            // processed.
            GameMatchProcessType.GameEndNoResult -> {
                mBinding.vsView.visibility = View.VISIBLE
                mBinding.checkMute.visibility = View.GONE
                mBinding.llTitle.visibility = View.GONE
                mBinding.llReward.visibility = View.GONE
                mBinding.llWallet.visibility = View.VISIBLE
                mBinding.progress.visibility = View.GONE
                mBinding.llStartTime.visibility = View.GONE
                mBinding.llWaitStart.visibility = View.GONE
                mBinding.llQualifying.visibility = View.GONE
                mBinding.btnContinue.visibility = View.GONE
                mBinding.rlResult.visibility = View.GONE
                mBinding.tvResult.visibility = View.GONE
            }

            GameMatchProcessType.GameEndResult -> {
                mBinding.vsView.visibility = View.GONE
                mBinding.checkMute.visibility = View.GONE
                mBinding.llTitle.visibility = View.GONE
                mBinding.llReward.visibility = View.GONE
                mBinding.llWallet.visibility = View.VISIBLE
                mBinding.progress.visibility = View.GONE
                mBinding.llStartTime.visibility = View.GONE
                mBinding.llWaitStart.visibility = View.GONE
                mBinding.btnContinue.visibility = View.VISIBLE
                mBinding.rlResult.visibility = View.VISIBLE
                mBinding.tvResult.visibility = View.VISIBLE
                // The qualifying progress panel appears only in the result phase, and only in
                // Qualifying mode.
                if (gameType == GameType.Qualifying.value) {
                    mBinding.llQualifying.visibility = View.VISIBLE
                } else {
                    mBinding.llQualifying.visibility = View.GONE
                }
            }
            else -> {}
        }
    }


    /**
     * Light status-bar text, content drawn without fitting system windows, and keyboard adjustment
     * turned on.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()
    }
}
