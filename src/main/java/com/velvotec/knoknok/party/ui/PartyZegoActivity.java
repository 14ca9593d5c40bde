/*
 * Runs one live video party room: after camera, microphone and storage permissions are granted it
 * loads the party from the server, logs into a Zego room, plays every stream in it, and publishes
 * the user's own camera when they are host or have been let onto the mic. The role in mRoleType
 * (HOST, VIEWER or ANCHOR) decides which controls are visible, which login role is used and which
 * server calls are made. A viewer becomes ANCHOR when a join-live request is answered with 0, and
 * goes back to VIEWER on stepping down or when the host ends the join. mPlayStream holds the
 * streams on screen, and chatList holds the chat feed built from room messages, joins, mic
 * requests and the user's own sends. SDK callbacks are registered in initView before initData logs
 * in, and finish() stops the streams, logs out and detaches the callbacks. Screen recording goes
 * through a bound RecordService fed with a MediaProjection.
 */
package com.velvotec.knoknok.party.ui;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.CamcorderProfile;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Rational;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.common.utils.SharedPreferenceUtil;
import com.velvotec.knoknok.common.utils.SysUtils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.party.adapter.ChatMultipleItemAdapter;
import com.velvotec.knoknok.party.data.ChatMultipleApplyData;
import com.velvotec.knoknok.party.data.ChatMultipleChatData;
import com.velvotec.knoknok.party.data.ChatMultipleGiftsData;
import com.velvotec.knoknok.party.data.ChatMultipleItem;
import com.velvotec.knoknok.party.data.ChatMultipleTipData;
import com.velvotec.knoknok.party.data.GiftData;
import com.velvotec.knoknok.party.data.PartyInfoData;
import com.velvotec.knoknok.party.data.RoleType;
import com.velvotec.knoknok.party.data.StreamExtraInfo;
import com.velvotec.knoknok.party.data.UserNameAvaterData;
import com.velvotec.knoknok.party.data.VideoUserData;
import com.velvotec.knoknok.party.service.RecordService;
import com.velvotec.knoknok.party.utils.SvgaUtils;
import com.velvotec.knoknok.party.utils.ZegoLiveRoomHelper;
import com.velvotec.knoknok.party.widget.VideoViewGroup;
import com.velvotec.knoknok.widget.PartyRecordView;
import com.velvotec.knoknok.widget.gift.GiftSendModel;
import com.velvotec.knoknok.widget.gift.GiftView;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoResponseCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The same instance is passed to each Zego callback setter in initView and to the sound level
 * monitor, and releaseSDKCallback sets the four room callbacks back to null, so every SDK event
 * handler below runs on this activity.
 */
public class PartyZegoActivity extends BaseActivity implements IZegoRoomCallback, IZegoLivePublisherCallback, IZegoLivePlayerCallback, IZegoIMCallback, IZegoSoundLevelCallback {

    private final String TAG = "PartyActivity";
    /**
     * Request code for the system screen-capture consent screen started from the record button;
     * onActivityResult only acts on this code together with RESULT_OK.
     */
    public static final int RECORD_REQUEST_CODE = 1000;
    @BindView(R.id.recycleview_chat)
    RecyclerView chatRecyclerView;
    @BindView(R.id.bottom_tool)
    LinearLayout bottomTool;
    @BindView(R.id.cl_owner_top)
    ConstraintLayout clOwnerTop;
    @BindView(R.id.cl_viewer_top)
    ConstraintLayout clViewerTop;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.iv_apply_mic)
    ImageView ivApplyMic;
    @BindView(R.id.tv_apply_mic_time)
    TextView tvApplyMicTime;
    @BindView(R.id.svga)
    SVGAImageView svgaImageView;
    @BindView(R.id.giftView)
    GiftView giftView;
    @BindView(R.id.iv_speed)
    ImageView ivSpeed;
    @BindView(R.id.tv_exposure)
    TextView tvExposure;
    @BindView(R.id.ll_online_count)
    LinearLayout llOnlineCount;
    @BindView(R.id.tv_online_count)
    TextView tvOnlineCount;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.rl_bottom_tool)
    RelativeLayout rlBottomTool;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.videoViewGroup)
    VideoViewGroup videoViewManage;
    @BindView(R.id.iv_record)
    PartyRecordView ivRecord;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.iv_mute_video)
    ImageView ivMuteVideo;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.iv_record_video_logo)
    ImageView ivRecordVideoLogo;
    @BindView(R.id.rl_top_tool)
    RelativeLayout rlTopTool;

    /**
     * After every addData call the code scrolls to chatList.size() - 1, which relies on the
     * adapter using chatList itself as its data list.
     */
    ChatMultipleItemAdapter chatMultipleItemAdapter;
    // 房间ID
    private int partyId;
    /**
     * Tile data for the local user; its stream ID is filled in only by startPublish, and its
     * camera flag follows the mute-video button.
     */
    private VideoUserData videoUserData;
    /**
     * Serialized to JSON as the extra info of the user's own stream; remote clients parse it back
     * into the same class in startPlayingStream to get the avatar and the camera flag.
     */
    private StreamExtraInfo streamExtraInfo;
    /**
     * Stays null until getPartyInfo succeeds, and the click handlers, stream callbacks and
     * publishing code read it without further checks.
     */
    PartyInfoData partyInfoData;
    /**
     * Runs the 15 second cooldown after a mic request; it is replaced on each new request so only
     * one timer ticks at a time.
     */
    CountDownTimer applyCountDownTimer;
    private CountDownTimer countDownTimer;
    UserCacheInfo userCache;
    /**
     * Set only when publishing reports success, and used by finish() to decide whether publishing
     * and preview must be stopped.
     */
    private boolean isJoinedLive = false;
    boolean isAllowApplyMic = true;
    /**
     * Starts as VIEWER and is changed by initData (from the server's owner flag), by an accepted
     * join-live request and by stepping down.
     */
    AtomicReference<RoleType> mRoleType = new AtomicReference<>(RoleType.VIEWER);
    // 默认切换到前置摄像头
    private boolean isFrontCam = true;
    // 是否启用麦克风
    private boolean enableMic = true;
    // 是否启用摄像头
    private boolean enableCamera = true;
    // 直播推流和拉流数据流
    private ArrayList<ZegoStreamInfo> mPlayStream = new ArrayList<>();
    /**
     * Maps a requesting user ID to the seq of their join-live request; its size drives the
     * pending-request badge, and a repeat request from the same user only replaces the seq.
     */
    private HashMap<String, Integer> applyViewer = new HashMap<>();
    ArrayList<ChatMultipleItem> chatList = new ArrayList<>();
    SvgaUtils svgaUtils;
    PartyMicTipPopup partyMicTipPopup;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private RecordService recordService;
    /**
     * Passed on by stopRecord to the screen shown after recording ends.
     */
    public static String saveVideoName;
    private ZegoSoundLevelMonitor zegoSoundLevelMonitor;

    /**
     * True while the window is in picture-in-picture; onStop checks it to end the party when the
     * small window goes away.
     */
    public static boolean isPip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Defaults to 0 when the launching intent carries no party ID.
        partyId = getIntent().getIntExtra("partyId", 0);
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        initView();
                        initData();
                    }
                });
        svgaUtils = new SvgaUtils(this, svgaImageView);
        svgaUtils.initAnimator();
    }

    @Override
    public void onKeyboardStateChanged(boolean state, int keyboardHeight) {
        super.onKeyboardStateChanged(state, keyboardHeight);
        if (state) {
            rlBottomTool.setVisibility(View.GONE);
            llOnlineCount.setVisibility(View.GONE);
            rlInput.setVisibility(View.VISIBLE);
            bottomTool.setVisibility(View.GONE);
            llRecord.setVisibility(View.GONE);
        } else {
            rlBottomTool.setVisibility(View.VISIBLE);
            llOnlineCount.setVisibility(View.VISIBLE);
            rlInput.setVisibility(View.GONE);
            bottomTool.setVisibility(View.VISIBLE);
            llRecord.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sets up the gift banner, the chat list and its click actions, the SDK user identity and
     * callbacks, the sound-level monitor and the record service binding. initData runs after this,
     * so every SDK callback is in place before loginRoom is called.
     */
    private void initView() {
        giftView.setViewCount(2);
        giftView.init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        chatRecyclerView.setLayoutManager(linearLayoutManager);
        chatMultipleItemAdapter = new ChatMultipleItemAdapter(context, chatList);
        chatMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_avatar:
                        String userId = "";
                        // Item type 1 holds chat data, 2 holds a mic request and 3 holds a gift,
                        // and each of them carries the user ID of its author.
                        if (chatList.get(position).getItemType() == 1) {
                            userId = chatList.get(position).getChatMultipleChatData().getUserId();
                        } else if (chatList.get(position).getItemType() == 2) {
                            userId = chatList.get(position).getChatMultipleApplyData().getUserId();
                        } else if (chatList.get(position).getItemType() == 3) {
                            userId = chatList.get(position).getChatMultipleGiftsData().getUserId();
                        }

                        // Tapping your own avatar opens your home page; any other avatar opens a
                        // profile dialog that can lead on to the gift dialog.
                        if (userId.equals(IMManager.getInstance().getCurrentId())) {
                            ActivityRequest.goHomePageActivity(context, Integer.parseInt(userId), false, null, false);
                        } else {
                            PartyPersonInfoDialog dialog = new PartyPersonInfoDialog();
                            Bundle b = new Bundle();
                            b.putInt("userId", Integer.valueOf(userId));
                            b.putInt("ownerUserId", partyInfoData.getOwnerUserId());
                            b.putInt("partyId", partyId);
                            dialog.setArguments(b);
                            dialog.setOnSelectListener(new PartyPersonInfoDialog.OnSelectListener() {
                                @Override
                                public void sendGift() {
                                    PartyGiftsDialog dialog = new PartyGiftsDialog();
                                    dialog.setOnSelectListener(new PartyGiftsDialog.OnSelectListener() {
                                        @Override
                                        public void click(GiftData giftData, int sendUserId, int count) {
                                            sendGifts(sendUserId, count, giftData);
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "PGD");
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "PPID");
                        }
                        break;
                    case R.id.tv_agree:
                        // Answering with 0 accepts the request, which the requester's
                        // requestJoinLive callback treats as agreement and responds to by starting
                        // to publish.
                        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().respondJoinLiveReq(chatList.get(position).getChatMultipleApplyData().getSeq(), 0);
                        // The user is removed from the pending map before the badge is recounted;
                        // an empty map hides the badge.
                        applyViewer.remove(chatList.get(position).getChatMultipleApplyData().getUserId());
                        if (applyViewer.size() == 0) {
                            tvApplyCount.setVisibility(View.GONE);
                        } else {
                            tvApplyCount.setVisibility(View.VISIBLE);
                        }
                        tvApplyCount.setText(String.format(getString(R.string.party_apply_count), applyViewer.size() + ""));
                        // The tapped request item is removed from the feed by its adapter
                        // position.
                        chatList.remove(position);
                        chatMultipleItemAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_ignore:
                        // Ignoring sends no answer through the SDK; it only clears the request
                        // locally.
                        applyViewer.remove(chatList.get(position).getChatMultipleApplyData().getUserId());
                        if (applyViewer.size() == 0) {
                            tvApplyCount.setVisibility(View.GONE);
                        } else {
                            tvApplyCount.setVisibility(View.VISIBLE);
                        }
                        tvApplyCount.setText(String.format(getString(R.string.party_apply_count), applyViewer.size() + ""));
                        chatList.remove(position);
                        chatMultipleItemAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        chatRecyclerView.setAdapter(chatMultipleItemAdapter);
        // The room notice is added as a type 4 item one second after setup.
        chatRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(4, getString(R.string.party_chat_notice));
                chatMultipleItemAdapter.addData(chatMultipleItem);
                chatRecyclerView.scrollToPosition(chatList.size() - 1);
            }
        }, 1000);

        userCache = new UserCache(context).getUserCache();
        videoUserData = new VideoUserData();
        videoUserData.setUserId(userCache.getId());
        videoUserData.setUserName(userCache.getUserName());
        videoUserData.setUserUrl(userCache.getAvatar());
        videoUserData.setEnableCamera(true);
        streamExtraInfo = new StreamExtraInfo();
        streamExtraInfo.setAvaterUrl(userCache.getAvatar());
        streamExtraInfo.setEnableCamera(true);
        UserNameAvaterData userNameAvaterData = new UserNameAvaterData(userCache.getUserName(), userCache.getAvatar());
        // The SDK user name is a JSON object holding the name and the avatar. Every userName that
        // comes back from the SDK (streams, messages, joins) is parsed with getUserNameAvaterData
        // for this reason.
        ZegoLiveRoom.setUser(userCache.getId(), new Gson().toJson(userNameAvaterData));
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(this);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoIMCallback(this);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(this);
        zegoSoundLevelMonitor = ZegoSoundLevelMonitor.getInstance();
        zegoSoundLevelMonitor.setCycle(500);
        ZegoSoundLevelMonitor.getInstance().setCallback(this);
        // Sound levels from here drive the speaking indicator on the video tiles through
        // onSoundLevelUpdate and onCaptureSoundLevelUpdate.
        ZegoSoundLevelMonitor.getInstance().start();
        // Screen capture needs API 21. On older devices the service is never bound, and onDestroy
        // then skips unbindService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent intent = new Intent(this, RecordService.class);
            bindService(intent, connection, Service.BIND_AUTO_CREATE);
        }

        // Stopping from the record view runs the same stopRecord path as tapping the record button
        // while recording.
        ivRecord.setOnSelectListener(new PartyRecordView.OnSelectListener() {
            @Override
            public void stop() {
                stopRecord();
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_input, R.id.tv_apply_count, R.id.iv_apply_mic, R.id.iv_gift, R.id.tv_send, R.id.iv_mic,
            R.id.iv_mute_video, R.id.iv_switch, R.id.iv_invite, R.id.iv_pack_up, R.id.iv_speed, R.id.ll_online_count,
            R.id.iv_viewer_close, R.id.iv_viewer_invite, R.id.iv_viewer_pack_up, R.id.ll_record})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_viewer_close:
                // Both close buttons only ask for confirmation. On confirm, viewers and anchors
                // finish at once, while the host stops publishing and is shown the end-of-party
                // dialog instead.
                AffirmQuitPartyDialog dialog = new AffirmQuitPartyDialog();
                Bundle b = new Bundle();
                b.putBoolean("isHost", isHost());
                dialog.setArguments(b);
                dialog.setOnSelectListener(new AffirmQuitPartyDialog.OnSelectListener() {
                    @Override
                    public void click() {
                        if (isViewer() || isAnchor()) {
                            finish();
                        } else {
                            stopPublishing();
                            PartyEndDialog dialog = new PartyEndDialog();
                            Bundle b = new Bundle();
                            b.putInt("partyId", partyId);
                            b.putString("emoji", partyInfoData.getEmoji());
                            dialog.setArguments(b);
                            dialog.show(getSupportFragmentManager(), "PED");
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "AQPD");
                break;
            case R.id.iv_apply_mic:
                if (partyMicTipPopup != null && partyMicTipPopup.isShowing()) {
                    partyMicTipPopup.dismiss();
                }
                // An anchor tapping this steps down: the server is told they no longer perform,
                // their stream and tile are removed and the role returns to VIEWER. A viewer
                // tapping it applies for the mic.
                if (isAnchor()) {
                    switchPerform(0);
                    stopPublishing();
                    ivApplyMic.setImageResource(R.mipmap.party_apply_mic);
                    mRoleType.set(RoleType.VIEWER);
                    setRoleVisibility();
                } else {
                    // The stream count includes the host, so with the host and five anchors on
                    // screen (6 streams) no more requests are made.
                    if (mPlayStream.size() >= 6) {
                        ToastUtils.showToast(getString(R.string.party_apply_mic_viewer_full));
                        return;
                    }
                    userApplyMic();
                }

                break;
            case R.id.tv_input:
                showKeyboard(etInput);
                break;
            case R.id.tv_apply_count:
                // Only the host can open the list of pending mic requests.
                if (mRoleType.get() == RoleType.HOST) {
                    PartyApplyDialog partyApplyDialog = new PartyApplyDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("partyId", partyId);
                    partyApplyDialog.setArguments(bundle);
                    partyApplyDialog.setOnSelectListener(new PartyApplyDialog.OnSelectListener() {
                        @Override
                        public void apply(int subSeq, int state, String userId) {
                            // The state chosen in the dialog is passed straight to the SDK, and
                            // the local pending entry and the user's request items in the feed are
                            // then dropped.
                            ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().respondJoinLiveReq(subSeq, state);
                            applyViewer.remove(userId);
                            if (applyViewer.size() == 0) {
                                tvApplyCount.setVisibility(View.GONE);
                            } else {
                                tvApplyCount.setVisibility(View.VISIBLE);
                            }
                            tvApplyCount.setText(String.format(getString(R.string.party_apply_count), applyViewer.size() + ""));
                            for (int j = 0; j < chatList.size(); j++) {
                                if (chatList.get(j).getItemType() == 2 && chatList.get(j).getChatMultipleApplyData().getUserId().equals(userId)) {
                                    chatList.remove(j);
                                }
                            }
                            chatMultipleItemAdapter.notifyDataSetChanged();
                        }
                    });
                    partyApplyDialog.show(getSupportFragmentManager(), "PAD");
                }
                break;
            case R.id.iv_speed:
                getWalletData();
                break;
            case R.id.iv_gift:
                PartyGiftsDialog partyGiftsDialog = new PartyGiftsDialog();
                partyGiftsDialog.setOnSelectListener(new PartyGiftsDialog.OnSelectListener() {
                    @Override
                    public void click(GiftData giftData, int sendUserId, int count) {
                        sendGifts(sendUserId, count, giftData);
                    }
                });
                partyGiftsDialog.show(getSupportFragmentManager(), "PGD");

                break;
            case R.id.tv_send:
                // Whitespace is trimmed first, so a message of only spaces counts as empty and is
                // rejected.
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.party_send_empty);
                    return;
                }
                // Sent as category 1, which onRecvRoomMessage treats as chat. The sender's own
                // item is added to the feed only when the send callback reports 0, and the input
                // is then cleared and the keyboard hidden.
                sendMessage(1, 1, content, new IZegoRoomMessageCallback() {
                    @Override
                    public void onSendRoomMessage(int i, String s, long l) {
                        if (i == 0) {
                            ChatMultipleChatData chatMultipleChatData = new ChatMultipleChatData();
                            chatMultipleChatData.setContent(content);
                            chatMultipleChatData.setAvatar(userCache.getAvatar());
                            chatMultipleChatData.setUserId(userCache.getId());
                            chatMultipleChatData.setNickname(userCache.getUserName());
                            ChatMultipleItem chatMultipleItem = new ChatMultipleItem(1, chatMultipleChatData);
                            chatMultipleItemAdapter.addData(chatMultipleItem);
                            chatRecyclerView.scrollToPosition(chatList.size() - 1);
                            etInput.setText("");
                            hideInputKeyboard();
                        } else {
                            ToastUtils.showToast(getString(R.string.party_send_fail));
                        }
                    }
                });


                break;
            case R.id.iv_mic:
                // Toggles microphone capture, and the icon follows the new state.
                if (enableMic) {
                    enableMic = false;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().enableMic(enableMic);
                    ivMic.setImageResource(R.mipmap.party_mic_close);
                } else {
                    enableMic = true;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().enableMic(enableMic);
                    ivMic.setImageResource(R.mipmap.party_mic);
                }
                break;
            case R.id.iv_mute_video:
                // After toggling the camera, the new flag is written into both the local tile data
                // and the stream extra info. The own tile updates right away, and other clients
                // get the change through onStreamExtraInfoUpdated.
                if (enableCamera) {
                    enableCamera = false;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().enableCamera(enableCamera);
                    ivMuteVideo.setImageResource(R.mipmap.party_video_close);
                } else {
                    enableCamera = true;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().enableCamera(enableCamera);
                    ivMuteVideo.setImageResource(R.mipmap.party_video);
                }
                streamExtraInfo.setEnableCamera(enableCamera);
                videoUserData.setEnableCamera(enableCamera);
                videoViewManage.updateExtra(videoUserData.getUserId(), (new Gson()).toJson(streamExtraInfo));
                ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().updateStreamExtraInfo((new Gson()).toJson(streamExtraInfo));
                break;
            case R.id.iv_switch:
                // Flips between front and back camera; the same flag is applied again whenever
                // startPublish runs.
                if (isFrontCam) {
                    isFrontCam = false;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setFrontCam(isFrontCam);
                } else {
                    isFrontCam = true;
                    ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setFrontCam(isFrontCam);

                }
                break;
            case R.id.iv_invite:
            case R.id.iv_viewer_invite:
                PartyInviteDialog partyInviteDialog = new PartyInviteDialog();
                Bundle inviteBundle = new Bundle();
                inviteBundle.putParcelable("data", partyInfoData);
                // 0 房主     1 观众
                inviteBundle.putInt("state", 1);
                partyInviteDialog.setArguments(inviteBundle);
                partyInviteDialog.setOnSelectListener(new PartyInviteDialog.OnSelectListener() {
                    @Override
                    public void copy() {
                        // The copied share text carries the party ID, the URL-encoded names of the
                        // current user and the owner, and the owner's avatar appended as is.
                        String share = "http://m.partyshare.example/party-share.html?id=" + partyInfoData.getPartyId() + "&username=" + Uri.encode(userCache.getUserName()) + "&fname=" + Uri.encode(partyInfoData.getOwnerUserName()) + "&favatar=" + partyInfoData.getOwnerUserAvatar();
                        SysUtils.setClipboardContent(context, share);
                        ToastUtils.showToast(R.string.copy_success);
                    }
                });
                partyInviteDialog.show(getSupportFragmentManager(), "PID");
                break;
            case R.id.iv_pack_up:
            case R.id.iv_viewer_pack_up:
                // Picture-in-picture needs API 24. On API 26 and up the window aspect ratio is set
                // first, for example 1080 wide by 2340 high gives Rational(1080, 2340). Older
                // devices get a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
                        params.setAspectRatio(new Rational(ScreenUtil.getWindowWidth(context), ScreenUtil.getRealHeight(context)));
                        //设置此PIP窗口的目标纵横比，表示为宽度除以高度的浮点值。
                        enterPictureInPictureMode(params.build());
                    }
                    enterPictureInPictureMode();
                } else {
                    ToastUtils.showToast(getString(R.string.party_not_pip_toast));
                }

                break;
            case R.id.ll_online_count:
                // The online list needs the owner ID, so the tap is ignored until party info has
                // loaded.
                if (partyInfoData == null) {
                    return;
                }
                Bundle b2 = new Bundle();
                b2.putInt("partyId", partyId);

                // Both branches pass the owner's ID; only the isHost flag differs.
                if (mRoleType.get() == RoleType.HOST) {
                    b2.putBoolean("isHost", true);
                    b2.putInt("partyUserId", partyInfoData.getOwnerUserId());
                } else {
                    b2.putBoolean("isHost", false);
                    b2.putInt("partyUserId", partyInfoData.getOwnerUserId());
                }
                ActivityRequest.goTranslucentActivity(context, 1, b2);

                break;
            case R.id.ll_record:
                // Recording is offered only to plain viewers; the host and anchors return at once.
                if (isHost() || isAnchor()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // recordService is set only once the bound service connects, so a tap before
                    // that is ignored.
                    if (recordService == null) {
                        return;
                    }
                    if (recordService.isRunning()) {
                        stopRecord();
                    } else {
                        // Starts the system consent screen; recording begins only in
                        // onActivityResult once consent is given.
                        Intent captureIntent = projectionManager.createScreenCaptureIntent();
                        startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                    }

                }
                break;
        }

    }

    /**
     * Left empty, so leaving with the Home key does nothing here; picture-in-picture starts only
     * from the pack-up buttons.
     */
    @Override
    protected void onUserLeaveHint() {

    }

    /**
     * Shows the exposure dialog with the number of exposures the user has left. A positive ID
     * returned by the dialog uses one at once through exposureParty, and anything else leads to
     * the purchase dialog.
     */
    public void speed(int count) {
        PartyExposureDialog partyExposureDialog = new PartyExposureDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        partyExposureDialog.setArguments(bundle);
        partyExposureDialog.setOnSelectListener(new PartyExposureDialog.OnSelectListener() {
            @Override
            public void click(int id) {
                if (id > 0) {
                    exposureParty();
                } else {
                    speedPay();
                }
            }
        });
        partyExposureDialog.show(getSupportFragmentManager(), "PED");
    }

    /**
     * MainActivity.payType 0 picks one purchase dialog and any other value picks the
     * billing-product dialog; in both cases a completed choice goes on to exposureParty.
     */
    public void speedPay() {
        if (MainActivity.payType == 0) {
            PartyExposurePayPlayerMaxDialog dialog = new PartyExposurePayPlayerMaxDialog();
            dialog.setOnVipSelectListener(new PartyExposurePayPlayerMaxDialog.OnVipSelectListener() {
                @Override
                public void onSelect() {
                    exposureParty();
                }
            });
            dialog.show(getSupportFragmentManager(), "OVD");
        } else {
            PartyExposurePayDialog dialog = new PartyExposurePayDialog();
            dialog.setOnVipSelectListener(new PartyExposurePayDialog.OnVipSelectListener() {
                @Override
                public void onSelect(SkuDetails skuDetails) {
                    exposureParty();
                }
            });
            dialog.show(getSupportFragmentManager(), "OVD");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(EventBusData event) {
        if (event.getType() == 6) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (event.getCount() == 0) {
                        speedPay();
                    } else {
                        speed(event.getCount());
                    }
                }
            }, 500);
        }
    }

    /**
     * Fetches the wallet to read the remaining exposures. 0 goes straight to purchase, more opens
     * the exposure dialog, a non-200 code shows the server message, and a network error only hides
     * the loading dialog.
     */
    public void getWalletData() {
        showLoadingDialog();

        RetrofitSingleton.getInstance().getsApiService().getUserWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getCode() == 200) {
                        if (result.getData().getExposure() == 0) {
                            speedPay();
                        } else {
                            speed(result.getData().getExposure());
                        }

                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> dismissLoading());
    }

    /**
     * sendUserId is used as an index into mPlayStream, not as a user ID. For example, 0 picks the
     * user's own stream once publishing has succeeded. An index outside the list, or a null entry,
     * ends the call before any request is made.
     */
    public void sendGifts(int sendUserId, int count, GiftData giftData) {
        showLoadingDialog();
        if (sendUserId < mPlayStream.size()) {
            if (mPlayStream.get(sendUserId) == null) {
                return;
            }
        } else {
            return;
        }

        // The receiver's numeric ID comes from the stream's userID, and their display name from
        // the JSON in its userName.
        int toUserId = Integer.parseInt(mPlayStream.get(sendUserId).userID);
        UserNameAvaterData userNameAvaterData = getUserNameAvaterData(mPlayStream.get(sendUserId).userName);
        RetrofitSingleton.getInstance().getsApiService().sendGifts(partyId, toUserId, count, giftData.getGiftId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(result -> {
                    dismissLoading();
                    // A gift counts as sent only when the code is 200 and the data is true. Any
                    // other code except 4301 shows the server message.
                    if (result.getCode() == 200 && result.getData()) {

                        ChatMultipleGiftsData chatMultipleGiftsData = new ChatMultipleGiftsData();
                        chatMultipleGiftsData.setCount(count);
                        chatMultipleGiftsData.setToNickname(userNameAvaterData.getName());
                        chatMultipleGiftsData.setGiftData(giftData);
                        chatMultipleGiftsData.setAvatar(userCache.getAvatar());
                        chatMultipleGiftsData.setUserId(userCache.getId());
                        chatMultipleGiftsData.setNickname(userCache.getUserName());
                        // The gift is broadcast as category 4 with the gift data as JSON, and
                        // receivers parse the same class in onRecvRoomMessage. The local banner,
                        // the optional SVGA animation and the chat item are shown from the send
                        // callback.
                        sendMessage(1, 4, new Gson().toJson(chatMultipleGiftsData), new IZegoRoomMessageCallback() {

                            @Override
                            public void onSendRoomMessage(int errorCode, String roomID, long messageID) {
                                GiftSendModel model = new GiftSendModel(count);
                                model.setGiftName(giftData.getName());
                                model.setGiftUrl(giftData.getIcon());
                                model.setNickname(userCache.getUserName());
                                model.setUserAvatarRes(userCache.getAvatar());
                                giftView.addGift(model);
                                if (!TextUtils.isEmpty(giftData.getGif())) {
                                    svgaUtils.startAnimator(giftData.getGif());
                                }
                                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(3, chatMultipleGiftsData);
                                chatMultipleItemAdapter.addData(chatMultipleItem);
                                chatRecyclerView.scrollToPosition(chatList.size() - 1);
                            }
                        });

                    } else if (result.getCode() != 4301) {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                });
    }

    /**
     * Thin wrapper over sendRoomMessage. Category 1 is used for chat and 4 for gifts, and
     * onRecvRoomMessage reads back only those two.
     */
    public void sendMessage(final int priority, final int category, final String message, final IZegoRoomMessageCallback
            callback) {
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().sendRoomMessage(priority, category, message, callback);
    }

    /**
     * First registers the request with the server and, only on code 200, asks the host through the
     * SDK. A response of 0 reports performing to the server and, if the user is still a viewer,
     * makes them an anchor and starts publishing. A 15 second cooldown starts at the same time.
     */
    private void userApplyMic() {
        RetrofitSingleton.getInstance().getsApiService().applyPerform(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                })
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        ToastUtils.showToast(getString(R.string.party_apply_mic_success));
                        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().requestJoinLive(new IZegoResponseCallback() {
                            @Override
                            public void onResponse(int result, String fromUserId, String fromUserName) {
                                Logger.e(result + "@@" + fromUserId + "@@" + fromUserName);
                                if (result == 0) {
                                    ToastUtils.showToast(getString(R.string.party_apply_mic_agree));
                                    switchPerform(1);
                                    if (mRoleType.get() == RoleType.VIEWER) {
                                        mRoleType.set(RoleType.ANCHOR);
                                        ivApplyMic.setImageResource(R.mipmap.party_apply_down_mic);
                                        setRoleVisibility();
                                        startPublish();
                                    }
                                } else {
                                    ToastUtils.showToast(getString(R.string.party_apply_mic_refuse));
                                }
                            }
                        });
                        if (applyCountDownTimer != null) {
                            applyCountDownTimer.cancel();
                            applyCountDownTimer = null;
                        }
                        // Ticks once a second for 15 seconds, so the label counts down from about
                        // 15s toward 1s while the apply button is hidden.
                        applyCountDownTimer = new CountDownTimer(15000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick rechecks the role. If the user became an anchor
                                // meanwhile, the timer cancels itself and shows the button again,
                                // now as the step-down icon. For a host both views stay hidden.
                                if (isViewer()) {
                                    tvApplyMicTime.setVisibility(View.VISIBLE);
                                    ivApplyMic.setVisibility(View.GONE);
                                    tvApplyMicTime.setText((millisUntilFinished / 1000) + "s");
                                    isAllowApplyMic = false;
                                } else if (isAnchor()) {
                                    applyCountDownTimer.cancel();
                                    tvApplyMicTime.setVisibility(View.GONE);
                                    ivApplyMic.setVisibility(View.VISIBLE);
                                } else {
                                    tvApplyMicTime.setVisibility(View.GONE);
                                    ivApplyMic.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // When the cooldown ends a viewer gets the apply button back; any
                                // other role sees neither view.
                                if (isViewer()) {
                                    isAllowApplyMic = true;
                                    tvApplyMicTime.setVisibility(View.GONE);
                                    ivApplyMic.setVisibility(View.VISIBLE);
                                } else {
                                    tvApplyMicTime.setVisibility(View.GONE);
                                    ivApplyMic.setVisibility(View.GONE);
                                }
                            }
                        };
                        applyCountDownTimer.start();
                    }

                });
    }

    /**
     * Loads the party and sets the role from its owner flag. The owner gets the invite dialog, and
     * a viewer gets a mic tip item after 2 seconds. Login to the room and the role layout follow
     * only this success path. Code 4400, any other code, and a network error all close the
     * activity.
     */
    private void initData() {
        RetrofitSingleton.getInstance().getsApiService().getPartyInfo(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                })
                .subscribe(result -> {
                    if (result.code == 200) {
                        partyInfoData = result.getData();
                        // IsOwner 0 房客   1 房主
                        if (result.getData().getIsOwner() == 1) {
                            mRoleType.set(RoleType.HOST);
                            PartyInviteDialog partyInviteDialog = new PartyInviteDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", partyInfoData);
                            // 0 房主     1 观众
                            bundle.putInt("state", 0);
                            partyInviteDialog.setArguments(bundle);
                            partyInviteDialog.setOnSelectListener(new PartyInviteDialog.OnSelectListener() {
                                @Override
                                public void copy() {
                                    String share = "http://m.partyshare.example/party-share.html?id=" + partyInfoData.getPartyId() + "&username=" + Uri.encode(userCache.getUserName()) + "&fname=" + Uri.encode(partyInfoData.getOwnerUserName()) + "&favatar=" + partyInfoData.getOwnerUserAvatar();
                                    SysUtils.setClipboardContent(context, share);
                                    ToastUtils.showToast(R.string.copy_success);
                                }
                            });
                            partyInviteDialog.show(getSupportFragmentManager(), "PID");
                        } else {
                            mRoleType.set(RoleType.VIEWER);
                            chatRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ChatMultipleTipData chatMultipleChatData = new ChatMultipleTipData(R.mipmap.mic_tip, getString(R.string.party_chat_mic_tip));
                                    ChatMultipleItem chatMultipleItem = new ChatMultipleItem(5, chatMultipleChatData);
                                    chatMultipleItemAdapter.addData(chatMultipleItem);
                                    chatRecyclerView.scrollToPosition(chatList.size() - 1);
                                    // The tip popup shows until it has been dismissed once,
                                    // because dismissing it stores isShowMicTip as true.
                                    if (!SharedPreferenceUtil.getInstance().getBoolean("isShowMicTip", false)) {
                                        partyMicTipPopup = new PartyMicTipPopup(context);
                                        int y = ScreenUtil.dip2px(context, 50);
                                        int[] parent = new int[2];
                                        ivApplyMic.getLocationOnScreen(parent);
                                        // Places the popup 12 dp to the left of and 50 dp above
                                        // the apply button's top-left corner on screen.
                                        partyMicTipPopup.showAtLocation(ivApplyMic, Gravity.NO_GRAVITY, parent[0] - ScreenUtil.dip2px(context, 12), parent[1] - y);
                                        partyMicTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                SharedPreferenceUtil.getInstance().putBoolean("isShowMicTip", true);
                                            }
                                        });
                                    }
                                }
                            }, 2000);

                        }
                        // Must run after the role is set, because joinRtcRoom picks the login role
                        // with isHost() and publishes at login only for HOST.
                        joinRtcRoom();
                        setRoleVisibility();
                    } else if (result.code == 4400) {
                        ToastUtils.showToast(getString(R.string.party_close_taost));
                        finish();
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                        finish();
                    }
                }, throwable -> finish());
    }

    /**
     * Tells the server whether the user is performing on the mic: 1 when they become an anchor and
     * 0 when they leave the mic. The result is ignored.
     */
    final void switchPerform(int isPerform) {
        RetrofitSingleton.getInstance().getsApiService().switchPerform(partyId, isPerform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * Spends an exposure on the server. On 200 it shows a 5 minute countdown that replaces any
     * earlier one, and the label is hidden when it ends.
     */
    private void exposureParty() {
        showLoadingDialog();
        RetrofitSingleton.getInstance().getsApiService().exposureParty(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(result -> {
                    dismissLoading();
                    if (result.getCode() == 200) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (tvExposure.getVisibility() == View.GONE) {
                                    tvExposure.setVisibility(View.VISIBLE);
                                }
                                // Minutes and seconds are printed without padding, so 183000 ms
                                // left gives 183 seconds, shown as "3:3".
                                tvExposure.setText(String.format(getString(R.string.party_exposureing), "" + (millisUntilFinished / 1000 / 60) + ":" + (millisUntilFinished / 1000 % 60)));
                            }

                            @Override
                            public void onFinish() {
                                tvExposure.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();

                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                });
    }

    /**
     * Tells the server a non-host has entered; it is called after a successful room login, and the
     * result is ignored.
     */
    private void joinParty() {
        RetrofitSingleton.getInstance().getsApiService().joinParty(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * Tells the server a non-host has left; the result is ignored.
     */
    private void quitParty() {
        RetrofitSingleton.getInstance().getsApiService().quitParty(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * Stores the SDK seq of a join-live request together with the requester's ID on the server;
     * the result is ignored.
     */
    private void saveZegoSeq(int seq, int userId) {
        RetrofitSingleton.getInstance().getsApiService().saveZegoSeq(partyId, seq, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * HOST gets the owner top bar, the exposure button and the request badge when requests are
     * pending. VIEWER gets the viewer top bar and the apply button. ANCHOR gets the owner top bar,
     * the apply button (shown as the step-down icon) and the badge by the same rule.
     */
    final void setRoleVisibility() {
        if (mRoleType.get() == RoleType.HOST) {
            clViewerTop.setVisibility(View.GONE);
            clOwnerTop.setVisibility(View.VISIBLE);
            ivApplyMic.setVisibility(View.GONE);
            tvApplyMicTime.setVisibility(View.GONE);
            ivSpeed.setVisibility(View.VISIBLE);
            if (applyViewer.size() == 0) {
                tvApplyCount.setVisibility(View.GONE);
            } else {
                tvApplyCount.setVisibility(View.VISIBLE);
            }
        } else if (mRoleType.get() == RoleType.VIEWER) {
            clViewerTop.setVisibility(View.VISIBLE);
            clOwnerTop.setVisibility(View.GONE);
            tvApplyCount.setVisibility(View.GONE);
            ivApplyMic.setVisibility(View.VISIBLE);
            tvApplyMicTime.setVisibility(View.GONE);
            ivSpeed.setVisibility(View.GONE);
        } else {
            clViewerTop.setVisibility(View.GONE);
            clOwnerTop.setVisibility(View.VISIBLE);
            ivApplyMic.setVisibility(View.VISIBLE);
            tvApplyMicTime.setVisibility(View.GONE);
            ivSpeed.setVisibility(View.GONE);
            if (applyViewer.size() == 0) {
                tvApplyCount.setVisibility(View.GONE);
            } else {
                tvApplyCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public void joinRtcRoom() {
        // The room is configured before loginRoom, and the party ID in text form is the room ID
        // that the room callbacks compare against.
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setRoomConfig(true, true);
        // 角色：1 主播，2 观众
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().loginRoom(String.valueOf(partyId),
                isHost() ? 1 : 2, new IZegoLoginCompletionCallback() {
                    @Override
                    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                        if (errorCode == 0) {
                            // 登录房间成功
                            if (mRoleType.get() == RoleType.HOST) {
                                // 直播推流
                                startPublish();
                            }
                            // 直播拉流
                            for (int i = 0; i < zegoStreamInfos.length; i++) {
                                // Streams already in the room are played and recorded in
                                // mPlayStream in the order the SDK lists them.
                                startPlayingStream(zegoStreamInfos[i]);
                                mPlayStream.add(zegoStreamInfos[i]);
                            }

                            // Only non-hosts report joining to the server, which matches finish()
                            // calling quitParty only for non-hosts.
                            if (!isHost()) {
                                joinParty();
                            }
                        } else {
                            // 登录房间失败
                            Logger.e("登录房间失败 " + errorCode);
                        }
                    }
                });

    }

    /**
     * Builds the stream ID as "<partyId>_<userId>", for example party 12 and user 345 give
     * "12_345". The own tile is added first so getSurfaceView can return its TextureView for the
     * preview. The own stream reaches mPlayStream only when onPublishStateUpdate reports success.
     */
    public void startPublish() {
        videoUserData.setStreamID(partyInfoData.getPartyId() + "_" + userCache.getId());
        videoViewManage.addUserVideoView(videoUserData, partyInfoData.getOwnerUserId());
        String extra = (new Gson()).toJson(streamExtraInfo);
        TextureView textureView = videoViewManage.getSurfaceView(videoUserData.getUserId());
        // 设置全局前摄或后摄
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setFrontCam(isFrontCam);
        //开启摄像头
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().enableCamera(true);
        //设置预览显示view
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setPreviewView(textureView);
        //设置预览view的显示模式
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setPreviewViewMode(1);
        //开启预览
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().startPreview();
        //开启推流
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().startPublishing(partyInfoData.getPartyId() + "_" + userCache.getId(), userCache.getUserName(), 0, extra);
    }

    /**
     * Reads the avatar and the camera flag from the stream's extra info JSON. The tile is added
     * before playback so that its surface exists, and callers add the stream to mPlayStream
     * themselves.
     */
    public void startPlayingStream(ZegoStreamInfo streamInfo) {
        Logger.e(streamInfo.extraInfo);
        StreamExtraInfo streamExtraInfo = new Gson().fromJson(streamInfo.extraInfo, StreamExtraInfo.class);
        VideoUserData videoUserData = new VideoUserData();
        videoUserData.setUserId(streamInfo.userID);
        videoUserData.setStreamID(streamInfo.streamID);
        videoUserData.setUserName(streamInfo.userName);
        videoUserData.setUserUrl(streamExtraInfo.getAvaterUrl());
        videoUserData.setEnableCamera(streamExtraInfo.isEnableCamera());
        videoViewManage.addUserVideoView(videoUserData, partyInfoData.getOwnerUserId());
        // 播放直播流
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().startPlayingStream(streamInfo.streamID, videoViewManage.getSurfaceView(videoUserData.getUserId()));
        // 设置view模式
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setViewMode(1, streamInfo.streamID);
    }

    /**
     * Stops sending and the camera preview, removes the own tile, and drops the first mPlayStream
     * entry whose userID equals the current IM user.
     */
    public void stopPublishing() {
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().stopPublishing();
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().stopPreview();
        videoViewManage.delUserVideoView(userCache.getId());
        for (int i = 0; i < mPlayStream.size(); i++) {
            if (mPlayStream.get(i).userID.equals(IMManager.getInstance().getCurrentId())) {
                mPlayStream.remove(i);
                break;
            }
        }
    }

    /**
     * Stops one remote stream, removes its user's tile, and drops the first mPlayStream entry with
     * the same stream ID.
     */
    public void stopPlayingStream(ZegoStreamInfo streamInfo) {
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().stopPlayingStream(streamInfo.streamID);
        videoViewManage.delUserVideoView(streamInfo.userID);
        for (int i = 0; i < mPlayStream.size(); i++) {
            if (mPlayStream.get(i).streamID.equals(streamInfo.streamID)) {
                mPlayStream.remove(i);
                break;
            }
        }
    }

    public void stopAllPlayingStream() {
        // stopPlayingStream removes entries from mPlayStream, so iterate over a copy
        for (ZegoStreamInfo streamInfo : new ArrayList<>(mPlayStream)) {
            stopPlayingStream(streamInfo);
        }
    }

    /**
     * Returns the live list itself, so changes made by a caller change what this activity tracks.
     */
    public ArrayList<ZegoStreamInfo> getPlayStream() {
        Logger.e(mPlayStream.size() + "@@@");
        return mPlayStream;
    }

    @Override
    public void finish() {
        super.finish();
        if (isAnchor()) {
            switchPerform(0);
        }
        // 停止拉流
        if (mPlayStream.size() > 0) {
            stopAllPlayingStream();
        }
        mPlayStream.clear();
        // 停止推流
        if (isJoinedLive) {
            ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().stopPublishing();
            // 关闭前置预览
            ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().stopPreview();
            isJoinedLive = false;
        }
        if (!isHost()) {
            quitParty();
        }
        if (isAnchor()) {
            switchPerform(0);
        }
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().logoutRoom();
        ZegoSoundLevelMonitor.getInstance().stop();
        releaseSDKCallback();
        isPip = false;
    }

    @Override
    protected void onResume() {
        enableKeyboardStateListener(true);
        super.onResume();

        PartyPipView.hideFloatBox();
        Logger.e("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isPip) {
            if (isViewer() || isAnchor()) {
                finish();
            } else {
                finish();
                closeParty();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (projectionManager != null) {
            unbindService(connection);
        }
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isPip = false;
        super.onDestroy();
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN).init();
    }

    final boolean isViewer() {
        return mRoleType.get() == RoleType.VIEWER;
    }

    private boolean isHost() {
        return mRoleType.get() == RoleType.HOST;
    }

    final boolean isAnchor() {
        return mRoleType.get() == RoleType.ANCHOR;
    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomId) {
        if (!roomId.equals(String.valueOf(partyId))) {
            return;
        }
        for (int i = 0; i < listStream.length; i++) {
            // 新增流
            if (type == 2001) {
                // 拉流
                startPlayingStream(listStream[i]);
                mPlayStream.add(listStream[i]);
                // 删除流
            } else if (type == 2002) {
                // 停止拉流
                stopPlayingStream(listStream[i]);
                if (listStream[i].userID.equals(String.valueOf(partyInfoData.getOwnerUserId()))) {
                    ToastUtils.showToast(getString(R.string.party_close_taost));
                    if (!isHost()) {
                        quitParty();
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomId) {
        if (roomId.equals(String.valueOf(partyId))) {
            for (int i = 0; i < listStream.length; i++) {
                videoViewManage.updateExtra(listStream[i].userID, listStream[i].extraInfo);
            }
        }
    }

    @Override
    public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
        if (stateCode == 0) {
            ZegoStreamInfo zegoStreamInfo = new ZegoStreamInfo();
            zegoStreamInfo.streamID = streamID;
            zegoStreamInfo.userID = userCache.getId();
            UserNameAvaterData userNameAvaterData = new UserNameAvaterData(userCache.getUserName(), userCache.getAvatar());
            zegoStreamInfo.userName = (new Gson()).toJson(userNameAvaterData);
            mPlayStream.add(0, zegoStreamInfo);
            isJoinedLive = true;
        }
    }

    @Override
    public void onJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {
        Logger.e(seq + "收到观众的连麦请求");
        saveZegoSeq(seq, Integer.parseInt(fromUserId));
        applyViewer.put(fromUserId, seq);
        if (applyViewer.size() == 0) {
            tvApplyCount.setVisibility(View.GONE);
        } else {
            tvApplyCount.setVisibility(View.VISIBLE);
        }
        tvApplyCount.setText(String.format(getString(R.string.party_apply_count), applyViewer.size() + ""));
        UserNameAvaterData userNameAvaterData = getUserNameAvaterData(fromUserName);
        ChatMultipleApplyData chatMultipleChatData = new ChatMultipleApplyData();
        chatMultipleChatData.setSeq(seq);
        chatMultipleChatData.setAvatar(userNameAvaterData.getAvatar());
        chatMultipleChatData.setUserId(fromUserId);
        chatMultipleChatData.setNickname(userNameAvaterData.getName());
        ChatMultipleItem chatMultipleItem = new ChatMultipleItem(2, chatMultipleChatData);
        chatMultipleItemAdapter.addData(chatMultipleItem);
        chatRecyclerView.scrollToPosition(chatList.size() - 1);
    }

    @Override
    public void onPlayStateUpdate(int stateCode, String streamID) {
        Logger.e("拉流" + stateCode + "@@" + streamID);
    }

    @Override
    public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId) {
        Logger.e("收到主播端的邀请连麦请求");
    }

    @Override
    public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId) {
        Logger.e("连麦观众收到主播的结束连麦信令");
        if (!isAnchor()) return;
        ToastUtils.showToast(getString(R.string.party_end_action));
        switchPerform(0);
        stopPublishing();
        ivApplyMic.setImageResource(R.mipmap.party_apply_mic);
        mRoleType.set(RoleType.VIEWER);
        setRoleVisibility();
    }

    @Override
    public void onUserUpdate(ZegoUserState[] go, int type) {
        for (int i = 0; i < go.length; i++) {
            // 用户新加入
            if (go[i].updateFlag == 1) {
                if (go[i].userID.equals("" + partyInfoData.getOwnerUserId())) continue;
                UserNameAvaterData userNameAvaterData = getUserNameAvaterData(go[i].userName);
                ChatMultipleChatData chatMultipleChatData = new ChatMultipleChatData();
                chatMultipleChatData.setContent(getString(R.string.party_join_room_chat));
                chatMultipleChatData.setAvatar(userNameAvaterData.getAvatar());
                chatMultipleChatData.setUserId(go[i].userID);
                chatMultipleChatData.setNickname(userNameAvaterData.getName());
                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(1, chatMultipleChatData);
                chatMultipleItemAdapter.addData(chatMultipleItem);
                chatRecyclerView.scrollToPosition(chatList.size() - 1);
            }
        }
    }

    @Override
    public void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] zegoBigRoomMessages) {

    }

    @Override
    public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] roomMessages) {
        if (!roomId.equals(String.valueOf(partyId))) {
            return;
        }
        for (int i = 0; i < roomMessages.length; i++) {
            // 消息类别：4 礼物，1 聊天
            if (roomMessages[i].messageCategory == 4) {
                ZegoRoomMessage message = roomMessages[i];
                ChatMultipleGiftsData chatMultipleGiftsData = (new Gson()).fromJson(message.content, ChatMultipleGiftsData.class);
                GiftSendModel model = new GiftSendModel(chatMultipleGiftsData.getCount());
                model.setGiftName(chatMultipleGiftsData.getGiftData().getName());
                model.setGiftUrl(chatMultipleGiftsData.getGiftData().getIcon());
                model.setNickname(chatMultipleGiftsData.getNickname());
                model.setUserAvatarRes(chatMultipleGiftsData.getAvatar());
                giftView.addGift(model);
                if (!TextUtils.isEmpty(chatMultipleGiftsData.getGiftData().getGif())) {
                    svgaUtils.startAnimator(chatMultipleGiftsData.getGiftData().getGif());
                }
                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(3, chatMultipleGiftsData);
                chatMultipleItemAdapter.addData(chatMultipleItem);
            } else if (roomMessages[i].messageCategory == 1) {
                ZegoRoomMessage message = roomMessages[i];
                UserNameAvaterData userNameAvaterData = getUserNameAvaterData(message.fromUserName);
                ChatMultipleChatData chatMultipleChatData = new ChatMultipleChatData();
                chatMultipleChatData.setContent(message.content);
                chatMultipleChatData.setAvatar(userNameAvaterData.getAvatar());
                chatMultipleChatData.setUserId(message.fromUserID);
                chatMultipleChatData.setNickname(userNameAvaterData.getName());
                ChatMultipleItem chatMultipleItem = new ChatMultipleItem(1, chatMultipleChatData);
                chatMultipleItemAdapter.addData(chatMultipleItem);
                chatRecyclerView.scrollToPosition(chatList.size() - 1);
            }
        }
    }

    @Override
    public void onUpdateOnlineCount(String roomId, int count) {
        // Shows the room's online count as given by the SDK.
        tvOnlineCount.setText(count + "");
    }

    @Override
    public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {

    }

    @Override
    public void onCaptureVideoSizeChangedTo(int width, int height) {

    }

    @Override
    public void onCaptureAudioFirstFrame() {

    }

    @Override
    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo) {
        // A level above 10 marks the local capture stream's tile as speaking.
        if (soundLevelInfo.soundLevel > 10) {
            videoViewManage.speak(soundLevelInfo.streamID);
        }
    }


    @Override
    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevelInfos) {
        // The same threshold of 10 applies to each remote stream; quieter streams are left
        // unchanged.
        for (int i = 0; i < soundLevelInfos.length; i++) {
            if (soundLevelInfos[i].soundLevel > 10) {
                videoViewManage.speak(soundLevelInfos[i].streamID);
            }
        }
    }

    @Override
    public void onVideoSizeChangedTo(String streamID, int width, int height) {

    }

    @Override
    public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {

    }

    @Override
    public void onRecvCustomCommand(String fromUserId, String fromUserName, String roomId, String command) {

    }

    @Override
    public void onDisconnect(int errorCode, String roomId) {

    }

    @Override
    public void onKickOut(int reason, String roomID, String customReason) {

    }

    @Override
    public void onTempBroken(int errorCode, String roomId) {

    }

    @Override
    public void onReconnect(int errorCode, String roomId) {

    }


    /**
     * Parses the JSON user name that every client sets through ZegoLiveRoom.setUser into a name
     * and an avatar.
     */
    public static UserNameAvaterData getUserNameAvaterData(String userName) {
        UserNameAvaterData data = (new Gson()).fromJson(userName, UserNameAvaterData.class);
        return data;
    }

    /**
     * Detaches the four room, publisher, player and IM callbacks from the shared SDK instance, so
     * later SDK events no longer reach this activity.
     */
    public void releaseSDKCallback() {
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(null);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(null);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoRoomCallback(null);
        ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().setZegoIMCallback(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivRecordVideoLogo.setVisibility(View.VISIBLE);
                rlTopTool.setVisibility(View.GONE);
                llOnlineCount.setVisibility(View.GONE);
                bottomTool.setVisibility(View.GONE);
                mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                recordService.setMediaProject(mediaProjection);
                recordService.startRecord();
                ivRecord.startRecord();
            }
        }
    }

    /**
     * The service reference is set only when the binding connects, and the record button returns
     * early until then.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();

            CamcorderProfile camcorderProfile = null;
            int quality = CamcorderProfile.QUALITY_HIGH;
            // The high-quality camcorder profile supplies the recording size, passed with the
            // frame height first and the width second, along with the screen density. If no
            // profile is returned the service is left unconfigured.
            camcorderProfile = CamcorderProfile.get(quality);
            if (camcorderProfile != null) {
                recordService.setConfig(camcorderProfile.videoFrameHeight, camcorderProfile.videoFrameWidth,
                        metrics.densityDpi);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Stops the service recording, brings the toolbars back, and opens the translucent screen in
     * mode 3 with the party ID and the saved video name.
     */
    public void stopRecord() {
        recordService.stopRecord();
        ivRecordVideoLogo.setVisibility(View.GONE);
        llOnlineCount.setVisibility(View.VISIBLE);
        rlTopTool.setVisibility(View.VISIBLE);
        bottomTool.setVisibility(View.VISIBLE);
        ivRecord.stopRecord();
        Bundle b2 = new Bundle();
        b2.putInt("partyId", partyId);
        b2.putString("saveVideoName", saveVideoName);
        ActivityRequest.goTranslucentActivity(context, 3, b2);

    }

    @BindView(R.id.rl_pip)
    RelativeLayout rlPip;

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        Logger.e(isInPictureInPictureMode + "");
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

        if (isInPictureInPictureMode) {
            rlPip.setVisibility(View.GONE);
            isPip = true;
        } else {
            rlPip.setVisibility(View.VISIBLE);
            isPip = false;
        }
    }

    /**
     * Asks the server to close the party; it is used when the host's picture-in-picture window is
     * stopped. The result is ignored.
     */
    private void closeParty() {
        RetrofitSingleton.getInstance().getsApiService().closeParty(partyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                });
    }

    @Override
    public void onBackPressed() {
        AffirmQuitPartyDialog dialog = new AffirmQuitPartyDialog();
        Bundle b = new Bundle();
        b.putBoolean("isHost", isHost());
        dialog.setArguments(b);
        dialog.setOnSelectListener(new AffirmQuitPartyDialog.OnSelectListener() {
            @Override
            public void click() {
                if (isViewer() || isAnchor()) {
                    finish();
                } else {
                    stopPublishing();
                    PartyEndDialog dialog = new PartyEndDialog();
                    Bundle b = new Bundle();
                    b.putInt("partyId", partyId);
                    b.putString("emoji", partyInfoData.getEmoji());
                    dialog.setArguments(b);
                    dialog.show(getSupportFragmentManager(), "PED");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "AQPD");
    }

}
