/*
 * Runs a live party room in which users watch and publish audio or video streams through the Zego
 * engine, chat, send gifts and receive room events from PartyViewModel and the IM manager. Startup
 * is a chain: all permissions are granted, party info is fetched, the party is joined with or
 * without a password, then the Zego room is logged in and zegoListener attached, after which a
 * host starts publishing. Remote streams reported by Zego are recorded in mStreamList and shown
 * either as video tiles in videoViewGroup or as avatars in two voice lists, and are removed the
 * same way. mRoleType decides which controls are visible and how closeRoom leaves the party, and
 * finish always ends in closeRoom.
 */
package com.velvotec.knoknok.party.ui

import android.Manifest
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityPartyBinding
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.CustomGiftData
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.SvgaUtils
import com.velvotec.knoknok.party.adapter.AllVoiceAdapter
import com.velvotec.knoknok.party.adapter.AudioAdapter
import com.velvotec.knoknok.party.adapter.ChatMultipleItemAdapter
import com.velvotec.knoknok.party.adapter.HorVoiceAdapter
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData
import com.velvotec.knoknok.party.data.ChatMultipleItem
import com.velvotec.knoknok.party.data.IsAgreeData
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.OtherCategoryData
import com.velvotec.knoknok.party.data.PartyInfoData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.data.Perform
import com.velvotec.knoknok.party.data.PerformResult
import com.velvotec.knoknok.party.data.RoleType
import com.velvotec.knoknok.party.data.ShopData
import com.velvotec.knoknok.party.data.VideoUserData
import com.velvotec.knoknok.party.data.VoiceMultipleItem
import com.velvotec.knoknok.party.data.VoiceRvData
import com.velvotec.knoknok.widget.VideoViewGroup
import com.velvotec.knoknok.widget.VoiceAvatar
import com.velvotec.knoknok.widget.giftkt.GiftBigModel
import com.velvotec.knoknok.widget.giftkt.GiftModel
import com.velvotec.knoknok.widget.giftkt.GiftNormalModel
import com.velvotec.knoknok.widget.giftkt.GiftViewKt
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import com.tencent.imsdk.v2.V2TIMMessage

import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoStream

import java.nio.charset.Charset

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartyActivity : BaseActivityKt(), CustomAdapt {
    /**
     * With AndroidAutoSize, layouts are scaled against a 667dp design size measured along the
     * screen height, because isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Back does not close the screen directly. It opens the same leave-confirmation dialog as the
     * close button, and only that dialog's close listener calls finish.
     */
    override fun onBackPressed() {
        showCloseAffirm()
    }

    companion object {
        /**
         * Process-wide flag, set true in initData and reset in onDestroy, so other code can tell
         * that a party screen is open.
         */
        var isInParty = false
        const val PARTY_ID = "partyId"

        const val MIC_INDEX = "micIndex"

        private const val TotalStreamCount = 15
    }

    /**
     * Read from the PARTY_ID extra, or 0 when the extra is missing. It serves as the Zego room id,
     * the prefix of the own stream id and the id in every quit and income request.
     */
    var partyId = 0
    /**
     * Mirrors the last picture-in-picture change so that onStop can tell a stopped PiP window from
     * an ordinary stop.
     */
    var isPip = false
    /**
     * Mic slot this user holds. It is set on a successful switch up and reused when stepping down
     * or when leaving as an anchor.
     */
    var micIndex = 0
    /**
     * The first access inflates the binding and installs it as the content view, so the view tree
     * exists only from that first use onward.
     */
    val mBinding by lazy { ActivityPartyBinding.inflate(layoutInflater).apply { setContentView(root) } }

    val mViewModel by viewModel<PartyViewModel>()
    var partyInfoData: PartyInfoData? = null
    var svgaUtils: SvgaUtils? = null
    /**
     * Starts as VIEWER. It becomes HOST from party info, ANCHOR after a successful switch up, and
     * VIEWER again after stepping down.
     */
    var mRoleType = RoleType.VIEWER
    val streamList get() = mStreamList
    /**
     * Remote streams being played, in arrival order; entries are removed by stream id when they
     * stop. Its size is checked against the 15-stream limit before a mic application.
     */
    var mStreamList = mutableListOf<ZegoStream>()
    /**
     * Current camera state. It is also written into the stream extra info, so players of this
     * stream choose between a video tile and a voice avatar.
     */
    var isEnableVideo = true
    private var isEnableVoice = true
    private var isUseFrontCamera = true
    /**
     * Describes this user's own stream. Its id joins partyId and the user id with an underscore,
     * e.g. party 42 and user 1001 give "42_1001", the same id used when publishing.
     */
    var selZegoStream = ZegoStream()

    lateinit var chatMultipleItemAdapter: ChatMultipleItemAdapter
    /**
     * Pending mic applicants keyed by user id. Its size drives the apply counter shown to the host
     * and anchors.
     */
    val applyViewer = hashMapOf<Int, Int>()
    var mPartyType = PartyType.VIDEO
    private var horVoiceAdapter: HorVoiceAdapter? = null
    private var allVoiceAdapter: AllVoiceAdapter? = null
    private var allVoiceManager: GridLayoutManager? = null
    /**
     * Backing list of the horizontal voice list used while video tiles exist, with one entry per
     * audio-only stream id.
     */
    private val voiceRvList = mutableListOf<VoiceRvData>()
    /**
     * Backing list of the grid shown when no video tiles exist. Item types switch between the
     * three-wide and five-wide layouts once it grows past six entries.
     */
    private val allVoiceList = mutableListOf<VoiceMultipleItem>()
    var audioAdapter: AudioAdapter? = null

    /**
     * Zego callbacks. They are attached in joinRoom and detached in closeRoom, so a closed screen
     * gets no further room or stream events.
     */
    private val zegoListener = object : IZegoEventHandler() {
        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // 房主进房成功后开始推流
            if (state == ZegoRoomState.CONNECTED && mRoleType == RoleType.HOST) {
                // Only the host publishes as soon as the room connects; other users publish after
                // a successful switch to performer.
                startPublishingStream(micIndex)
            }
        }

        override fun onRoomStreamUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            streamList: ArrayList<ZegoStream>?,
            extendedData: JSONObject?
        ) {
            if (streamList == null) return
            // Added streams are recorded and played. Any other update type is treated as a
            // deletion, and each listed stream is stopped and removed.
            if (updateType == ZegoUpdateType.ADD) {
                for (stream in streamList) {
                    mStreamList.add(stream)
                    startPlayingStream(stream)
                }
            } else {
                for (stream in streamList) {
                    stopPlayStream(stream)
                }
            }
        }
    }

    /**
     * Keeps the screen on for the whole session. Nothing is set up unless all three permissions
     * are granted; on any denial there are no observers, no views and no join.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        partyId = intent.getIntExtra(PARTY_ID, 0)

        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Order matters: the observers must exist before initData starts requests
                    // whose results they handle, and initView creates the chat adapter that
                    // several observers append to.
                    initViewModel()
                    initView()
                    initData()
                }
            }
    }

    private fun initViewModel() {
        mViewModel.partyInfoLiveData.observe(this, Observer {
            // Reads the info cached in the view model, not the emitted value. When that cache is
            // empty, the handler ends.
            val info = mViewModel.partyInfoData ?: return@Observer
            partyInfoData = info
            mRoleType = if (info.isHost) RoleType.HOST else RoleType.VIEWER
            setRoleVisibility()
            // A non-host entering a room whose isPassword is 1 must type a password first, and the
            // dialog's text is passed to joinParty. Hosts and open rooms join at once.
            if (!info.isHost && info.isPassword == 1) {
                PartyInputPswDialog().apply { selectListener { mViewModel.joinParty(partyId, it) } }.show(supportFragmentManager, PartyInputPswDialog.TAG)
            } else mViewModel.joinParty(partyId)
        })
        mViewModel.joinLiveData.observe(this, Observer {
            // Only a successful result whose data is true counts as joined. Anything else shows
            // the server message and closes the screen, which also runs closeRoom through finish.
            if (it.isSuccess && it.data == true) {
                joinRoom()
                if (mRoleType != RoleType.HOST) {
                    // The lottery check runs for non-hosts only, and its result may show the award
                    // icon.
                    mViewModel.loadLotteryHistory()
                }
            } else {
                ToastUtils.showShort(it.resultMsg)
                finish()
            }
        })

        mViewModel.mOnMicTypeLiveData.observe(this, Observer {
            // Each mic-mode change updates the mode label and posts a notice into the chat.
            setOnMicType(it)
        })
        mViewModel.mSwitchPerformLiveData.observe(this, Observer {
            // Up and UpNoVideo both make this user an anchor at the given slot and start
            // publishing. UpNoVideo first turns the camera flag off, so startPreview puts the user
            // into the voice lists and the extra info marks the camera as off.
            if (it.perform == Perform.Up) {
                mBinding.ivApplyMic.setImageResource(R.mipmap.party_apply_down_mic)
                mRoleType = RoleType.ANCHOR
                micIndex = it.micIndex
                setRoleVisibility()
                startPublishingStream(it.micIndex)
                AnalyticsUtils.logEvent(
                    "party_list_detail_mic_success",
                    "进入派对页面_点击派对列表_进入派对详情_上麦按钮点击_上麦成功"
                )
            } else if (it.perform == Perform.UpNoVideo) {
                mBinding.ivApplyMic.setImageResource(R.mipmap.party_apply_down_mic)
                mRoleType = RoleType.ANCHOR
                setRoleVisibility()
                // Must be set before startPublishingStream, which reads it both for the preview
                // choice and for the extra info.
                isEnableVideo = false
                micIndex = it.micIndex
                startPublishingStream(it.micIndex)
            } else {
                // Any other perform value steps the user down to viewer and restores the apply
                // icon.
                mBinding.ivApplyMic.setImageResource(R.mipmap.party_apply_mic)
                mRoleType = RoleType.VIEWER
                setRoleVisibility()
                // In a video party, the preview, tile and voice entry are all torn down. Otherwise
                // only the audio slot at the given index is cleared and publishing stopped.
                if (mPartyType == PartyType.VIDEO) {
                    stopPublishing()
                } else {
                    audioAdapter?.setData(it.micIndex, null)
                    ZegoManager.getInstance().engine.stopPublishingStream()
                    for (stream in mStreamList) {
                        // The loop breaks right after removing, because continuing a for-each over
                        // a list just modified would throw ConcurrentModificationException.
                        if (TextUtils.equals(stream.streamID, selZegoStream.streamID)) {
                            mStreamList.remove(stream)
                            break
                        }
                    }
                }
            }
        })
        // Interactions are drawn on the video group, then on the matching avatar in whichever
        // voice list is visible. Audio parties skip all of this.
        mViewModel.mInteractionLiveData.observe(this, Observer { data ->
            if (mPartyType != PartyType.AUDIO) {
                mBinding.videoViewGroup.showInteraction(data)
                // index follows the adapter position of each entry, so getViewByPosition finds the
                // avatar of the matching user.
                var index = 0
                // A non-empty video group means the horizontal list is the visible one, matching
                // the choice made in updateVoiceManager.
                if (mBinding.videoViewGroup.childCount > 0) {
                    for (item in voiceRvList) {
                        // userID must be numeric text; Integer.parseInt throws on anything else.
                        if (data.userId == Integer.parseInt(item.streamInfo.user.userID)) {
                            val voiceAvatar = horVoiceAdapter?.getViewByPosition(index, R.id.voiceAvatar)
                            if (voiceAvatar != null) {
                                (voiceAvatar as VoiceAvatar).showInteraction(data.data)
                                // Stops at the first matching avatar that has a view. A match
                                // whose view is not laid out is passed over, and the search goes
                                // on.
                                return@Observer
                            }
                        }
                        index++
                    }
                } else {
                    for (item in allVoiceList) {
                        if (data.userId == Integer.parseInt(item.voiceRvData.streamInfo.user.userID)) {
                            val voiceAvatar = allVoiceAdapter?.getViewByPosition(index, R.id.voiceAvatar)
                            if (voiceAvatar != null) {
                                (voiceAvatar as VoiceAvatar).showInteraction(data.data)
                                return@Observer
                            }
                        }
                        index++
                    }
                }
            }
        })
        mViewModel.sendGiftLiveData.observe(this, Observer {
            // Only code 0 counts as sent; other results are dropped without a message.
            if (it.code == 0) {
                // Sender name and avatar come from the logged-in user and are force-unwrapped, so
                // user data must be loaded. The recipient's name and id come from the stream the
                // gift was sent to.
                val chatMultipleGiftsData = ChatMultipleGiftsData(
                    UserManager.getInstanct().getUserId(), UserManager.getInstanct().getUserData()?.avatar!!,
                    UserManager.getInstanct().getUserData()?.userName!!, it.zegoStream.liveUser.name,
                    it.zegoStream.liveUser.userId, it.amount, it.giftData
                )

                val chatMultipleItem =
                    ChatMultipleItem(ChatMultipleItem.ChatType.Gift.value, chatMultipleGiftsData)
                chatMultipleItemAdapter.addData(chatMultipleItem)
                // Scrolls to the last item after each append so the newest line stays in view; the
                // same pattern recurs for every chat append below.
                mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)

                val createNormalModel = GiftNormalModel().apply {
                    // The banner shows the sent amount, e.g. sending 5 of a gift shows a count of
                    // 5.
                    addCount(it.amount)
                    giftName = it.giftData.name
                    giftUrl = it.giftData.icon
                    nickname = UserManager.getInstanct().getUserData()?.userName
                    userAvatarRes = UserManager.getInstanct().getUserData()?.avatar
                }
                mBinding.giftView.addGift(createNormalModel)

                // The full-screen SVGA animation plays only when the gift has a non-blank
                // animation file.
                if (it.giftData.gif.isNotBlank()) {
                    svgaUtils?.startAnimator(it.giftData.gif)
                }
                // Other members learn of the gift through a type 3 broadcast carrying the same
                // data as JSON, and the send result is ignored.
                mViewModel.sendBroadcastMessage(3, Gson().toJson(chatMultipleGiftsData)) { code, messageId -> }

                // Reports the recipient's user id for this party's online income.
                partyOnlineIncome(mutableListOf(chatMultipleGiftsData.toUserId))
            }
        })

        mViewModel.speedLiveData.observe(this, Observer {
            // On success, the exposure banner is shown and the wallet data reloaded.
            if (it.isSuccess) {
                mBinding.rlExposureSuccess.visibility = View.VISIBLE
                ToastUtils.showShort(getString(R.string.success))
                GoldManager.getInstance().getWalletData()
                AnalyticsUtils.logEvent(
                    "party_list_detail_boost_success",
                    "进入派对页面_点击派对列表_进入派对详情_超级曝光点击_超级曝光成功"
                )
            } else if (it.code == 4003) {
                // Code 4003 additionally opens the recharge sheet after the server message.
                ToastUtils.showShort(it.resultMsg)
                toPay()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        })

        mViewModel.mUpdateNotice.observe(this, Observer {
            // Notice updates are appended to the chat as notice rows.
            val chatMultipleItem = ChatMultipleItem(ChatMultipleItem.ChatType.Notice.value, it)
            chatMultipleItemAdapter.addData(chatMultipleItem)
            mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
        })

        mViewModel.lotteryHistory.observe(this, Observer {
            // A successful check whose data is false shows the award icon and opens the capsule
            // machine dialog at once. Any other result hides the icon.
            if (it.isSuccess && it.data == false) {
                mBinding.ivAward.visibility = View.VISIBLE
                PartyCapsuleMachineDialog().show(supportFragmentManager, "PartyCapsuleMachineDialog")
            } else {
                mBinding.ivAward.visibility = View.GONE
            }
        })

        mViewModel.firstTopUp.observe(this, Observer {
            // A true first top-up value hides the award icon; false leaves it unchanged.
            if (it) {
                mBinding.ivAward.visibility = View.GONE
            }
        })

        // Theme changes come from a shared manager. The cached party info is patched so later
        // reads see the new theme, the theme animation is loaded into the background and the
        // change is broadcast.
        WholeManager.getInstance().mSetThemeLiveData.observe(this, Observer {
            mViewModel.partyInfoData?.themeId = it.shopId
            mViewModel.partyInfoData?.shop = it
            ImageLoader.loadPic(this, it.gif, mBinding.voiceBg)
            changeThemeMessage(it)
        })

        mViewModel.mSetBackgroundLiveData.observe(this, Observer {
            // A new background is cached, shown and broadcast; changeBgMessage toasts if the
            // broadcast fails.
            mViewModel.partyInfoData?.background = it
            ImageLoader.loadPic(this, it, mBinding.voiceBg)
            changeBgMessage(it)
        })

        // A non-empty password means the room is now locked and an empty one that it is open.
        // Either way, a text notice is appended to the chat.
        mViewModel.mSetPswLiveData.observe(this, Observer { s ->
            val name: String = if (s.isNotEmpty()) {
                getString(R.string.host_lock_room)
            } else {
                getString(R.string.host_unlock_room)
            }
            chatMultipleItemAdapter.addData(
                ChatMultipleItem(
                    ChatMultipleItem.ChatType.Text.value, name
                )
            )
            mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
        })

        IMManager.getInstance().messageLiveData.observe(this, Observer {
            // Only custom IM elements are handled. Their bytes are read as text in the default
            // charset and parsed as JSON, and text that is not JSON makes the JSONObject
            // constructor throw.
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val s = String(it.customElem.data, Charset.defaultCharset())
                Logger.e(s)
                val json = JSONObject(s)
                // Messages without a type field, or with a type other than the box and gift types,
                // are ignored.
                if (json.has("type")) {
                    val type = json.getInt("type")
                    if (type == CustomElemType.OpenBox.type) {
                        // Builds a big-gift banner from the message, with null quantity and party
                        // id falling back to 0. currPartyId lets the banner compare the source
                        // party with this one.
                        val data = Gson().fromJson(s, CustomGiftData::class.java)
                        val model = GiftBigModel()
                        model.addCount(data.quantity ?: 0)
                        model.giftUrl = data.giftIcon
                        model.nickname = data.userName
                        model.userAvatarRes = data.userAvatar
                        model.bigType = CustomElemType.OpenBox.type
                        model.desc = String.format(getString(R.string.gift_view_box), data.partyOwnerName)
                        model.isHost = mRoleType == RoleType.HOST
                        model.partyId = data.partyId ?: 0
                        model.currPartyId = partyId
                        mBinding.giftViewBig.addGift(model)
                    } else if (type == CustomElemType.SendGift.type) {
                        // Same banner as the box case, differing only in bigType and the
                        // description format.
                        val data = Gson().fromJson(s, CustomGiftData::class.java)
                        val model = GiftBigModel()
                        model.addCount(data.quantity ?: 0)
                        model.giftUrl = data.giftIcon
                        model.nickname = data.userName
                        model.userAvatarRes = data.userAvatar
                        model.bigType = CustomElemType.SendGift.type
                        model.desc = String.format(getString(R.string.gift_view_send_gift), data.partyOwnerName)
                        model.isHost = mRoleType == RoleType.HOST
                        model.partyId = data.partyId ?: 0
                        model.currPartyId = partyId
                        mBinding.giftViewBig.addGift(model)
                    }
                }
            }
        })
    }

    private fun initView() {
        AnalyticsUtils.logEvent("party_list_detail", "进入派对页面_点击派对列表_进入派对详情")

        // The SVGA player is bound to the svga view here, before any gift result can reach it.
        svgaUtils = SvgaUtils(this, mBinding.svga)
        svgaUtils?.initAnimator()

        // Each gift view shows one banner at a time.
        mBinding.giftView.setViewCount(1)
        mBinding.giftView.init(GiftModel.TYPE.Gift.value)
        mBinding.giftViewBig.setViewCount(1)
        mBinding.giftViewBig.init(GiftModel.TYPE.BigGift.value)
        mBinding.giftViewBig.setToWatchListener(object : GiftViewKt.ToWatchListener {
            // Watching from a big-gift banner opens another party screen for that banner's party
            // id.
            override fun toWatch(data: GiftBigModel) {
                val bundle = Bundle()
                bundle.putInt(PARTY_ID, data.partyId)
                ActivityUtils.startActivity(bundle, PartyActivity::class.java)
            }
        })
        mBinding.videoViewGroup.setOnUserClickListener(VideoViewGroup.OnUserClickListener { userId ->
            showUserDialog(userId)
        })
        mBinding.ivClose.setOnClickListener {
            showCloseAffirm()
        }

        // Button selection mirrors the enabled state: selected means on.
        mBinding.ivMuteVideo.isSelected = isEnableVideo
        mBinding.btnMic.isSelected = isEnableVoice

        mBinding.ivMuteVideo.setOnClickListener {
            isEnableVideo = !isEnableVideo
            ZegoManager.getInstance().engine.enableCamera(isEnableVideo)
            mBinding.ivMuteVideo.isSelected = isEnableVideo
        }
        mBinding.btnMic.setOnClickListener {
            // The engine's mute state drives the toggle. If the mic is muted now, isEnableVoice
            // becomes true and the mic is unmuted, and the reverse. Example: muted is true, so
            // isEnableVoice is true and muteMicrophone(false) runs.
            isEnableVoice = ZegoManager.getInstance().engine.isMicrophoneMuted()
            ZegoManager.getInstance().engine.muteMicrophone(!isEnableVoice)
            mBinding.btnMic.isSelected = isEnableVoice
        }

        mBinding.btnSwitch.setOnClickListener {
            // Flips between front and back camera on each tap.
            isUseFrontCamera = !isUseFrontCamera
            ZegoManager.getInstance().engine.useFrontCamera(isUseFrontCamera)
        }

        mBinding.ivPay.setOnClickListener {
            // The button is shown to the host only, by setRoleVisibility.
            PartySettingDialog().show(supportFragmentManager, "PartySettingDialog")
        }

        mBinding.tvInput.setOnClickListener {
            showKeyboard(mBinding.etInput)
        }

        mBinding.ivApplyMic.setOnClickListener {
            AnalyticsUtils.logEvent(
                "party_list_detail_mic",
                "进入派对页面_点击派对列表_进入派对详情_上麦按钮点击"
            )
            // An anchor's button steps down from its current slot. Everyone else applies for a
            // slot, unless 15 or more streams are already playing.
            if (mRoleType == RoleType.ANCHOR) {
                mViewModel.switchPerform(PerformResult(Perform.Down, micIndex))
            } else {
                if (mStreamList.size >= 15) {
                    ToastUtils.showShort(getString(R.string.party_apply_mic_viewer_full))
                } else {
                    // Audio parties ask for the first free slot from audioEmpty, which is -1 when
                    // none is free. Video parties always pass -1.
                    if (mPartyType == PartyType.AUDIO) {
                        userApplyMic(audioEmpty)
                    } else {
                        userApplyMic(-1)
                    }
                }
            }
        }

        mBinding.ivInteraction.setOnClickListener {
            PartyInteractionDialog().show(supportFragmentManager, "PartyInteractionDialog")
            AnalyticsUtils.logEvent(
                "party_list_detail_mic_success_play",
                "进入派对页面_点击派对列表_进入派对详情_上麦按钮点击_上麦成功_互动按钮点击"
            )
        }
        mBinding.ivGift.setOnClickListener {
            showGiftsDialog()
            AnalyticsUtils.logEvent("party_list_detail_gift", "进入派对页面_点击派对列表_进入派对详情_赠送礼物点击")
        }
        mBinding.tvSend.setOnClickListener {
            // Text is trimmed, so whitespace-only input sends nothing.
            val content = mBinding.etInput.text.toString().trim()
            if (content.isEmpty()) return@setOnClickListener
            mBinding.etInput.setText("")
            // Sent as a type 2 broadcast and echoed into the local chat at once, without waiting
            // for the send result.
            mViewModel.sendBroadcastMessage(2, content) { code, messageId -> }
            chatMultipleItemAdapter.addData(ChatMultipleItem(ChatMultipleItem.ChatType.Text.value, content))
            mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
        }

        mBinding.llOnlineCount.setOnClickListener {
            PartyOnlineDialog().show(supportFragmentManager, "PartyOnlineDialog")
        }
        mBinding.ivSpeed.setOnClickListener {
            PartySpeedDialog().show(supportFragmentManager, "PartySpeedDialog")
            AnalyticsUtils.logEvent(
                "party_list_detail_boost",
                "进入派对页面_点击派对列表_进入派对详情_超级曝光点击"
            )
        }
        mBinding.ivPackUp.setOnClickListener {
            // Devices without the picture-in-picture feature only get a toast.
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                ToastUtils.showShort(getString(R.string.party_not_pip_toast))
                return@setOnClickListener
            }
            // Below API 24 there is no picture-in-picture, so a toast is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and newer, the window takes the screen's width-to-height ratio,
                    // e.g. a 1080 by 2340 screen gives Rational(1080, 2340).
                    val params = PictureInPictureParams.Builder()
                    // 设置小窗的宽高比例,这里跟随屏幕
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
            AnalyticsUtils.logEvent(
                "party_list_detail_mic_invite",
                "进入派对页面_点击派对列表_进入派对详情_邀请好友点击"
            )
        }

        mBinding.tvApplyCount.setOnClickListener {
            // 定位到第一条上麦申请
            val position = chatMultipleItemAdapter.data.indexOfFirst {
                (it as ChatMultipleItem).itemType == ChatMultipleItem.ChatType.ApplyMic.value
            }
            // indexOfFirst gives -1 when no application is in the chat, and then nothing scrolls.
            if (position >= 0) {
                mBinding.recycleviewChat.scrollToPosition(position)
            }
        }

        // Creates the adapters, including the chat adapter that the observers and click handlers
        // append to.
        initRecycleView()

        mBinding.rlNotice.setOnClickListener {
            PartyNoticeDialog().show(supportFragmentManager, "DialogPartyNoticeBinding")
            AnalyticsUtils.logEvent("party_list_detail_tip", "进入派对页面_点击派对列表_进入派对详情_派对公告点击")
        }

        mBinding.ivAward.setOnClickListener {
            PartyCapsuleMachineDialog().show(supportFragmentManager, "PartyCapsuleMachineDialog")
        }

        mBinding.tvMicType.setOnClickListener {
            // Only the host can open the mic-mode settings; taps from other roles do nothing.
            if (mRoleType == RoleType.HOST) {
                PartySettingMicDialog().show(supportFragmentManager, "PartySettingMicDialog")
            }
        }
    }

    private fun showCloseAffirm() {
        // The dialog is told whether this user hosts, using the cached info and false before it
        // arrives. Confirming calls finish, which leaves the room.
        val struct = PartyEndAffirmDialog(mViewModel.partyInfoData?.isHost ?: false)
        struct.setCloseListener {
            finish()
        }
        struct.show(supportFragmentManager, "PartyEndAffirmDialog")
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In picture-in-picture only the video area stays. The toolbars, chat and type bar are
        // hidden and restored when the window returns.
        val visibility = if (isInPictureInPictureMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.rlPip.visibility = visibility
        mBinding.rlTopTool.visibility = visibility
        mBinding.bottomTool.visibility = visibility
        mBinding.rlChat.visibility = visibility
        mBinding.rlType.visibility = visibility
        isPip = isInPictureInPictureMode
    }

    override fun onStop() {
        // Stopping while in picture-in-picture leaves the room and closes the screen, rather than
        // keeping a hidden party open.
        if (isPip) {
            closeRoom()
            finish()
        }
        super.onStop()
    }

    override fun onResume() {
        // The keyboard listener is enabled on each resume, so onKeyboardStateChanged keeps
        // swapping the input bar.
        enableKeyboardStateListener(true)
        super.onResume()
    }


    fun userApplyMic(index: Int) {
        // Invite mode refuses with a toast and Free goes straight up at the index. Any other mode
        // sends an application that the host must answer.
        when (mViewModel.mOnMicType) {
            OnMicType.Invite -> ToastUtils.showShort(getString(R.string.party_mic_type_up_no))
            OnMicType.Free -> mViewModel.switchPerform(PerformResult(Perform.Up, index))
            else -> mViewModel.applyPerform(index)
        }
    }

    fun partyOnlineIncome(userList: MutableList<Int>) {
        // An empty list sends nothing. Otherwise the body is JSON such as
        // {"partyId":42,"userIdList":[1001]}.
        if (userList.isEmpty()) return
        mViewModel.partyOnlineIncome(
            RetrofitUtil.createJsonRequest(
                hashMapOf<String, Any>(
                    "partyId" to partyId,
                    "userIdList" to userList
                )
            )
        )
    }

    private fun initRecycleView() {

        mBinding.RvHorVoice.layoutManager = LinearLayoutManager(this)
        mBinding.RvHorVoice.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every entry gets 8dp of space below it.
                outRect.bottom = SizeUtils.dp2px(8f)
            }
        })
        horVoiceAdapter = HorVoiceAdapter(voiceRvList)
        mBinding.RvHorVoice.adapter = horVoiceAdapter
        // A tap opens the user info of the tapped entry's user.
        horVoiceAdapter?.setOnItemClickListener(OnItemClickListener { adapter, view, i ->
            val voiceRvData = voiceRvList[i]
            showUserDialog(Integer.parseInt(voiceRvData.streamInfo.user.userID))
        })

        // The grid starts at three columns; updateVoiceManager changes the count as entries come
        // and go.
        allVoiceManager = GridLayoutManager(this, 3)
        mBinding.rvAllVoice.layoutManager = allVoiceManager
        allVoiceAdapter = AllVoiceAdapter(allVoiceList)
        mBinding.rvAllVoice.adapter = allVoiceAdapter
        allVoiceAdapter?.setOnItemClickListener(OnItemClickListener { adapter, view, i ->
            val voiceRvData = allVoiceList[i].voiceRvData
            showUserDialog(Integer.parseInt(voiceRvData.streamInfo.user.userID))
        })

        mBinding.recycleviewChat.layoutManager = LinearLayoutManager(this)
        chatMultipleItemAdapter = ChatMultipleItemAdapter()
        mBinding.recycleviewChat.adapter = chatMultipleItemAdapter
        // Only the ignore, agree and avatar children react. Ignore and agree answer the
        // application in that row, rejecting or accepting it.
        chatMultipleItemAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_ignore -> {
                    val chatMultipleApplyData =
                        (chatMultipleItemAdapter.data[position] as ChatMultipleItem).chatMultipleApplyData
                    // Force-unwraps, so the row must be an application carrying a user id.
                    hostRespondJoinLive(
                        false,
                        chatMultipleApplyData!!.userId!!,
                        chatMultipleApplyData.nickname,
                        chatMultipleApplyData.avatar,
                        chatMultipleApplyData.index
                    )
                }
                R.id.tv_agree -> {
                    val chatMultipleApplyData =
                        (chatMultipleItemAdapter.data[position] as ChatMultipleItem).chatMultipleApplyData
                    hostRespondJoinLive(
                        true,
                        chatMultipleApplyData!!.userId!!,
                        chatMultipleApplyData.nickname,
                        chatMultipleApplyData.avatar,
                        chatMultipleApplyData.index
                    )
                }
                R.id.iv_avatar -> {
                    // The user id is taken according to the row type. Other types give 0, which
                    // showUserDialog ignores.
                    val userId: Int = when ((chatMultipleItemAdapter.data[position] as ChatMultipleItem).itemType) {
                        ChatMultipleItem.ChatType.Chat.value -> {
                            val chatMultipleChatData =
                                (chatMultipleItemAdapter.data[position] as ChatMultipleItem).chatMultipleChatData
                            chatMultipleChatData!!.userId!!
                        }
                        ChatMultipleItem.ChatType.ApplyMic.value -> {
                            val chatMultipleApplyData =
                                (chatMultipleItemAdapter.data[position] as ChatMultipleItem).chatMultipleApplyData
                            chatMultipleApplyData!!.userId!!
                        }
                        ChatMultipleItem.ChatType.Gift.value -> {
                            val chatMultipleGiftsData =
                                (chatMultipleItemAdapter.data[position] as ChatMultipleItem).chatMultipleGiftsData
                            chatMultipleGiftsData!!.userId!!
                        }
                        else -> 0
                    }
                    showUserDialog(userId)
                }
                else -> {
                }
            }
        })
    }

    private fun initData() {
        // Both in-party flags are set before any request starts.
        isInParty = true
        ZegoManager.getInstance().isInParty = true
        // The result arrives in partyInfoLiveData, whose observer starts the join.
        mViewModel.getPartyInfo(partyId)

        //初始化推流StreamData
        selZegoStream.streamID = partyId.toString() + "_" + UserManager.getInstanct().getUserId()
        selZegoStream.user = ZegoManager.getInstance().createZegoUser()
        // The mic index is -1 until the user takes a slot; startPublishingStream rewrites it with
        // the real index.
        selZegoStream.extraInfo = ZegoManager.getInstance().streamExtraToJson(isEnableVideo, -1)

    }

    private fun joinRoom() {
        // Logs into a Zego room named by the party id, then routes room and stream callbacks to
        // zegoListener.
        ZegoManager.getInstance().login(partyId.toString())
        ZegoManager.getInstance().engine.setEventHandler(zegoListener)
    }

    private fun startPreview() {
        // With the camera on, the user gets a video tile and a local preview filling it. With the
        // camera off, the user appears in the voice lists instead.
        if (isEnableVideo) {
            addVideoView(selZegoStream)
            ZegoManager.getInstance().engine.useFrontCamera(isUseFrontCamera)
            ZegoManager.getInstance().engine.enableCamera(isEnableVideo)
            // The canvas uses the surface that addVideoView created for this user's id.
            val mPlayCanvas = ZegoCanvas(mBinding.videoViewGroup.getSurfaceView(UserManager.getInstanct().getUserId()))
            mPlayCanvas.viewMode = ZegoViewMode.ASPECT_FILL
            ZegoManager.getInstance().engine.startPreview(mPlayCanvas)
        } else {
            upDateVoiceAdapter(true, selZegoStream)
        }
    }


    fun startPublishingStream(index: Int) {
        // Only video parties show a preview; audio parties publish sound without a tile.
        if (mPartyType == PartyType.VIDEO) {
            startPreview()
        }
        ZegoManager.getInstance().engine.enableCamera(isEnableVideo)
        ZegoManager.getInstance().engine.muteMicrophone(!isEnableVoice)
        // Sound levels are reported every 500 ms while publishing.
        ZegoManager.getInstance().engine.startSoundLevelMonitor(500)

        val streamId = partyId.toString() + "_" + UserManager.getInstanct().getUserId()


        // The slot index and camera flag travel in the extra info. It is set before publishing, so
        // players read the right values when the stream appears.
        val extraInfo = ZegoManager.getInstance().streamExtraToJson(isEnableVideo, index)
        selZegoStream.extraInfo = extraInfo
        selZegoStream.streamID = streamId
        selZegoStream.user = ZegoManager.getInstance().createZegoUser()
        ZegoManager.getInstance().engine.setStreamExtraInfo(extraInfo, object : IZegoPublisherSetStreamExtraInfoCallback {
            override fun onPublisherSetStreamExtraInfoResult(errorCode: Int) {
            }
        })
        // The id matches the one built in initData for the same party and user.
        ZegoManager.getInstance().engine.startPublishingStream(streamId)
    }


    fun startPlayingStream(stream: ZegoStream) {
        var mPlayCanvas: ZegoCanvas? = null
        // The publisher's extra info decides whether this stream gets a tile or a voice avatar.
        val streamInfo = ZegoManager.getInstance().jsonToStreamExtra(stream.extraInfo)

        if (streamInfo.isEnableCamera) {
            addVideoView(stream)
            mPlayCanvas = ZegoCanvas(mBinding.videoViewGroup.getSurfaceView(Integer.parseInt(stream.user.userID)))
            mPlayCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        } else {
            // Audio-only streams leave mPlayCanvas null, so no view is bound when playback starts.
            upDateVoiceAdapter(true, stream)
        }
        ZegoManager.getInstance().engine.startPlayingStream(stream.streamID, mPlayCanvas)

    }

    fun stopPlayStream(item: ZegoStream) {
        // Cleanup runs in this order: stop the engine playback, remove the tile, remove the voice
        // entry, then drop the list entry.
        ZegoManager.getInstance().engine.stopPlayingStream(item.streamID)
        delVideoView(Integer.parseInt(item.user.userID))
        upDateVoiceAdapter(false, item)
        // Removes the first entry with the same id. The break keeps the loop from touching the
        // list after it changed.
        for (stream in mStreamList) {
            if (TextUtils.equals(stream.streamID, item.streamID)) {
                mStreamList.remove(stream)
                break
            }
        }
    }


    private fun stopPublishing() {
        // Tears down the own stream: publishing and preview stop, then the own tile, voice entry
        // and list entry are removed.
        ZegoManager.getInstance().engine.stopPublishingStream()
        ZegoManager.getInstance().engine.stopPreview()
        delVideoView(UserManager.getInstanct().getUserId())
        upDateVoiceAdapter(false, selZegoStream)
        for (stream in mStreamList) {
            if (TextUtils.equals(stream.streamID, selZegoStream.streamID)) {
                mStreamList.remove(stream)
                break
            }
        }

    }

    private fun stopPlayAllStream() {
        // Stops playback of each stream but leaves mStreamList as it is.
        for (item in mStreamList) {
            ZegoManager.getInstance().engine.stopPlayingStream(item.streamID)
        }
    }

    private fun closeRoom() {
        // The engine flag is cleared and the handler detached before leaving, so no room or stream
        // callback arrives afterwards.
        ZegoManager.getInstance().isInParty = false
        ZegoManager.getInstance().engine.setEventHandler(null)
        // The host uses the host quit. An anchor first steps down from micIndex and then quits as
        // audience, and a viewer only quits as audience.
        if (mRoleType == RoleType.HOST) {
            mViewModel.quitHostParty(partyId)
        } else if (mRoleType == RoleType.ANCHOR) {
            mViewModel.switchPerform(PerformResult(Perform.Down, micIndex))
            mViewModel.quitAudienceParty(partyId)
        } else {
            mViewModel.quitAudienceParty(partyId)
        }
    }

    fun changeBgMessage(bgUrl: String) {
        // Broadcasts the URL as type 17; any non-zero result shows a failure toast.
        mViewModel.sendBroadcastMessage(17, bgUrl) { code, messageId ->
            if (code != 0) {
                ToastUtils.showShort(getString(R.string.fail))
            }
        }
    }

    fun changeThemeMessage(shopData: ShopData) {
        // Sends the theme as JSON under type 18 and ignores the result.
        mViewModel.sendBroadcastMessage(18, Gson().toJson(shopData)) { code, messageId -> }
    }

    fun hostKickOutRoom(userId: Int, name: String, avatar: String) {
        // Sends command category 9 to a single user built from id, name and avatar. Code 0 shows a
        // success toast; other codes pass silently.
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, name, avatar)
        val otherCategoryData = OtherCategoryData<Any>(9)
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                ToastUtils.showShort(getString(R.string.success))
            }
        }
    }

    fun hostSwitchUserMic(isUp: Boolean, userId: Int, name: String, avatar: String) {
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, name, avatar)
        // Category 6 when moving the user up and 8 when moving them down, with the same targeting
        // and toast as kicking out.
        val otherCategoryData = OtherCategoryData<Any>(if (isUp) 6 else 8)
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                ToastUtils.showShort(getString(R.string.success))
            }
        }
    }


    fun hostRespondJoinLive(isAgree: Boolean, userId: Int, nickname: String, avatar: String, index: Int) {
        val zegoUserArray = ZegoManager.getInstance().createZegoUserArray(userId, nickname, avatar)
        // Category 5, carrying IsAgreeData with the decision and slot. Local state is cleaned up
        // only after a successful send.
        val otherCategoryData = OtherCategoryData<Any>(5)
        otherCategoryData.setData(IsAgreeData(isAgree, index))
        mViewModel.sendCustomCommandMessage(otherCategoryData.toString(), zegoUserArray) { code ->
            if (code == 0) {
                applyViewer.remove(userId)
                // The counter hides at zero and otherwise shows the remaining count, e.g. two
                // applicants with one answered shows 1.
                mBinding.tvApplyCount.visibility = if (applyViewer.size == 0) View.GONE else View.VISIBLE
                mBinding.tvApplyCount.text = String.format(getString(R.string.party_apply_count), applyViewer.size.toString())
                // Iterates a reversed copy, so removing from data does not disturb the loop, and
                // every application row of this user is removed.
                for (data in chatMultipleItemAdapter.data.reversed()) {
                    data as ChatMultipleItem
                    if (data.itemType == ChatMultipleItem.ChatType.ApplyMic.value) {
                        val chatMultipleApplyData = data.chatMultipleApplyData
                        if (chatMultipleApplyData != null && chatMultipleApplyData.userId == userId) {
                            chatMultipleItemAdapter.data.remove(data)
                        }
                    }
                }
                // A full refresh is needed because rows were removed straight from data without
                // per-item notifications.
                chatMultipleItemAdapter.notifyDataSetChanged()
            }
        }
    }


    private fun showUserDialog(userId: Int, index: Int = -1) {
        // 0 stands for no user and is ignored. The own id opens the personal sheet; any other id
        // opens party user info with the owner, party and slot, where index defaults to -1.
        if (userId == 0) return

        if (userId == UserManager.getInstanct().getUserId()) {
            val dialog = MineSheetDialog()
            val data = Bundle()
            data.putInt("userId", UserManager.getInstanct().getUserId())
            dialog.arguments = data
            dialog.show(
                supportFragmentManager,
                "MINE_SHEET_DIALOG"
            )
            return
        }
        val struct = PartyUserInfoDialog()
        val bundle = Bundle()
        bundle.putInt("UserId", userId)
        // partyInfoData must already be loaded, or the force-unwrap throws.
        bundle.putInt("ownerUserId", partyInfoData?.ownerUserId!!)
        bundle.putInt("partyId", partyId)
        bundle.putInt("micIndex", index)
        struct.arguments = bundle
        // Dialog actions route back here: to the gift dialog and to the host's mic and kick
        // commands.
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


    override fun finish() {
        // super.finish runs first, then playing streams are stopped and the room is left. Every
        // finish, including one after a failed join, runs closeRoom.
        super.finish()
        if (mStreamList.size > 0) {
            stopPlayAllStream()
        }
        closeRoom()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the process flag and logs out of the Zego room named by the party id.
        isInParty = false
        ZegoManager.getInstance().logout(partyId.toString())
    }

    private fun toPay() {
        val rechargeSheetDialog = RechargeSheetDialog()
        // The payment callback is empty, so nothing is refreshed here after a top-up.
        rechargeSheetDialog.paySuccess {
        }
        rechargeSheetDialog.show(supportFragmentManager, "RechargeSheetDialog")
    }

    fun delVideoView(userId: Int) {
        mBinding.videoViewGroup.delUserVideoView(userId)
    }

    private fun addVideoView(zegoStream: ZegoStream) {
        val videoViewGroup = mBinding.videoViewGroup
        // Returns at once if the user already has a tile, so repeated adds do nothing.
        if (videoViewGroup.isHaveUser(Integer.parseInt(zegoStream.user.userID))) {
            return
        }
        // The Zego user name field carries JSON holding the display name and avatar.
        val liveUser = ZegoManager.getInstance().jsonToUser(zegoStream.user.userName)
        val streamInfo = ZegoManager.getInstance().jsonToStreamExtra(zegoStream.extraInfo)
        val data = VideoUserData()
        data.userId = Integer.parseInt(zegoStream.user.userID)
        data.userName = liveUser.name
        data.userUrl = liveUser.avatar
        data.streamID = zegoStream.streamID
        data.isEnableCamera = streamInfo.isEnableCamera
        // The party owner id is passed along with the tile data, so partyInfoData must be loaded
        // at this point.
        mBinding.videoViewGroup.addUserVideoView(data, partyInfoData!!.ownerUserId)

        // A user who gets a tile is taken out of the voice lists, so they are not shown twice.
        upDateVoiceAdapter(false, zegoStream)
    }

    fun upDateVoiceAdapter(isAdd: Boolean, zegoStream: ZegoStream) {
        // Keeps voiceRvList and allVoiceList in step for one stream, then refreshes both lists and
        // the grid layout.
        if (!isAdd) {
            for (item in voiceRvList) {
                if (TextUtils.equals(item.streamID, zegoStream.streamID)) {
                    voiceRvList.remove(item)
                    break
                }
            }
            for (item in allVoiceList) {
                if (TextUtils.equals(item.voiceRvData.streamID, zegoStream.streamID)) {
                    allVoiceList.remove(item)
                    break
                }
            }
            // Shrinking back to six returns every grid item to the three-wide type. Example: seven
            // five-wide items, remove one, and six three-wide items remain.
            if (allVoiceList.size == 6) {
                for (item in allVoiceList) {
                    item.itemType = VoiceMultipleItem.VoiceType.Three.value
                }
            }
        } else {
            // A stream id already present is ignored, and nothing is refreshed.
            for (item in voiceRvList) {
                if (item.streamID == zegoStream.streamID) {
                    return
                }
            }
            voiceRvList.add(VoiceRvData(zegoStream.streamID, zegoStream))
            // Up to six entries use the three-wide type. The seventh is added five-wide and
            // switches all earlier ones too; later entries are simply added five-wide. Example: at
            // size 6, the new item and all six existing items become five-wide.
            if (allVoiceList.size < 6) {
                allVoiceList.add(
                    VoiceMultipleItem(
                        VoiceMultipleItem.VoiceType.Three.value,
                        VoiceRvData(zegoStream.streamID, zegoStream)
                    )
                )
            } else if (allVoiceList.size == 6) {
                allVoiceList.add(
                    VoiceMultipleItem(
                        VoiceMultipleItem.VoiceType.Five.value,
                        VoiceRvData(zegoStream.streamID, zegoStream)
                    )
                )
                for (item in allVoiceList) {
                    item.itemType = VoiceMultipleItem.VoiceType.Five.value
                }
            } else {
                allVoiceList.add(
                    VoiceMultipleItem(
                        VoiceMultipleItem.VoiceType.Five.value,
                        VoiceRvData(zegoStream.streamID, zegoStream)
                    )
                )
            }
        }
        horVoiceAdapter?.notifyDataSetChanged()
        allVoiceAdapter?.notifyDataSetChanged()
        updateVoiceManager()
    }

    private fun updateVoiceManager() {
        // Exactly two voice entries get a 240dp-wide grid; any other count fills the parent width.
        if (allVoiceList.size == 2) {
            val layoutParams = mBinding.rvAllVoice.layoutParams
            layoutParams.width = SizeUtils.dp2px(240f)
            mBinding.rvAllVoice.layoutParams = layoutParams
        } else {
            val layoutParams = mBinding.rvAllVoice.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.rvAllVoice.layoutParams = layoutParams
        }
        // Columns by count: 1 gives 1, 2 gives 2, 3 to 6 give 3, and 0 or 7 and more give 5.
        // Example: 4 entries lay out as a row of 3 and a row of 1.
        when (allVoiceList.size) {
            1 -> {
                allVoiceManager!!.spanCount = 1
            }

            2 -> {
                allVoiceManager!!.spanCount = 2
            }

            3 -> {
                allVoiceManager!!.spanCount = 3
            }

            4, 5, 6 -> {
                allVoiceManager!!.spanCount = 3
            }

            else -> {
                allVoiceManager!!.spanCount = 5
            }
        }
        // With no video tiles the grid is shown; once any tile exists, the horizontal list is
        // shown instead.
        if (mBinding.videoViewGroup.childCount == 0) {
            mBinding.rvAllVoice.visibility = View.VISIBLE
            mBinding.RvHorVoice.visibility = View.GONE
        } else {
            mBinding.rvAllVoice.visibility = View.GONE
            mBinding.RvHorVoice.visibility = View.VISIBLE
        }
    }

    /**[RoleType.VIEWER] -> 隐藏麦克风、视频、切换摄像头控件，显示上麦申请按钮，隐藏申请数量显示控件
     * [RoleType.HOST] -> 显示麦克风、视频、切换摄像头控件，隐藏上麦申请按钮，有申请时显示申请数量显示控件
     * [RoleType.ANCHOR] -> 显示麦克风、视频、切换摄像头控件，显示上麦按钮，有申请时显示申请数量显示控件
     */
    private fun setRoleVisibility() {
        if (mRoleType == RoleType.HOST) {
            mBinding.btnMic.visibility = View.VISIBLE
            mBinding.ivMuteVideo.visibility = View.VISIBLE
            mBinding.btnSwitch.visibility = View.VISIBLE

            mBinding.ivApplyMic.visibility = View.GONE
            // The apply timer text is hidden in every role.
            mBinding.tvApplyMicTime.visibility = View.GONE
            mBinding.ivPay.visibility = View.VISIBLE
            mBinding.ivInteraction.visibility = View.VISIBLE
            if (applyViewer.size == 0) {
                mBinding.tvApplyCount.visibility = View.GONE
            } else {
                mBinding.tvApplyCount.visibility = View.VISIBLE
            }
        } else if (mRoleType == RoleType.VIEWER) {

            mBinding.btnMic.visibility = View.GONE
            mBinding.ivMuteVideo.visibility = View.GONE
            mBinding.btnSwitch.visibility = View.GONE

            mBinding.tvApplyCount.visibility = View.GONE
            mBinding.ivApplyMic.visibility = View.VISIBLE
            mBinding.tvApplyMicTime.visibility = View.GONE
            mBinding.ivPay.visibility = View.GONE
            mBinding.ivInteraction.visibility = View.GONE
        } else {
            mBinding.btnMic.visibility = View.VISIBLE
            mBinding.ivMuteVideo.visibility = View.VISIBLE
            mBinding.btnSwitch.visibility = View.VISIBLE

            mBinding.ivApplyMic.visibility = View.VISIBLE
            mBinding.tvApplyMicTime.visibility = View.GONE
            mBinding.ivPay.visibility = View.GONE
            mBinding.ivInteraction.visibility = View.VISIBLE

            if (applyViewer.size == 0) {
                mBinding.tvApplyCount.visibility = View.GONE
            } else {
                mBinding.tvApplyCount.visibility = View.VISIBLE
            }
        }
    }

    private fun showGiftsDialog() {
        val dialog = PartyGiftDialog()
        // Each selection builds a new handler bound to this screen and invokes it with the gift,
        // amount and target stream. Regular and wallet gifts use separate handlers.
        dialog.selectGift { giftData, amount, stream ->
            GiftSendHandler(this)(giftData, amount, stream)
        }
        dialog.selectWalletGift { giftData, amount, stream ->
            WalletGiftSendHandler(this)(giftData, amount, stream)
        }
        dialog.show(supportFragmentManager, "PartyGiftDialog")
    }

    fun setOnMicType(onMicType: OnMicType) {
        var result = ""
        // Any mode other than Free and Apply is labelled as Invite. The label and a chat notice
        // built from the shared format string change together.
        if (onMicType == OnMicType.Free) {
            result = String.format(getString(R.string.mic_type_update_tip), getString(R.string.mic_free))
            mBinding.tvMicType.text = getString(R.string.mic_free)
        } else if (onMicType == OnMicType.Apply) {
            result = String.format(getString(R.string.mic_type_update_tip), getString(R.string.mic_apply))
            mBinding.tvMicType.text = getString(R.string.mic_apply)
        } else {
            result = String.format(getString(R.string.mic_type_update_tip), getString(R.string.mic_invite))
            mBinding.tvMicType.text = getString(R.string.mic_invite)
        }
        chatMultipleItemAdapter.addData(ChatMultipleItem(ChatMultipleItem.ChatType.Text.value, result))
        mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
    }

    /**
     * 拿到空麦位 -1为没有空麦位
     */
    val audioEmpty: Int get() {
        // Scans the slot data in order and returns the position of the first null slot, e.g. [A,
        // null, B] gives 1. Non-audio parties, a missing adapter or missing data give -1.
        if (mPartyType == PartyType.AUDIO && audioAdapter != null) {
            val data = audioAdapter!!.data ?: return -1
            var index = 0
            for (item in data) {
                if (item == null) {
                    return index
                }
                index++
            }
        }
        return -1
    }

    //监听键盘的弹起和隐藏
    override fun onKeyboardStateChanged(isShow: Boolean, height: Int) {
        super.onKeyboardStateChanged(isShow, height)
        // While typing, the bottom toolbars and online count give way to the input bar, and the
        // chat jumps to its last line. Hiding the keyboard reverses this.
        if (isShow) {
            mBinding.rlBottomTool.visibility = View.GONE
            mBinding.llOnlineCount.visibility = View.GONE
            mBinding.rlInput.visibility = View.VISIBLE
            mBinding.bottomTool.visibility = View.GONE
            mBinding.recycleviewChat.scrollToPosition(chatMultipleItemAdapter.data.size - 1)
        } else {
            mBinding.rlBottomTool.visibility = View.VISIBLE
            mBinding.llOnlineCount.visibility = View.VISIBLE
            mBinding.rlInput.visibility = View.GONE
            mBinding.bottomTool.visibility = View.VISIBLE
        }
    }

    override fun setStatusBarColor() {
        // Status-bar icons stay light and content is drawn beneath the status bar. The keyboard
        // pans the window instead of resizing it.
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            fitsSystemWindows(false)
            keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }.init()
    }
}
