/*
 * Runs one party room screen on top of BaseLiveActivity. It loads the party info, joins through
 * the view model and then joins the live room, after which the stream, user and message callbacks
 * fill the seat grid and the chat list. Seats are rebuilt from streamList, the record of who is
 * publishing, whenever the party type changes, and single seats are patched as streams come and
 * go. Room commands travel as JSON objects keyed by "Type", either as custom commands sent to one
 * user (invite, answer, kick) or as broadcasts (chat, gifts, theme, lock). Leaving always passes
 * through finish(), which stops every played stream and calls closeRoom to tell the server
 * according to the current role.
 */
package com.velvotec.knoknok.party.game

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMMessage
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.net.ResState
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityAudioGameBinding
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.CustomGiftData
import com.velvotec.knoknok.manger.GameManager
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.SvgaUtils
import com.velvotec.knoknok.party.adapter.AudioAdapter
import com.velvotec.knoknok.party.adapter.ChatMultipleItemAdapter
import com.velvotec.knoknok.party.adapter.FastGameAdapter
import com.velvotec.knoknok.party.data.ChatMultipleApplyData
import com.velvotec.knoknok.party.data.ChatMultipleChatData
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData
import com.velvotec.knoknok.party.data.ChatMultipleItem
import com.velvotec.knoknok.party.data.ChatMultipleTipData
import com.velvotec.knoknok.party.data.IsAgreeData
import com.velvotec.knoknok.party.data.ItemVoiceData
import com.velvotec.knoknok.party.data.LiveUpdateType
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.Perform
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.data.RoleType
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.game.adapter.FloatItemDecoration
import com.velvotec.knoknok.party.game.adapter.FloatWindowAudioAdapter
import com.velvotec.knoknok.party.game.adapter.GameAudioAdapter
import com.velvotec.knoknok.party.game.data.GameStateChange
import com.velvotec.knoknok.party.game.data.LiveBroadcastMessageInfo
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.game.data.LiveUser
import com.velvotec.knoknok.party.ui.HostInviteDialog
import com.velvotec.knoknok.party.ui.PartyCapsuleMachineDialog
import com.velvotec.knoknok.party.ui.PartyEndAffirmDialog
import com.velvotec.knoknok.party.ui.PartyGiftDialog
import com.velvotec.knoknok.party.ui.PartyInputPswDialog
import com.velvotec.knoknok.party.ui.PartyInteractionDialog
import com.velvotec.knoknok.party.ui.PartyInviteDialog
import com.velvotec.knoknok.party.ui.PartyNoticeDialog
import com.velvotec.knoknok.party.ui.PartyOpenTreasureDialog
import com.velvotec.knoknok.party.ui.PartySettingDialog
import com.velvotec.knoknok.party.ui.PartySettingMicDialog
import com.velvotec.knoknok.party.ui.PartySpeedDialog
import com.velvotec.knoknok.party.ui.PartyUserInfoDialog
import com.velvotec.knoknok.widget.AudioAvatar
import com.velvotec.knoknok.widget.giftkt.GiftBigModel
import com.velvotec.knoknok.widget.giftkt.GiftModel
import com.velvotec.knoknok.widget.giftkt.GiftNormalModel

import java.nio.charset.Charset

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject

/**
 * 语音/游戏派对房间：麦位、聊天、礼物，游戏派对时加载 SUD 小游戏
 */
class AudioGameActivity : BaseLiveActivity(), CustomAdapt {
    /**
     * AutoSize design size: because isBaseOnWidth is false, layouts are scaled so the screen's
     * full height equals 667 dp.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Back never leaves directly; it opens the same close confirmation as the close button.
     */
    override fun onBackPressed() {
        showCloseAffirm()
    }

    companion object {
        /**
         * Process-wide flag read through isInParty(); it is true from initData until onDestroy.
         */
        private var inParty = false
        fun isInParty() = inParty
    }

    val mBinding by lazy { AudioGameInflateBinding(this)() as ActivityAudioGameBinding }
    /**
     * Created lazily without locking, so the first access must happen on the main thread.
     */
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        AudioGameViewModelProvider(this, null, null, AudioGameViewModelOwner(this), null)() as PartyViewModel
    }
    /**
     * Set to the view model's partyInfoData object when info arrives; the game observers later
     * edit the party through this reference.
     */
    var mPartyInfoData: PartyInfoData? = null
    /**
     * Starts as VIEWER and becomes HOST from party info, or ANCHOR and back to VIEWER as seat
     * changes succeed. It decides both which buttons are shown and how closeRoom leaves.
     */
    var mRoleType = RoleType.VIEWER
    var mPartyType = PartyType.AUDIO
    /**
     * Seat of this user's own stream, recorded in startPublishing and used both to leave that seat
     * and for the own speaking animation.
     */
    var micIndex = 0
    /**
     * Set by onPictureInPictureModeChanged; onStop leaves the room only while it is true.
     */
    var isPip = false
    /**
     * Every known stream, including the own one once publishing succeeds. setPartyType rebuilds
     * the whole seat grid from it, so it must always match who is seated.
     */
    val streamList = mutableListOf<LiveStream>()
    var audioAdapter: AudioAdapter? = null
    var gameAudioAdapter: GameAudioAdapter? = null
    private var fastGameAdapter: FastGameAdapter? = null
    private var pipAdapter: FloatWindowAudioAdapter? = null
    lateinit var chatMultipleItemAdapter: ChatMultipleItemAdapter
    private var svgaUtils: SvgaUtils? = null
    private var isEnableVoice = true
    /**
     * Used as a set of pending mic applicants keyed by user id, so a user who applies twice counts
     * once.
     */
    private val applyViewer = hashMapOf<Int, Int>()
    // 已加载的游戏
    private var mZegoGameId = 0L

    /** 当前麦位：游戏派对为 gameAudioAdapter，语音派对为 audioAdapter */
    private val seatAdapter: BaseBindingAdapter<*, ItemVoiceData?>?
        get() = if (mPartyType == PartyType.GAME) gameAudioAdapter else audioAdapter

    /** 拿到空麦位 -1为没有空麦位 */
    val audioEmptyIndex: Int
        get() = seatAdapter?.data?.indexOfFirst { it == null } ?: -1

    /**
     * Registers every observer once, before any data arrives. The join chain runs through
     * partyInfoLiveData, an optional password dialog, joinParty, joinLiveData and finally
     * joinLive; from there the BaseLiveActivity callbacks below fill the seats and the chat.
     */
    override fun initViewModel() {
        mViewModel.partyInfoLiveData.observe(this, Observer {
            // Code 4400 shows the party-closed text and any other error shows its server message;
            // in both cases the screen finishes.
            if (it is ResState.Error) {
                ToastUtils.showShort(if (it.errorData.code == 4400) getString(R.string.party_close_taost) else it.errorData.message)
                finish()
            }
            // Reads the info from the view model rather than from the emitted state; while it is
            // null, nothing below runs.
            val info = mViewModel.partyInfoData ?: return@Observer
            mPartyInfoData = info
            mRoleType = if (info.isHost) RoleType.HOST else RoleType.VIEWER
            setRoleVisibility()
            // The role must be set before setPartyType, because that method uses it to show the
            // end-game and quick-game controls to the host only.
            setPartyType()
            // A theme animation, when the party has one, takes precedence over the plain
            // background image.
            ImageLoader.loadPic(this, info.shop?.gif ?: info.background, mBinding.voiceBg)
            if (info.isHost) {
                // Only the host fetches the quick-game list shown in the llFast strip.
                mViewModel.getPartyGameList().observe(this) { resp ->
                    if (resp.isSuccess) fastGameAdapter?.setList(resp.data)
                }
            }
            // 上锁的派对，非房主先输入密码
            if (!info.isHost && info.isPassword == 1) {
                PartyInputPswDialog().apply {
                    selectListener { mViewModel.joinParty(mPartyId, it) }
                }.show(supportFragmentManager, PartyInputPswDialog.TAG)
            } else {
                mViewModel.joinParty(mPartyId)
            }
        })
        mViewModel.joinLiveData.observe(this, Observer {
            // Only a success whose data is true joins the live room; any other result toasts the
            // message and leaves.
            if (it.isSuccess && it.data == true) {
                joinLive(mPartyId.toString())
                if (mRoleType != RoleType.HOST) {
                    // Non-hosts check their lottery history; the lotteryHistory observer opens the
                    // capsule machine when the result is false.
                    mViewModel.loadLotteryHistory()
                }
            } else {
                ToastUtils.showShort(it.resultMsg)
                finish()
            }
        })
        mViewModel.mOnMicTypeLiveData.observe(this, Observer {
            setOnMicType(it)
        })
        mViewModel.mSwitchPerformLiveData.observe(this, Observer {
            // Leaving a seat resets the icon and role, empties the seat and stops publishing. It
            // then drops the own stream from streamList, so a later setPartyType rebuild does not
            // put the stream back.
            if (it.perform == Perform.Down) {
                mBinding.ivApplyMic.setImageResource(R.mipmap.party_apply_mic)
                mRoleType = RoleType.VIEWER
                setRoleVisibility()
                setSeat(it.micIndex, null)
                stopPublishing()
                streamList.removeAll { s -> s.streamID == getStreamId() }
            } else {
                mBinding.ivApplyMic.setImageResource(R.mipmap.party_apply_down_mic)
                mRoleType = RoleType.ANCHOR
                setRoleVisibility()
                // Taking a seat only starts publishing here; the seat itself is filled in
                // onLivePublisherStateUpdate once publishing succeeds.
                startPublishing(it.micIndex)
                AnalyticsUtils.logEvent(
                    "party_list_detail_mic_success",
                    "进入派对页面_点击派对列表_进入派对详情_上麦按钮点击_上麦成功"
                )
            }
        })
        // Plays the interaction on the seat of the user it names; seats whose views are not laid
        // out are skipped by the null-tolerant cast.
        mViewModel.mInteractionLiveData.observe(this, Observer { data ->
            seatAdapter?.data?.forEachIndexed { index, item ->
                if (item?.streamInfo?.liveUser?.userId == data.userId) {
                    (seatAdapter?.getViewByPosition(index, R.id.voiceAvatar) as? AudioAvatar)?.showInteraction(data.data)
                }
            }
        })
        mViewModel.sendGiftLiveData.observe(this, Observer {
            // A successful send (code 0) builds one gift record from the own profile and uses it
            // for the chat row, the local gift banner and the broadcast. The !! on avatar and
            // userName throws if the stored user lacks either value.
            if (it.code == 0) {
                val user = UserManager.getInstanct().getUserData()
                val chatMultipleGiftsData = ChatMultipleGiftsData(
                    UserManager.getInstanct().getUserId(), user?.avatar!!, user.userName!!,
                    it.zegoStream.liveUser.name, it.zegoStream.liveUser.userId, it.amount, it.giftData
                )
                chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Gift.value, chatMultipleGiftsData))
                mBinding.giftView.addGift(GiftNormalModel().apply {
                    addCount(it.amount)
                    giftName = it.giftData.name
                    giftUrl = it.giftData.icon
                    nickname = user.userName
                    userAvatarRes = user.avatar
                })
                // A blank gif means no full-screen animation, only the banner.
                if (it.giftData.gif.isNotBlank()) {
                    svgaUtils?.startAnimator(it.giftData.gif)
                }
                // Other members render the same record through the type 3 branch of
                // onLiveIMRecvBroadcastMessage.
                mViewModel.sendBroadcastMessage(3, Gson().toJson(chatMultipleGiftsData), IgnoreBroadcastResult)
                // Refreshes the gold beans shown on the receiver's seat.
                partyOnlineIncome(mutableListOf(chatMultipleGiftsData.toUserId))
            }
        })
        // 麦位上的金豆
        mViewModel.onlineIncomeLiveData.observe(this, Observer {
            // A failed income lookup leaves the seats unchanged.
            if (!it.isSuccess) return@Observer
            it.data?.forEach { income ->
                seatAdapter?.data?.forEachIndexed { index, item ->
                    if (item != null && item.streamInfo.liveUser.userId == income.userId) {
                        // Each income entry is matched to a seat by user id, and only that seat is
                        // redrawn. For example, income for user 42 seated at index 3 updates and
                        // redraws index 3 alone.
                        item.goldBean = income.goldBean
                        seatAdapter?.notifyItemChanged(index)
                    }
                }
            }
        })
        mViewModel.speedLiveData.observe(this, Observer {
            // Success shows the exposure banner and refreshes the wallet. Code 4003 toasts and
            // then opens recharge, and any other failure only toasts.
            if (it.isSuccess) {
                mBinding.rlExposureSuccess.visibility = View.VISIBLE
                ToastUtils.showShort(getString(R.string.success))
                GoldManager.getInstance().getWalletData()
                AnalyticsUtils.logEvent(
                    "party_list_detail_boost_success",
                    "进入派对页面_点击派对列表_进入派对详情_超级曝光点击_超级曝光成功"
                )
            } else if (it.code == 4003) {
                ToastUtils.showShort(it.resultMsg)
                toPay()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        })
        mViewModel.mUpdateNotice.observe(this, Observer {
            chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Notice.value, it))
        })
        mViewModel.lotteryHistory.observe(this, Observer {
            // Only a successful false result shows the award icon and opens the capsule machine;
            // any other result hides the icon.
            if (it.isSuccess && it.data == false) {
                mBinding.ivAward.visibility = View.VISIBLE
                PartyCapsuleMachineDialog().show(supportFragmentManager, "PartyCapsuleMachineDialog")
            } else {
                mBinding.ivAward.visibility = View.GONE
            }
        })
        mViewModel.firstTopUp.observe(this, Observer {
            // Once firstTopUp reports true, the award icon is hidden.
            if (it) {
                mBinding.ivAward.visibility = View.GONE
            }
        })
        // A theme chosen here updates the party info and the background, then broadcasts type 18
        // so that other members switch too.
        WholeManager.getInstance().mSetThemeLiveData.observe(this, Observer {
            mViewModel.partyInfoData?.themeId = it.shopId
            mViewModel.partyInfoData?.shop = it
            ImageLoader.loadPic(this, it.gif, mBinding.voiceBg)
            changeThemeMessage(it)
        })
        // A new background follows the same path and is broadcast as type 17 with the image URL.
        mViewModel.mSetBackgroundLiveData.observe(this, Observer {
            mViewModel.partyInfoData?.background = it
            ImageLoader.loadPic(this, it, mBinding.voiceBg)
            changeBgMessage(it)
        })
        // A non-empty password means the room was locked, and an empty one means it was unlocked.
        mViewModel.mSetPswLiveData.observe(this, Observer { s ->
            chatAddData(
                ChatMultipleItem(
                    ChatMultipleItem.ChatType.Text.value,
                    getString(if (s.isNotEmpty()) R.string.host_lock_room else R.string.host_unlock_room)
                )
            )
        })
        // 游戏：开启、结束、麦位数量
        mViewModel.saveGameLiveData.observe(this) {
            // Starting a game marks the party as GAME with its price and ids; setPartyType then
            // swaps to the eight-seat grid and loads the game view.
            mPartyInfoData?.apply {
                partyType = PartyType.GAME.value
                gamePrice = it.gold
                zegoGameId = it.zegoGameId
                gameId = it.gameId
            }
            setPartyType()
        }
        mViewModel.endGameLiveData.observe(this) {
            // Closes the game by its old id, then switches back to audio with 10 seats before
            // rebuilding the grid.
            mPartyInfoData?.gameId?.let { id -> mViewModel.closeGame(id) }
            mPartyInfoData?.apply {
                partyType = PartyType.AUDIO.value
                indexCount = 10
            }
            setPartyType()
        }
        mViewModel.changeMicCountLiveData.observe(this) {
            // Only a positive count rebuilds the grid.
            if (it > 0) setPartyType()
        }
        GameManager.getInstance().gameStateChangeLiveData.observe(this, GameStateObserver<GameStateChange>(this))
        GameManager.getInstance().refreshGoldLiveData.observe(this) {
            // The set of ready players changed, so the pot shown by setGameGold is recomputed.
            setGameGold()
        }

        IMManager.getInstance().messageLiveData.observe(this, Observer {
            // Only custom elements are read. Their bytes are decoded with the default charset and
            // parsed as JSON, which throws if the payload is not JSON.
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val s = String(it.customElem.data, Charset.defaultCharset())
                Logger.e(s)
                val json = JSONObject(s)
                if (json.has("type")) {
                    val type = json.getInt("type")
                    // Of all typed payloads, only open-box and send-gift ones produce a big gift
                    // banner; all others are ignored.
                    if (type == CustomElemType.OpenBox.type || type == CustomElemType.SendGift.type) {
                        val data = Gson().fromJson(s, CustomGiftData::class.java)
                        val model = GiftBigModel()
                        // A missing quantity counts as 0, and so does a missing partyId.
                        model.addCount(data.quantity ?: 0)
                        model.giftUrl = data.giftIcon
                        model.nickname = data.userName
                        model.userAvatarRes = data.userAvatar
                        model.bigType = type
                        // The banner text uses the party owner's name, with the box wording or the
                        // gift wording chosen by type.
                        model.desc = String.format(
                            getString(if (type == CustomElemType.OpenBox.type) R.string.gift_view_box else R.string.gift_view_send_gift),
                            data.partyOwnerName
                        )
                        model.isHost = mRoleType == RoleType.HOST
                        model.partyId = data.partyId ?: 0
                        // The banner receives both the message's party id and this room's id.
                        model.currPartyId = mPartyId
                        mBinding.giftViewBig.addGift(model)
                    }
                }
            }
        })
    }

    /**
     * Sets up the gift layers, every button and the lists. It only wires up behavior; the data
     * arrives later through initViewModel.
     */
    override fun initView() {
        AnalyticsUtils.logEvent("party_list_detail", "进入派对页面_点击派对列表_进入派对详情")
        svgaUtils = SvgaUtils(this, mBinding.svga)
        svgaUtils?.initAnimator()

        // Each gift layer shows one banner lane: giftView for gifts in this room, and giftViewBig
        // for big gift and box messages from IM.
        mBinding.giftView.setViewCount(1)
        mBinding.giftView.init(GiftModel.TYPE.Gift.value)
        mBinding.giftViewBig.setViewCount(1)
        mBinding.giftViewBig.init(GiftModel.TYPE.BigGift.value)
        mBinding.giftViewBig.setToWatchListener(AudioGameToWatchListener())
        // The picture-in-picture list stays hidden until onPictureInPictureModeChanged shows it.
        mBinding.rlPip.visibility = View.GONE

        mBinding.ivClose.setOnClickListener {
            showCloseAffirm()
        }
        mBinding.btnMic.isSelected = isEnableVoice
        mBinding.btnMic.setOnClickListener {
            isEnableVoice = isMicrophoneMuted()
            setEnableVoice(isEnableVoice)
            mBinding.btnMic.isSelected = isEnableVoice
        }
        mBinding.ivPay.setOnClickListener {
            PartySettingDialog().show(supportFragmentManager, "PartySettingDialog")
        }
        mBinding.ivInput.setOnClickListener {
            showKeyboard(mBinding.etInput)
        }
        mBinding.tvSend.setOnClickListener(SendChatClickListener(this))
        // An anchor taps to leave their seat, while others need a free seat and apply for the
        // first one. For example, seats [A, null, null] make the request for index 1, and a full
        // grid only toasts.
        mBinding.ivApplyMic.setOnClickListener {
            AnalyticsUtils.logEvent("party_list_detail_mic", "进入派对页面_点击派对列表_进入派对详情_上麦按钮点击")
            if (mRoleType == RoleType.ANCHOR) {
                mViewModel.switchPerform(PerformResult(Perform.Down, micIndex))
            } else if (audioEmptyIndex == -1) {
                ToastUtils.showShort(getString(R.string.party_apply_mic_viewer_full))
            } else {
                userApplyMic(audioEmptyIndex)
            }
        }
        mBinding.ivInteraction.setOnClickListener {
            PartyInteractionDialog().show(supportFragmentManager, "PartyInteractionDialog")
        }
        mBinding.ivGift.setOnClickListener {
            showGiftsDialog()
            AnalyticsUtils.logEvent("party_list_detail_gift", "进入派对页面_点击派对列表_进入派对详情_赠送礼物点击")
        }
        mBinding.llOnlineCount.setOnClickListener(OnlineUserClickListener(this))
        mBinding.tvApplyCount.setOnClickListener(ApplyUserClickListener(this))
        mBinding.ivSpeed.setOnClickListener {
            PartySpeedDialog().show(supportFragmentManager, "PartySpeedDialog")
            AnalyticsUtils.logEvent("party_list_detail_boost", "进入派对页面_点击派对列表_进入派对详情_超级曝光点击")
        }
        mBinding.ivPackUp.setOnClickListener {
            // Devices without the picture-in-picture feature get a toast and nothing else.
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                ToastUtils.showShort(getString(R.string.party_not_pip_toast))
                return@setOnClickListener
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val params = PictureInPictureParams.Builder()
                    // The window keeps the screen's width-to-height ratio; for example, 1080 by
                    // 1920 pixels gives Rational(1080, 1920).
                    params.setAspectRatio(Rational(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))
                    enterPictureInPictureMode(params.build())
                }
                enterPictureInPictureMode()
            } else {
                ToastUtils.showShort(getString(R.string.party_not_pip_toast))
            }
        }
        mBinding.ivInvite.setOnClickListener {
            PartyInviteDialog().show(supportFragmentManager, "PartyInviteDialog")
            AnalyticsUtils.logEvent("party_list_detail_mic_invite", "进入派对页面_点击派对列表_进入派对详情_邀请好友点击")
        }
        mBinding.rlNotice.setOnClickListener {
            PartyNoticeDialog().show(supportFragmentManager, "DialogPartyNoticeBinding")
            AnalyticsUtils.logEvent("party_list_detail_tip", "进入派对页面_点击派对列表_进入派对详情_派对公告点击")
        }
        mBinding.ivAward.setOnClickListener {
            PartyCapsuleMachineDialog().show(supportFragmentManager, "PartyCapsuleMachineDialog")
        }
        mBinding.rlBox.setOnClickListener {
            PartyOpenTreasureDialog(mPartyId).show(supportFragmentManager, PartyOpenTreasureDialog.TAG)
        }
        mBinding.tvMicType.setOnClickListener {
            // Only the host may change how seats are taken.
            if (mRoleType == RoleType.HOST) {
                PartySettingMicDialog().show(supportFragmentManager, "PartySettingMicDialog")
            }
        }
        mBinding.ivEndGame.setOnClickListener {
            // Ending is refused with a toast while the game state is PLAYING.
            if (GameManager.getInstance().getGameState() != GameManager.GameState.PLAYING.value) {
                mViewModel.endGame()
            } else {
                ToastUtil.showToastShort(getString(R.string.playing))
            }
        }
        initRecycleView()
    }

    /**
     * Builds both seat grids, the quick-game strip, the picture-in-picture list and the chat. Both
     * seat grids exist at once but only one is shown; taps on either go through onSeatClick, which
     * reads whichever grid seatAdapter points to.
     */
    private fun initRecycleView() {
        // Five columns lay the default 10 audio seats out in two rows; the game grid's four
        // columns do the same for its 8 seats.
        mBinding.audioRecyclerView.layoutManager = GridLayoutManager(this, 5)
        audioAdapter = AudioAdapter()
        mBinding.audioRecyclerView.adapter = audioAdapter
        audioAdapter?.setOnItemClickListener { _, _, position -> onSeatClick(position) }
        audioAdapter?.setOnItemChildClickListener(AudioMicLayoutBeanClickListener(this))

        mBinding.gameRecyclerView.layoutManager = GridLayoutManager(this, 4)
        gameAudioAdapter = GameAudioAdapter()
        mBinding.gameRecyclerView.adapter = gameAudioAdapter
        gameAudioAdapter?.setOnItemClickListener { _, _, position -> onSeatClick(position) }
        gameAudioAdapter?.setOnItemChildClickListener(MicLayoutBeanClickListener(this))

        // 快速游戏（房主）
        mBinding.gameRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        fastGameAdapter = FastGameAdapter()
        mBinding.gameRv.adapter = fastGameAdapter
        // Tapping a quick game opens the dialog that sets the gold price for that game.
        fastGameAdapter?.setOnItemClickListener { _, _, position ->
            GameSetGoldCountPartyDialog(fastGameAdapter!!.getItem(position)).show(
                supportFragmentManager, GameSetGoldCountPartyDialog.TAG
            )
        }

        // 小窗：第一个单独一行，其余两两一行
        pipAdapter = FloatWindowAudioAdapter()
        mBinding.pipRecyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With an odd count, position 0 takes a full row and the rest go in pairs: 1
                // stream fills one row, and 3 streams make rows [0] and [1, 2]. Exactly 2 streams
                // take a full row each, and 4 make two rows of two.
                override fun getSpanSize(position: Int): Int {
                    val count = pipAdapter?.itemCount ?: 0
                    return if (count == 2 || (count % 2 == 1 && position == 0)) 2 else 1
                }
            }
        }
        mBinding.pipRecyclerView.addItemDecoration(FloatItemDecoration())
        mBinding.pipRecyclerView.adapter = pipAdapter

        mBinding.recycleviewChat.layoutManager = LinearLayoutManager(this)
        chatMultipleItemAdapter = ChatMultipleItemAdapter()
        mBinding.recycleviewChat.adapter = chatMultipleItemAdapter
        // On apply rows, the agree and ignore buttons answer the request. Avatar taps open the
        // profile of the row's user; item types without a user give 0, which showUserDialog
        // ignores.
        chatMultipleItemAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val item = chatMultipleItemAdapter.data[position]
            when (view.id) {
                R.id.tv_ignore, R.id.tv_agree -> {
                    val data = item.chatMultipleApplyData!!
                    hostRespondJoinLive(view.id == R.id.tv_agree, data.userId!!, data.nickname, data.avatar, data.index)
                }
                R.id.iv_avatar -> {
                    val userId: Int = when (item.itemType) {
                        ChatMultipleItem.ChatType.Chat.value -> item.chatMultipleChatData!!.userId!!
                        ChatMultipleItem.ChatType.ApplyMic.value -> item.chatMultipleApplyData!!.userId!!
                        ChatMultipleItem.ChatType.Gift.value -> item.chatMultipleGiftsData!!.userId!!
                        else -> 0
                    }
                    showUserDialog(userId)
                }
            }
        })
    }

    /**
     * Marks the party as active for this screen and for ZegoManager, then requests the party info
     * that starts the join chain observed in initViewModel.
     */
    override fun initData() {
        inParty = true
        ZegoManager.getInstance().isInParty = true
        mViewModel.getPartyInfo(mPartyId)
    }

    /**
     * 按派对类型切换麦位、游戏区域，并把已有的流放回麦位
     */
    private fun setPartyType() {
        // Without party info, nothing is switched.
        val info = mPartyInfoData ?: return
        // Any partyType other than GAME's value is treated as audio.
        mPartyType = if (info.partyType == PartyType.GAME.value) PartyType.GAME else PartyType.AUDIO
        val isGame = mPartyType == PartyType.GAME
        val isHost = mRoleType == RoleType.HOST
        mBinding.audioRecyclerView.visibility = if (isGame) View.GONE else View.VISIBLE
        mBinding.gameRecyclerView.visibility = if (isGame) View.VISIBLE else View.GONE
        mBinding.gameFL.visibility = if (isGame) View.VISIBLE else View.GONE
        mBinding.ivEndGame.visibility = if (isGame && isHost) View.VISIBLE else View.GONE
        // Quick games are offered only to the host, and only outside game mode.
        mBinding.llFast.visibility = if (!isGame && isHost) View.VISIBLE else View.GONE

        // 游戏8个麦位，语音按 indexCount（默认10）
        val seats = MutableList<ItemVoiceData?>(if (isGame) 8 else if (info.indexCount > 0) info.indexCount else 10) { null }
        // There are 8 seats in game mode; otherwise indexCount is used when positive, else 10.
        // Each stream goes to the seat named in its extra info. A stream whose index falls outside
        // the grid, such as 9 in game mode, stays in streamList but is not shown.
        for (stream in streamList) {
            val index = ZegoManager.getInstance().jsonToStreamExtra(stream.extraInfo).micIndex
            if (index in seats.indices) seats[index] = ItemVoiceData(stream.streamID, stream)
        }
        (if (isGame) audioAdapter else gameAudioAdapter)?.setList(null)
        // The hidden grid is emptied first so it holds no seats out of step with streamList.
        // mPartyType is already updated at this point, so seatAdapter is the visible grid.
        seatAdapter?.setList(seats)
        // Refreshes gold beans for every stream's user; an empty list sends nothing.
        partyOnlineIncome(streamList.map { it.liveUser.userId }.toMutableList())
        setGameGold()

        // Game mode loads the game. Leaving game mode with a game loaded destroys it, clears the
        // container and resets mZegoGameId, so the next game loads afresh.
        if (isGame) {
            loadGame(info.zegoGameId ?: 0L)
        } else if (mZegoGameId != 0L) {
            mZegoGameId = 0L
            GameManager.getInstance().destroyGame()
            mBinding.gameFL.removeAllViews()
        }
    }

    private fun loadGame(zegoGameId: Long) {
        // Id 0 or the id already loaded returns early, so repeated rebuilds never reload the same
        // game.
        if (zegoGameId == 0L || zegoGameId == mZegoGameId) return
        mZegoGameId = zegoGameId
        val game = GameManager.getInstance().loadGame(this, mPartyId.toString(), zegoGameId)
        mBinding.gameFL.removeAllViews()
        mBinding.gameFL.addView(game.gameView)
    }

    /** 奖池 = 入场金币 × 已准备人数 */
    private fun setGameGold() {
        // The pot is the entry price times the number of ready players; for example, 50 gold with
        // 4 ready shows 200. It is visible only in game mode with a positive price.
        val price = mPartyInfoData?.gamePrice ?: 0
        mBinding.llGameGold.visibility = if (mPartyType == PartyType.GAME && price > 0) View.VISIBLE else View.GONE
        mBinding.tvGameGold.text = (price * GameManager.getInstance().readyUserMap.size).toString()
    }

    fun notifyAppCommonSelfReady(isReady: Boolean) {
        val gameId = mPartyInfoData?.gameId
        // Un-readying, or readying without a game id, goes straight to GameManager. Readying with
        // a game id first joins the game on the server and marks ready only on success; codes 4003
        // and 4301 also open recharge.
        if (!isReady || gameId == null) {
            GameManager.getInstance().notifyAppCommonSelfReady(isReady)
            return
        }
        // 准备前先加入游戏（扣入场金币）
        mViewModel.joinGame(gameId).observe(this) {
            if (it.isSuccess) {
                GameManager.getInstance().notifyAppCommonSelfReady(true)
            } else {
                ToastUtils.showShort(it.resultMsg)
                if (it.code == 4003 || it.code == 4301) toPay()
            }
        }
    }

    fun notifyAppCommonSelfIn(isIn: Boolean, dataJson: String?) {
        // A null or seatIndex-free JSON gives -1; for example, null becomes {} and then -1.
        val seatIndex = JSONObject(dataJson ?: "{}").optInt("seatIndex", -1)
        GameManager.getInstance().notifyAppCommonSelfIn(isIn, seatIndex)
    }

    private fun onSeatClick(position: Int) {
        // An occupied seat opens its user's profile along with the seat index. An empty seat lets
        // only viewers apply, so taps by a host or anchor on an empty seat do nothing.
        val item = seatAdapter?.getItem(position)
        if (item != null) {
            showUserDialog(item.streamInfo.liveUser.userId, position)
        } else if (mRoleType == RoleType.VIEWER) {
            userApplyMic(position)
        }
    }

    private fun setSeat(index: Int, item: ItemVoiceData?) {
        val adapter = seatAdapter ?: return
        // Indexes outside the grid, such as the -1 returned when no seat matches, are ignored.
        if (index in adapter.data.indices) adapter.setData(index, item)
    }

    fun startPublishing(index: Int) {
        // micIndex is stored before publishing so that onLivePublisherStateUpdate seats the own
        // stream there. The index also travels in the stream's extra info, so other members place
        // it the same way.
        micIndex = index
        startPublishingStream(getStreamId(), false, isEnableVoice, ZegoManager.getInstance().streamExtraToJson(false, index))
    }

    private fun showCloseAffirm() {
        // The dialog receives the host flag; confirming it finishes the screen, which in turn
        // closes the room.
        val struct = PartyEndAffirmDialog(mViewModel.partyInfoData?.isHost ?: false)
        struct.setCloseListener {
            finish()
        }
        struct.show(supportFragmentManager, "PartyEndAffirmDialog")
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Picture-in-picture hides every control and shows a compact list of the seated streams;
        // leaving it restores the controls.
        val visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        mBinding.rlTopTool.visibility = visibility
        mBinding.bottomTool.visibility = visibility
        mBinding.rlChat.visibility = visibility
        mBinding.rlType.visibility = visibility
        mBinding.rlAllRecycle.visibility = visibility
        mBinding.rlPip.visibility = if (isInPictureInPictureMode) View.VISIBLE else View.GONE
        if (isInPictureInPictureMode) {
            // The size is set before the list. Empty seats are dropped, so 3 occupied seats out of
            // 10 give a list of 3.
            val list = seatAdapter?.data?.filterNotNull()?.map { it.streamInfo } ?: listOf()
            pipAdapter?.setSize(list.size)
            pipAdapter?.setList(list)
        }
        isPip = isInPictureInPictureMode
    }

    override fun onStop() {
        // Stopping while in picture-in-picture leaves the room; stopping at any other time keeps
        // it.
        if (isPip) {
            closeRoom()
            finish()
        }
        super.onStop()
    }

    override fun onResume() {
        enableKeyboardStateListener(true)
        super.onResume()
    }

    fun userApplyMic(index: Int) {
        // Invite mode only toasts and Free takes the seat at once. Apply sends a request that the
        // host answers with a type 5 command.
        when (mViewModel.mOnMicType) {
            OnMicType.Invite -> ToastUtils.showShort(getString(R.string.party_mic_type_up_no))
            OnMicType.Free -> mViewModel.switchPerform(PerformResult(Perform.Up, index))
            else -> mViewModel.applyPerform(index)
        }
    }

    fun partyOnlineIncome(userList: MutableList<Int>) {
        // An empty list sends nothing. Otherwise partyId and the user ids go out in one request,
        // and the results come back through onlineIncomeLiveData to update the seats.
        if (userList.isEmpty()) return
        mViewModel.partyOnlineIncome(
            RetrofitUtil.createJsonRequest(
                hashMapOf<String, Any>(
                    "partyId" to mPartyId,
                    "userIdList" to userList
                )
            )
        )
    }

    fun chatAddData(item: ChatMultipleItem) {
        // Appends the row and scrolls to it so the newest message stays visible.
        chatMultipleItemAdapter.addData(item)
        mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
    }

    override fun onLiveRoomStateUpdate(roomId: String, isSuccess: Boolean) {
        // After a successful room join, the host starts publishing at seat 0. The welcome text,
        // and for non-hosts the mic tip, are added one second later.
        if (isSuccess) {
            // 房主进房成功后在0号麦位推流
            if (mRoleType == RoleType.HOST) startPublishing(0)
            mBinding.recycleviewChat.postDelayed({
                chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Text.value, getString(R.string.party_chat_notice)))
                if (mRoleType !== RoleType.HOST) {
                    chatAddData(
                        ChatMultipleItem(
                            ChatMultipleItem.ChatType.MicTip.value,
                            ChatMultipleTipData(R.mipmap.mic_tip, getString(R.string.party_chat_mic_tip))
                        )
                    )
                }
            }, 1000)
        } else {
            ToastUtils.showShort(R.string.fail)
            // A failed join leaves the screen.
            finish()
        }
    }

    override fun onLiveRoomUserUpdate(roomId: String, updateType: LiveUpdateType, userList: List<LiveUser>) {
        // Only arrivals are announced in chat; departures are ignored.
        if (updateType != LiveUpdateType.ADD) return
        for (user in userList) {
            chatAddData(
                ChatMultipleItem(
                    ChatMultipleItem.ChatType.Chat.value,
                    ChatMultipleChatData(user.userId, user.avatar, user.name, getString(R.string.party_join_room_chat))
                )
            )
        }
    }

    override fun onLiveRoomStreamUpdate(
        roomId: String, updateType: LiveUpdateType, streamList: List<LiveStream>, extendedData: JSONObject?
    ) {
        // The streamList parameter shadows the field, so the field is written as this.streamList,
        // and the gold refresh below covers only the new streams.
        if (updateType == LiveUpdateType.ADD) {
            for (stream in streamList) {
                this.streamList.add(stream)
                startPlayingStream(stream.streamID)
                // Each new stream is recorded, played and seated at the micIndex taken from its
                // extra info.
                setSeat(ZegoManager.getInstance().jsonToStreamExtra(stream.extraInfo).micIndex, ItemVoiceData(stream.streamID, stream))
            }
            partyOnlineIncome(streamList.map { it.liveUser.userId }.toMutableList())
        } else {
            for (stream in streamList) {
                stopPlayStream(stream.streamID)
                // Removed streams are found on the grid by stream id; setSeat ignores the -1 for a
                // stream that had no seat.
                setSeat(seatAdapter?.data?.indexOfFirst { it?.streamID == stream.streamID } ?: -1, null)
                this.streamList.removeAll { it.streamID == stream.streamID }
                // 房主下播，派对结束
                if (mPartyInfoData?.ownerUserId == stream.liveUser.userId) {
                    // When the owner's stream goes away, the party is over and the screen
                    // finishes.
                    ToastUtils.showShort(getString(R.string.party_close_taost))
                    finish()
                }
            }
        }
    }

    override fun onLiveCapturedSoundLevelUpdate(soundLevel: Float) {
        // The own level animates only for users on a seat and only above 10; remote levels below
        // use a threshold of 1.
        if (mRoleType != RoleType.VIEWER && soundLevel > 10f) {
            (seatAdapter?.getViewByPosition(micIndex, R.id.voiceAvatar) as? AudioAvatar)?.speak()
        }
    }

    override fun onLiveRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>) {
        // Levels are keyed by stream id; seats with no level in this update stay still.
        seatAdapter?.data?.forEachIndexed { index, item ->
            val soundLevel = item?.streamID?.let { soundLevels[it] }
            if (soundLevel != null && soundLevel > 1f) {
                (seatAdapter?.getViewByPosition(index, R.id.voiceAvatar) as? AudioAvatar)?.speak()
            }
        }
    }

    override fun onLiveRoomOnlineUserCountUpdate(roomId: String, count: Int) {
        mBinding.tvOnlineCount.text = count.toString()
    }

    override fun onLivePlayerStateUpdate(streamID: String, errorCode: Int?, extendedData: JSONObject?) {
    }

    override fun onLivePublisherStateUpdate(
        streamID: String, isSuccess: Boolean, errorCode: Int?, extendedData: JSONObject?
    ) {
        // A failed publish leaves everything as it is. On success, the own stream is rebuilt with
        // the current micIndex, and any earlier entry with the same id is removed first so the
        // stream appears once; it is then seated and its gold refreshed.
        if (!isSuccess) return
        // 自己的流也放进列表和麦位
        val stream = LiveStream(
            ZegoManager.getInstance().createSelfLiveUser(), streamID,
            ZegoManager.getInstance().streamExtraToJson(false, micIndex)
        )
        streamList.removeAll { it.streamID == streamID }
        streamList.add(stream)
        setSeat(micIndex, ItemVoiceData(streamID, stream))
        partyOnlineIncome(mutableListOf(stream.liveUser.userId))
        if (mRoleType == RoleType.HOST) {
            mViewModel.updateIsPrivate(0)
        }
    }

    /**
     * Handles commands sent to this user alone, with the "Type" value picking the action. Text
     * without that key, or with an unknown type, is ignored, and text that is not JSON throws.
     */
    override fun onLiveIMRecvCustomCommand(roomId: String, user: LiveUser, command: String) {
        val jsonObject = JSONObject(command)
        if (!jsonObject.has("Type")) return
        when (jsonObject.getInt("Type")) {
            // Type 9 toasts and leaves the room.
            9 -> {
                ToastUtils.showShort(getString(R.string.kick_out_room))
                finish()
            }
            // Type 6: in Invite mode the user takes the first empty seat at once; otherwise a
            // dialog asks first.
            6 -> if (mViewModel.mOnMicType == OnMicType.Invite) {
                mViewModel.switchPerform(PerformResult(Perform.Up, audioEmptyIndex))
            } else {
                HostInviteDialog().show(supportFragmentManager, "HostInviteDialog")
            }
            // Type 8 forces the user off the seat given by micIndex.
            8 -> {
                ToastUtils.showShort(getString(R.string.party_end_action))
                mViewModel.switchPerform(PerformResult(Perform.Down, micIndex))
            }
            4 -> {
                // 申请上麦
                applyViewer[user.userId] = user.userId
                // Type 4 comes from an applicant. The count shows distinct applicants, but each
                // request adds its own chat row, and a missing micIndex becomes -1.
                mBinding.tvApplyCount.visibility = if (applyViewer.size == 0) View.GONE else View.VISIBLE
                mBinding.tvApplyCount.text = String.format(getString(R.string.party_apply_count), applyViewer.size.toString())
                val index = jsonObject.optJSONObject("data")?.optInt("micIndex", -1) ?: -1
                chatAddData(
                    ChatMultipleItem(
                        ChatMultipleItem.ChatType.ApplyMic.value,
                        ChatMultipleApplyData(user.userId, user.avatar, user.name, index)
                    )
                )
            }
            5 -> {
                // 主播是否同意上麦
                val data: OtherCategoryData<IsAgreeData> = Gson().fromJson(command, MicApplyAnswerTypeToken().type)
                if (data.data.result) {
                    ToastUtils.showShort(getString(R.string.party_apply_mic_agree))
                    mViewModel.switchPerform(PerformResult(Perform.Up, data.data.micIndex))
                } else {
                    ToastUtils.showShort(getString(R.string.party_apply_mic_refuse))
                }
            }
        }
    }

    /**
     * Handles room-wide messages, each a JSON object with "Type" and a data string; entries
     * without Type, or with other types, are skipped.
     */
    override fun onLiveIMRecvBroadcastMessage(roomId: String, messageList: List<LiveBroadcastMessageInfo>) {
        val gson = Gson()
        for (info in messageList) {
            val user = info.liveUser
            val jsonObject = JSONObject(info.message)
            if (!jsonObject.has("Type")) continue
            when (jsonObject.getInt("Type")) {
                // Type 2 is chat text, and 10 is a notice.
                2 -> chatAddData(
                    ChatMultipleItem(
                        ChatMultipleItem.ChatType.Chat.value,
                        ChatMultipleChatData(user.userId, user.avatar, user.name, jsonObject.getString("data"))
                    )
                )
                10 -> chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Notice.value, jsonObject.getString("data")))
                // Type 3 repeats a gift sent elsewhere: a banner, an optional animation, a chat
                // row and a gold refresh for the receiver.
                3 -> {
                    val cs = gson.fromJson(jsonObject.getString("data"), ChatMultipleGiftsData::class.java)
                    mBinding.giftView.addGift(GiftNormalModel().apply {
                        addCount(cs.count)
                        giftName = cs.giftData.name
                        giftUrl = cs.giftData.icon
                        nickname = cs.nickname
                        userAvatarRes = cs.avatar
                    })
                    if (cs.giftData.gif.isNotBlank()) svgaUtils?.startAnimator(cs.giftData.gif)
                    chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Gift.value, cs))
                    partyOnlineIncome(mutableListOf(cs.toUserId))
                }
                14 -> {
                    // Type 14 plays an interaction for the sender through the view model.
                    val cs = gson.fromJson(jsonObject.getString("data"), ChatMultipleGiftsData::class.java)
                    mViewModel.sendInteraction(cs.giftData, true, user.userId)
                }
                15 -> {
                    // Type 15 carries the mic mode as text. Non-numeric text throws, and numbers
                    // that match no OnMicType are ignored.
                    val micType = jsonObject.getString("data").toInt()
                    OnMicType.values().firstOrNull { it.value == micType }?.let {
                        mViewModel.setOnMicType(it)
                        setOnMicType(it)
                    }
                }
                17 -> {
                    // Types 17 and 18 apply a new background or theme sent by the host and add a
                    // chat note.
                    val data = jsonObject.getString("data")
                    mViewModel.partyInfoData?.background = data
                    ImageLoader.loadPic(this, data, mBinding.voiceBg)
                    chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Text.value, getString(R.string.host_change_bg)))
                }
                18 -> {
                    val data = gson.fromJson(jsonObject.getString("data"), ShopData::class.java)
                    mViewModel.partyInfoData?.themeId = data.shopId
                    mViewModel.partyInfoData?.shop = data
                    ImageLoader.loadPic(this, data.gif, mBinding.voiceBg)
                    chatAddData(ChatMultipleItem(ChatMultipleItem.ChatType.Text.value, getString(R.string.host_change_theme)))
                }
                // Type 19: data "0" means unlocked, and anything else means locked.
                19 -> chatAddData(
                    ChatMultipleItem(
                        ChatMultipleItem.ChatType.Text.value,
                        getString(if (jsonObject.getString("data") == "0") R.string.host_unlock_room else R.string.host_lock_room)
                    )
                )
                // Type 20 names a user whose gold beans should be refreshed.
                20 -> partyOnlineIncome(mutableListOf(jsonObject.getString("data").toInt()))
            }
        }
    }

    fun showUserDialog(userId: Int, index: Int = -1) {
        // Id 0 is ignored, and the own id opens MineSheetDialog. Other users get
        // PartyUserInfoDialog with the seat index, which is -1 when opened from chat, and its
        // actions route to gifts, mic switching and kicking. The owner id is read with !!, so
        // party info must already be loaded.
        if (userId == 0) return
        if (userId == UserManager.getInstanct().getUserId()) {
            val dialog = MineSheetDialog()
            val data = Bundle()
            data.putInt("userId", UserManager.getInstanct().getUserId())
            dialog.arguments = data
            dialog.show(supportFragmentManager, "MINE_SHEET_DIALOG")
            return
        }
        val struct = PartyUserInfoDialog()
        val bundle = Bundle()
        bundle.putInt("UserId", userId)
        bundle.putInt("ownerUserId", mPartyInfoData?.ownerUserId!!)
        bundle.putInt("partyId", mPartyId)
        bundle.putInt("micIndex", index)
        struct.arguments = bundle
        struct.setOnSelectListener(object : PartyUserInfoDialog.OnPartySelectListener {
            override fun sendGift() {
                showGiftsDialog()
            }

            override fun switchMic(isUp: Boolean, userId: Int, name: String, avatar: String) {
                hostSwitchUserMic(isUp, userId, name, avatar)
            }

            override fun kickOutRoom(userId: Int, name: String, avatar: String) {
                hostKickOutRoom(userId, name, avatar)
            }
        })
        struct.show(supportFragmentManager, "PartyUserInfoDialog")
    }

    private fun showGiftsDialog() {
        val dialog = PartyGiftDialog()
        dialog.selectGift(SendGiftsAction(this))
        dialog.selectWalletGift(SendWalletGiftsAction(this))
        dialog.show(supportFragmentManager, "PartyGiftDialog")
    }

    fun toPay() {
        val rechargeSheetDialog = RechargeSheetDialog()
        rechargeSheetDialog.paySuccess(ToPayAction)
        rechargeSheetDialog.show(supportFragmentManager, "RechargeSheetDialog")
    }

    private fun setOnMicType(onMicType: OnMicType) {
        // Any mode other than Free and Apply shows the invite label, and the change is also
        // announced in chat. This runs both for the view model's own change and for type 15
        // broadcasts.
        val name = getString(
            when (onMicType) {
                OnMicType.Free -> R.string.mic_free
                OnMicType.Apply -> R.string.mic_apply
                else -> R.string.mic_invite
            }
        )
        mBinding.tvMicType.text = name
        chatAddData(
            ChatMultipleItem(
                ChatMultipleItem.ChatType.Text.value,
                String.format(getString(R.string.mic_type_update_tip), name)
            )
        )
    }

    /**[RoleType.VIEWER] -> 隐藏麦克风，显示上麦申请按钮，隐藏申请数量
     * [RoleType.HOST] -> 显示麦克风，隐藏上麦申请按钮，有申请时显示申请数量
     * [RoleType.ANCHOR] -> 显示麦克风，显示下麦按钮，有申请时显示申请数量
     */
    private fun setRoleVisibility() {
        // The count shows only while someone is waiting; tvApplyMicTime is always hidden here.
        val applyCount = if (applyViewer.size == 0) View.GONE else View.VISIBLE
        mBinding.tvApplyMicTime.visibility = View.GONE
        when (mRoleType) {
            RoleType.HOST -> {
                mBinding.btnMic.visibility = View.VISIBLE
                mBinding.ivApplyMic.visibility = View.GONE
                mBinding.ivPay.visibility = View.VISIBLE
                mBinding.ivInteraction.visibility = View.VISIBLE
                mBinding.tvApplyCount.visibility = applyCount
            }
            RoleType.VIEWER -> {
                mBinding.btnMic.visibility = View.GONE
                mBinding.ivApplyMic.visibility = View.VISIBLE
                mBinding.ivPay.visibility = View.GONE
                mBinding.ivInteraction.visibility = View.GONE
                mBinding.tvApplyCount.visibility = View.GONE
            }
            else -> {
                mBinding.btnMic.visibility = View.VISIBLE
                mBinding.ivApplyMic.visibility = View.VISIBLE
                mBinding.ivPay.visibility = View.GONE
                mBinding.ivInteraction.visibility = View.VISIBLE
                mBinding.tvApplyCount.visibility = applyCount
            }
        }
    }

    override fun onKeyboardStateChanged(isShow: Boolean, height: Int) {
        super.onKeyboardStateChanged(isShow, height)
        // An open keyboard swaps the bottom controls for the input row and scrolls the chat to the
        // end.
        val visibility = if (isShow) View.GONE else View.VISIBLE
        mBinding.rlBottomTool.visibility = visibility
        mBinding.llOnlineCount.visibility = visibility
        mBinding.bottomTool.visibility = visibility
        mBinding.rlInput.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
        }
    }

    fun changeBgMessage(bgUrl: String) {
        // Broadcast type 17 carries the URL; a non-zero result code toasts failure.
        mViewModel.sendBroadcastMessage(17, bgUrl) { code, _ ->
            if (code != 0) {
                ToastUtils.showShort(getString(R.string.fail))
            }
        }
    }

    fun changeThemeMessage(shopData: ShopData) {
        // Type 18 carries the shop data as JSON, which receivers parse back into ShopData.
        mViewModel.sendBroadcastMessage(18, Gson().toJson(shopData), ChangeThemeMessageCallback)
    }

    fun hostKickOutRoom(userId: Int, name: String, avatar: String) {
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, name, avatar)
        // Sends {"Type":9} to that user only; their type 9 branch leaves the room.
        val otherCategoryData = OtherCategoryData<Any>(9)
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                ToastUtils.showShort(getString(R.string.success))
            }
        }
    }

    fun hostSwitchUserMic(isUp: Boolean, userId: Int, name: String, avatar: String) {
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, name, avatar)
        // Type 6 asks the user onto a seat, and 8 forces them off.
        val otherCategoryData = OtherCategoryData<Any>(if (isUp) 6 else 8)
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                ToastUtils.showShort(getString(R.string.success))
            }
        }
    }

    fun hostRespondJoinLive(isAgree: Boolean, userId: Int, nickname: String, avatar: String, index: Int) {
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, nickname, avatar)
        // Type 5 carries the answer and the seat index. On success, the applicant leaves the
        // pending set and all of their apply rows are removed from the chat.
        val otherCategoryData = OtherCategoryData<Any>(5)
        otherCategoryData.setData(IsAgreeData(isAgree, index))
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                applyViewer.remove(userId)
                mBinding.tvApplyCount.visibility = if (applyViewer.size == 0) View.GONE else View.VISIBLE
                mBinding.tvApplyCount.text = String.format(getString(R.string.party_apply_count), applyViewer.size.toString())
                chatMultipleItemAdapter.data.removeAll {
                    it.itemType == ChatMultipleItem.ChatType.ApplyMic.value && it.chatMultipleApplyData?.userId == userId
                }
                chatMultipleItemAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun finish() {
        // The screen finishes first; then every played stream is stopped and the room closed.
        super.finish()
        if (streamList.size > 0) {
            for (item in streamList) stopPlayStream(item.streamID)
        }
        closeRoom()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the process-wide flag and destroys a loaded game.
        inParty = false
        if (mZegoGameId != 0L) GameManager.getInstance().destroyGame()
    }

    private fun closeRoom() {
        // Clears the room state and detaches the engine's event handler, so no more live callbacks
        // reach this screen. The server is then told according to role: the host quits as host, an
        // anchor first leaves the seat and then quits, and a viewer just quits.
        ZegoManager.getInstance().isInParty = false
        ZegoManager.getInstance().engine.setEventHandler(null)
        if (mRoleType == RoleType.HOST) {
            mViewModel.quitHostParty(mPartyId)
        } else if (mRoleType == RoleType.ANCHOR) {
            mViewModel.switchPerform(PerformResult(Perform.Down, micIndex))
            mViewModel.quitAudienceParty(mPartyId)
        } else {
            mViewModel.quitAudienceParty(mPartyId)
        }
    }
}
