/*
 * Runs a random voice-matching screen. Once a location result arrives, it either asks the server
 * for a match or dials a given user directly, then carries the pairing over a Rong audio call. The
 * matchType field works as a state machine: each change assigns it and then calls setViewShow,
 * which shows one panel, pauses or resumes the looping match sound, tells the server to stop
 * matching when leaving MATCHING, and refreshes the floating window if it is shown. Rong callbacks
 * move the state to success or end, and two CountDownTimers add time limits. A rewarded ad or a
 * VIP dialog restores match attempts once they run out.
 */
package com.velvotec.knoknok.match.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.listener.RongIMOnReceiveMessageListener;
import com.velvotec.knoknok.common.listener.RongOnReceiveLister;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.net.request.MatchLanguageRequestData;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.dialog.OpenVipDialog;
import com.velvotec.knoknok.dialog.OpenVipPlayerMaxDialog;
import com.velvotec.knoknok.im.message.FollowMessage;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.viewmodel.LocationViewModel;
import com.velvotec.knoknok.viewmodel.data.LocationModelData;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.callkit.RongCallProxy;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives call events as the Rong call listener and follow notifications as the message listener.
 * onCreate and initView register it with the Rong singletons, and onDestroy clears them.
 */
public class MatchVoiceActivity extends BaseActivity implements IRongCallListener, RongOnReceiveLister {
    /**
     * Ad unit shared by loadAd and createAndLoadRewardedAd.
     */
    private static final String adId = "ca-app-pub-0000000000000000/0000000000";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_match_animation)
    ImageView ivMatchAnimation;
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.matching)
    RelativeLayout matching;
    @BindView(R.id.match_no_time)
    RelativeLayout matchNoTime;
    @BindView(R.id.iv_my_avatar)
    CircleImageView ivMyAvatar;
    @BindView(R.id.iv_matching_avatar)
    CircleImageView ivMatchingAvatar;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.iv_mute)
    ImageView ivMute;
    @BindView(R.id.iv_hands_free)
    ImageView ivHandsFree;
    @BindView(R.id.ll_hangup)
    LinearLayout llHangup;
    @BindView(R.id.iv_other_avatar)
    CircleImageView ivOtherAvatar;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_follow_info)
    TextView tvFollowInfo;
    @BindView(R.id.rl_match_animation)
    RelativeLayout rlMatchAnimation;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.voice_phone)
    RelativeLayout voicePhone;
    @BindView(R.id.iv_avatar_end)
    CircleImageView ivAvatarEnd;
    @BindView(R.id.tv_name_end)
    TextView tvNameEnd;
    @BindView(R.id.tv_end_cause)
    TextView tvEndCause;
    @BindView(R.id.tv_end_describe)
    TextView tvEndDes;
    @BindView(R.id.voice_end)
    RelativeLayout voiceEnd;
    @BindView(R.id.match_failed)
    RelativeLayout matchFailed;
    @BindView(R.id.tv_no_time_residue)
    TextView tvNoTimeResidue;
    @BindView(R.id.tv_no_time_title)
    TextView tvNoTimeTitle;
    @BindView(R.id.tv_change_lang)
    TextView tvChangeLang;
    @BindView(R.id.tv_failed_continue_no_time)
    TextView tvFailedContinueNoTime;
    /**
     * One-minute match timeout. startMatch recreates it; onCallConnected and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Three-minute limit on a call between users who do not follow each other. Its onFinish closes
     * the screen; a mutual follow or a disconnect cancels it.
     */
    private CountDownTimer followCountDownTimer;
    /**
     * Current screen state. It is null until the first location result, so setViewShow shows no
     * panel before then.
     */
    MatchType matchType;
    /**
     * True when the intent carries a positive userId; the screen then dials that user instead of
     * requesting a server match.
     */
    private boolean isCallInvite;
    /**
     * Sample id returned by SoundPool.load. The voiceId > 0 checks in setViewShow and
     * onCallConnected use it to confirm the pool has a sample.
     */
    private int voiceId;
    private SoundPool soundPool;
    /**
     * Stream of the looping match sound; stays 0 until onLoadComplete plays the sample.
     */
    private int streamID;
    /**
     * 是否静音
     */
    private boolean muted = false;
    /**
     * 是否打开免提
     */
    private boolean handFree = true;
    private LocationViewModel locationViewModel;
    /**
     * True after a watched ad has credited a match attempt, so the no-time continue button starts
     * a match instead of showing another ad; a successful startMatch resets it.
     */
    private boolean isSeeAd = false;
    /**
     * Rewarded ad shown from the no-time panel; replaced with a freshly loaded instance after each
     * close.
     */
    private RewardedAd rewardedAd;
    /**
     * Latest location. startMatch reads it, so startMatch must not run before the first location
     * result.
     */
    private LocationModelData mLocationModelData;
    /**
     * Peer user id as text. It comes from the intent and is overwritten by onCallConnected; follow
     * and profile requests pass it to Integer.parseInt, so it must be numeric whenever those run.
     */
    private String targetId;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;

    /**
     * Order matters: views are bound before anything touches them, the call listener is set before
     * any call can start, and isCallInvite is computed before initViewModel because the location
     * observer reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_voice);
        ButterKnife.bind(this);
        // Routes onCallConnected and onCallDisconnected for calls started here to this activity.
        RongCallProxy.getInstance().setCallListener(this);
        targetId = getIntent().getStringExtra("userId");
        // Example: userId "42" gives a direct call to user 42; a missing extra or "0" gives a
        // server match. Integer.parseInt throws on non-numeric text.
        if (!TextUtils.isEmpty(targetId) && Integer.parseInt(targetId) > 0){
            isCallInvite = true;
        }else {
            isCallInvite = false;
        }
        initViewModel();
        initView();
        loadAd();
    }

    /**
     * Preloads the rewarded ad so the no-time continue button can show it at once; the callbacks
     * only log the result.
     */
    private void loadAd() {
        rewardedAd = new RewardedAd(this, adId);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Logger.e("successfully");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                Logger.e(errorCode + "加载广告失败");
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    //观看广告 获得匹配次数
    private void addMatchTimes() {
        // Credits one match attempt after a reward is earned. On code 200 it relabels the no-time
        // panel to "continue", writes the remaining count from the response data into the residue
        // text, and sets isSeeAd. Any other code or an error leaves the panel unchanged, so the
        // button offers another ad.
        RetrofitSingleton.getInstance().getsApiService().addMatchTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<String>>() {
                    @Override
                    public void accept(Result<String> response) throws Exception {
                        if (response.getCode() == 200) {
                            tvNoTimeTitle.setText(getString(R.string.match_times_see_video_get_one));
                            tvFailedContinueNoTime.setText(getString(R.string.match_continue));
                            tvNoTimeResidue.setText(String.format(getString(R.string.match_residue), response.getData()));
                            isSeeAd = true;
                        }
                    }
                }, throwable -> Logger.e("addMatchTimes " + throwable.getMessage()));
    }

    /**
     * Matching cannot begin until the LiveData delivers a location: every value it delivers starts
     * a new call or match attempt.
     */
    private void initViewModel() {
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        locationViewModel.getLocation().observe(this, new Observer<LocationModelData>() {
            @Override
            public void onChanged(LocationModelData locationModelData) {
                mLocationModelData = locationModelData;
                //开始匹配
                if (isCallInvite){
                    // Invite path: no server match request is made. The call result arrives
                    // through onCallConnected or onCallDisconnected.
                    matchType = MatchType.MATCHING;
                    setViewShow();
                    List<String> uidList = new ArrayList<>();
                    uidList.add(targetId);
                    RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, targetId, uidList, null, RongCallCommon.CallMediaType.AUDIO, null);
                    // Invite calls get their own end text; server matches fill this view with the
                    // remaining attempt count in startMatch.
                    tvEndDes.setText(R.string.match_end_invite_des);
                }else {
                    startMatch();
                }
            }
        });
        // Starts location lookup; the observer above kicks off matching when it reports.
        locationViewModel.StartLocation(this);
    }

    /**
     * Tells the server to stop matching, ignores the reply, and only logs errors. setViewShow,
     * onCallDisconnected and onDestroy all call it, so one session can send it several times.
     */
    final void stopMatch() {
        RetrofitSingleton.getInstance().getsApiService().stopMatch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<String>>() {
                    @Override
                    public void accept(Result<String> response) throws Exception {

                    }
                }, throwable -> Logger.e("stopMatch " + throwable.getMessage()));
    }

    /**
     * 开始匹配
     */
    private void startMatch() {
        // When location status is not 1, the request is sent with longitude and latitude of 0.
        double lng = 0;
        double lat = 0;
        if (mLocationModelData.getStatus() == 1) {
            lng = mLocationModelData.getLongitude();
            lat = mLocationModelData.getLatitude();
        }
        // The matching panel and sound appear before the request returns, so the user sees
        // progress during the network call.
        matchType = MatchType.MATCHING;
        setViewShow();
        RetrofitSingleton.getInstance().getsApiService().startMatch(lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                        // Outcomes: code 200 keeps waiting, 3003 means no attempts left, any other
                        // code or a network error shows the failed panel.
                        if (response.getCode() == 200) {
                            isSeeAd = false;
                            tvWaitTime.setText(String.format(getString(R.string.match_wait_time), response.getData().getCurrentWaitPerson(), response.getData().getCurrentMatchWaitTime()));
                            tvResidue.setText(String.format(getString(R.string.match_residue), response.getData().getCurrentMatchLimit()));
                            tvNoTimeResidue.setText(String.format(getString(R.string.match_residue), response.getData().getCurrentMatchLimit()));
                            tvEndDes.setText(String.format(getString(R.string.match_end_des), response.getData().getCurrentMatchLimit()));
                            // Each new match starts on the speaker; onCallConnected still forces
                            // the earpiece when a headset is detected.
                            handFree = true;
                            // A userId of 0 means no peer is assigned yet. The screen then waits
                            // for the peer to dial in, and onReceivedCall accepts that call while
                            // the state is MATCHING.
                            if (response.getData().getUserId() != 0) {
                                String userId = String.valueOf(response.getData().getUserId());
                                List<String> uidList = new ArrayList<>();
                                uidList.add(userId);
                                RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, userId, uidList, null, RongCallCommon.CallMediaType.AUDIO, null);
                            }
                            //一分钟匹配倒计时
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // 60,000 ms with unused 1-second ticks. onFinish runs only if
                            // onCallConnected has not cancelled the timer first.
                            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    ToastUtils.showToast(getString(R.string.match_timeout));
                                    if (ivMatchAnimation != null) {
                                        ivMatchAnimation.setVisibility(View.GONE);
                                    }
                                    matchType = MatchType.MATCH_FAILED;
                                    setViewShow();
                                    // Ends any pending call session so it cannot keep ringing
                                    // after the failed panel is shown.
                                    if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                                        RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                                    }
                                }
                            }.start();
                        } else if (response.getCode() == 3003) {
                            ToastUtils.showToast(response.getResultMsg());
                            matchType = MatchType.MATCH_NO_TIMES;
                            setViewShow();
                        } else {
                            matchType = MatchType.MATCH_FAILED;
                            setViewShow();
                            ToastUtils.showToast(response.getResultMsg());
                        }
                }, throwable -> {
                    Logger.e("startMatch " + throwable.getMessage());
                    matchType = MatchType.MATCH_FAILED;
                    setViewShow();
                });
    }

    private void initView() {
        // With no attempts left, back closes the screen. Otherwise the screen minimizes to the
        // floating window, but only if overlay permission is granted; without it the tap has no
        // visible effect apart from the permission request.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchType == MatchType.MATCH_NO_TIMES) {
                    MatchVoiceActivity.this.finish();
                } else {
                    // 如果授权了悬浮框权限，显示悬浮框，当前页面退到后台
                    if (checkDrawOverlaysPermission(true)) {
                        moveTaskToBack(true);
                        CallFloatBoxViewNew.showFB(getApplicationContext(), context, matchType);
                    }
                }
            }
        });
        // Both the waiting and the in-call "me" avatars use the cached user's avatar.
        UserCache userCache = new UserCache(context);
        ImageLoader.loadAvater(context, userCache.getUserCache().getAvatar(), ivMyAvatar);
        ImageLoader.loadAvater(context, userCache.getUserCache().getAvatar(), ivMatchingAvatar);
        Glide.with(context).load(R.drawable.voice_match).into(ivMatchAnimation);
        tvCallTime.setTypeface(Typeface.createFromAsset(context.getAssets(), "dynamic.ttf"));
        chronometer.setTypeface(Typeface.createFromAsset(context.getAssets(), "dynamic.ttf"));
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {

            }
        });
        // Starts the looping sound now; it begins once the sample finishes loading.
        playSound();
        // Incoming calls are accepted automatically, but only while MATCHING, because a
        // server-assigned peer may be the one dialing.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession callSession) {
                if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null && matchType == MatchType.MATCHING) {
                    RongCallClient.getInstance().acceptCall(callSession.getCallId());
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onCheckPermission(RongCallSession session) {
                RxPermissions rxPermissions = new RxPermissions(MatchVoiceActivity.this);
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(aBoolean -> {
                            if (aBoolean && RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                                RongCallClient.getInstance().acceptCall(session.getCallId());
                            }
                        });
            }
        });
        // Routes incoming messages to onReceived so follow notifications refresh the peer info.
        RongIMOnReceiveMessageListener.getInstance().setCallListener(this);
    }

    @OnClick({R.id.tv_minimize, R.id.ll_mute, R.id.ll_hands_free, R.id.ll_hangup,
            R.id.tv_follow, R.id.tv_end_exit, R.id.tv_end_continue, R.id.tv_failed_exit, R.id.tv_failed_continue, R.id.tv_open_vip,
            R.id.tv_failed_continue_no_time, R.id.iv_back, R.id.iv_other_avatar, R.id.tv_other_name, R.id.ll_report,
            R.id.tv_change_lang_no_time, R.id.tv_change_lang})
    @Override
    public void onClick(View view) {
        // All click handlers for the five panels share this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Shows the floating window and opens the peer's home page. This relies on targetId
            // already holding the peer set by the intent or by onCallConnected.
            case R.id.tv_other_name:
            case R.id.iv_other_avatar:
                if (checkDrawOverlaysPermission(true)) {
                    CallFloatBoxViewNew.showFB(getApplicationContext(), context, matchType);
                    ActivityRequest.goHomePageActivity(context, Integer.parseInt(targetId), false, null, false);
                }
                break;
            // The toggle reads the SDK's real speaker state rather than handFree; handFree records
            // the choice for the next connect.
            case R.id.ll_hands_free:
                if (RongCallClient.getInstance().isSpeakerphoneEnabled()) {
                    RongCallClient.getInstance().setEnableSpeakerphone(false);
                    ivHandsFree.setSelected(false);
                    handFree = false;
                } else {
                    RongCallClient.getInstance().setEnableSpeakerphone(true);
                    ivHandsFree.setSelected(true);
                    handFree = true;
                }
                break;
            // ivMute selected means muted. Example: not selected, so local audio is disabled, then
            // selecting the parent row also selects its children, so ivMute becomes selected and
            // muted becomes true.
            case R.id.ll_mute:
                RongCallClient.getInstance().setEnableLocalAudio(ivMute.isSelected());
                view.setSelected(!ivMute.isSelected());
                muted = ivMute.isSelected();
                break;
            // Opens the language picker in change mode; picking languages saves them and restarts
            // matching through saveUserMatchLanguage.
            case R.id.tv_change_lang:
            case R.id.tv_change_lang_no_time:
                ToastUtils.showToast(getString(R.string.match_cancel));
                MatchLanguageBottomDialog mlbd = new MatchLanguageBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChange", true);
                mlbd.setArguments(bundle);
                mlbd.setOnSelectListener(new MatchLanguageBottomDialog.OnSelectListener() {
                    @Override
                    public void select(ArrayList<Integer> list) {
                        saveUserMatchLanguage(list);
                    }
                });
                mlbd.show(getSupportFragmentManager(), "mlbd");
                break;
            // In the failed or no-times state there is nothing to keep running, so the screen
            // closes; otherwise it minimizes to the floating window.
            case R.id.tv_minimize://"返回"按钮标题最小化
                if (matchType == MatchType.MATCH_NO_TIMES || matchType == MatchType.MATCH_FAILED) {
                    finish();
                } else {
                    // 如果授权了悬浮框权限，显示悬浮框，当前页面退到后台
                    if (checkDrawOverlaysPermission(true)) {
                        moveTaskToBack(true);
                        CallFloatBoxViewNew.showFB(getApplicationContext(), context, matchType);
                    }
                }
                break;
            // Without an active session this does nothing; with one, the hangup leads to
            // onCallDisconnected and the end panel.
            case R.id.ll_hangup:
                if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                    RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                }
                break;
            case R.id.tv_follow:
                switchFollow();
                break;
            // Both buttons request a new server match and reuse the stored location.
            case R.id.tv_end_continue:
            case R.id.tv_failed_continue:
                startMatch();
                break;
            case R.id.tv_end_exit:
            case R.id.tv_failed_exit:
                finish();
                break;
            // Once an ad reward has been credited, the button starts matching. Otherwise it shows
            // the preloaded ad: onUserEarnedReward credits an attempt, and onRewardedAdClosed
            // sends the match call action and loads the next ad.
            case R.id.tv_failed_continue_no_time:
                if (isSeeAd) {
                    startMatch();
                    return;
                }
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                        Intent i = new Intent("com.match.action.call");
                        // SINGLE_TOP reuses the target activity when it is already on top;
                        // NEW_TASK is needed because the start may happen outside the normal
                        // activity flow.
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MatchVoiceActivity.this.startActivity(i);
                        rewardedAd = createAndLoadRewardedAd();
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        // User earned reward.
                        addMatchTimes();
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display.
                        Logger.e("User earned reward" + errorCode);
                    }
                };
                rewardedAd.show(this, adCallback, false);
                MobclickAgent.onEvent(context, "homepage_voicematch_watchads");
                break;
            // MainActivity.payType 0 picks the player-max dialog; any other value picks the
            // SKU-based dialog. Both move to the failed panel after a purchase so the user can
            // continue matching.
            case R.id.tv_open_vip:
                if (MainActivity.payType == 0) {
                    OpenVipPlayerMaxDialog openVipPlayerMaxDialog = new OpenVipPlayerMaxDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 1);
                    openVipPlayerMaxDialog.setArguments(bundle2);
                    openVipPlayerMaxDialog.setOnVipSelectListener(new OpenVipPlayerMaxDialog.OnVipSelectListener() {
                        @Override
                        public void onSelect(int viptime, String price) {
                            matchType = MatchType.MATCH_FAILED;
                            setViewShow();
                            MobclickAgent.onEvent(context, "homepage_voicematch_openvip_pay_success");
                        }
                    });
                    openVipPlayerMaxDialog.show(getSupportFragmentManager(), "OVD");
                } else {
                    OpenVipDialog openVip = new OpenVipDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 1);
                    openVip.setArguments(bundle2);
                    openVip.setOnVipSelectListener(new OpenVipDialog.OnVipSelectListener() {
                        @Override
                        public void onSelect(int viptime, SkuDetails skuDetails) {
                            matchType = MatchType.MATCH_FAILED;
                            setViewShow();
                            MobclickAgent.onEvent(context, "homepage_voicematch_openvip_pay_success");
                        }
                    });
                    openVip.show(getSupportFragmentManager(), "OVD");
                }
                MobclickAgent.onEvent(context, "homepage_voicematch_openvip");
                break;
            // Opens the report screen for the current match.
            case R.id.ll_report:
                ActivityRequest.goMatchReportActivity(context);
            default:
                break;
        }
    }

    /**
     * Only a FollowMessage is consumed here: it refreshes the follow state with isFollow true,
     * which can cancel the three-minute limit. Every other message returns false.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        if (message.getContent() instanceof FollowMessage) {
            getUserSocialInfo(true);
            return true;
        }
        return false;
    }

    /**
     * MATCH_SUCCESS is set when the call connects and MATCH_END when it disconnects. MATCH_FAILED
     * and MATCH_NO_TIMES are set by the timeout, by server replies and by the VIP dialogs.
     */
    public enum MatchType {
        /**
         * 匹配中
         */
        MATCHING,
        /**
         * 匹配失败
         */
        MATCH_FAILED,
        /**
         * 匹配成功
         */
        MATCH_SUCCESS,
        /**
         * 匹配结束
         */
        MATCH_END,
        /**
         * 匹配次数用完了
         */
        MATCH_NO_TIMES;
    }

    //切换视图
    public void setViewShow() {
        // Each state shows exactly one of the five panels. The failed, end and no-times states
        // also call stopMatch on the server. A null matchType matches no branch, so only the
        // floating-window refresh at the end runs.
        if (matchType == MatchType.MATCHING) {
            matching.setVisibility(View.VISIBLE);
            matchFailed.setVisibility(View.GONE);
            matchNoTime.setVisibility(View.GONE);
            voiceEnd.setVisibility(View.GONE);
            voicePhone.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            rlMatchAnimation.setVisibility(View.VISIBLE);
            if (soundPool != null && voiceId > 0) {
                // Resumes the looping sound paused by a previous state.
                soundPool.resume(streamID);
            }
        } else if (matchType == MatchType.MATCH_END) {
            matching.setVisibility(View.GONE);
            matchNoTime.setVisibility(View.GONE);
            matchFailed.setVisibility(View.GONE);
            voiceEnd.setVisibility(View.VISIBLE);
            voicePhone.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            if (soundPool != null && voiceId > 0) {
                soundPool.pause(streamID);
            }
            rlMatchAnimation.setVisibility(View.GONE);
            // Restores the no-time panel to its "watch video" wording, so a later out-of-attempts
            // state does not keep an earlier ad's "continue" text.
            tvNoTimeTitle.setText(getString(R.string.match_times_no_text));
            tvFailedContinueNoTime.setText(getString(R.string.match_times_button_see_video));
            stopMatch();
        } else if (matchType == MatchType.MATCH_SUCCESS) {
            matching.setVisibility(View.GONE);
            matchFailed.setVisibility(View.GONE);
            matchNoTime.setVisibility(View.GONE);
            voiceEnd.setVisibility(View.GONE);
            voicePhone.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            rlMatchAnimation.setVisibility(View.GONE);
            if (soundPool != null && voiceId > 0) {
                soundPool.pause(streamID);
            }
        } else if (matchType == MatchType.MATCH_FAILED) {
            matching.setVisibility(View.GONE);
            matchFailed.setVisibility(View.VISIBLE);
            matchNoTime.setVisibility(View.GONE);
            voiceEnd.setVisibility(View.GONE);
            voicePhone.setVisibility(View.GONE);
            // INVISIBLE keeps the toolbar's space in the layout while hiding it.
            toolbar.setVisibility(View.INVISIBLE);
            if (soundPool != null && voiceId > 0) {
                soundPool.pause(streamID);
            }
            rlMatchAnimation.setVisibility(View.VISIBLE);
            stopMatch();
        } else if (matchType == MatchType.MATCH_NO_TIMES) {
            matching.setVisibility(View.GONE);
            matchFailed.setVisibility(View.GONE);
            matchNoTime.setVisibility(View.VISIBLE);
            voiceEnd.setVisibility(View.GONE);
            voicePhone.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            if (soundPool != null && voiceId > 0) {
                soundPool.pause(streamID);
            }
            rlMatchAnimation.setVisibility(View.VISIBLE);
            UserCache userCache = new UserCache(context);
            // VIP users do not see the open-VIP button.
            if (userCache.getUserCache().getIsVip() == 1) {
                tvOpenVip.setVisibility(View.GONE);
            } else {
                tvOpenVip.setVisibility(View.VISIBLE);
            }
            stopMatch();
        }
        // While the screen is minimized, the floating window is rebuilt so it shows the new state.
        if (CallFloatBoxViewNew.isShown) {
            CallFloatBoxViewNew.hideFloatBox();
            CallFloatBoxViewNew.showFloatBoxToCall(getApplicationContext(), matchType);
        }
    }

    /**
     * 1.保存用户匹配的语言类型
     * 2.开始匹配
     */
    private void saveUserMatchLanguage(ArrayList<Integer> list) {
        // doOnError dismisses the loading dialog on failure. On success the dialog is dismissed
        // and matching restarts whatever the response code is.
        showLoadingDialog("");
        MatchLanguageRequestData data = new MatchLanguageRequestData();
        data.setList(list);
        RetrofitSingleton.getInstance().getsApiService().saveMatchLanguage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .subscribe(new Consumer<Result<String>>() {
                    @Override
                    public void accept(Result<String> response) throws Exception {
                        dismissLoadingDialog();
                        startMatch();
                    }
                }, throwable -> Logger.e("saveMatchLanguage " + throwable.getMessage()));
    }

    private void getUserSocialInfo(boolean isFollow) {
        RetrofitSingleton.getInstance().getsApiService().getUserSocialInfo(Integer.parseInt(targetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                        if (response.getCode() == 200) {
                            ImageLoader.loadAvater(context, response.getData().getPeerUserAvatar(), ivOtherAvatar);
                            ImageLoader.loadAvater(context, response.getData().getPeerUserAvatar(), ivAvatarEnd);
                            tvOtherName.setText(response.getData().getPeerUserName());
                            tvNameEnd.setText(response.getData().getPeerUserName());
                            if (response.getData().getIsAttentPeerUser() == 1 && response.getData().getPeerUserIsAttentMyself() == 1) {
                                tvFollow.setVisibility(View.GONE);
                                chronometer.setVisibility(View.VISIBLE);
                                tvCallTime.setVisibility(View.GONE);
                                // Counts elapsed time from the moment the follow became mutual,
                                // not from the connect.
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                chronometer.start();
                                tvFollowInfo.setText(getString(R.string.match_follow_together));
                                if (isFollow) {
                                    if (followCountDownTimer != null) {
                                        followCountDownTimer.cancel();
                                    }
                                }
                            } else {
                                if (response.getData().getIsAttentPeerUser() == 1 && response.getData().getPeerUserIsAttentMyself() == 0) {
                                    tvFollow.setVisibility(View.VISIBLE);
                                    tvFollow.setText(getString(R.string.match_followed));
                                    tvFollow.setEnabled(false);
                                    tvFollowInfo.setText(getString(R.string.match_no_follow));

                                } else if (response.getData().getIsAttentPeerUser() == 0 && response.getData().getPeerUserIsAttentMyself() == 1) {
                                    tvFollow.setVisibility(View.VISIBLE);
                                    tvFollow.setText(getString(R.string.match_follow));
                                    tvFollow.setEnabled(true);
                                    tvFollowInfo.setText(response.getData().getPeerUserName() + getString(R.string.match_he_follow_me));
                                } else {
                                    tvFollow.setVisibility(View.VISIBLE);
                                    tvFollow.setText(getString(R.string.match_follow));
                                    tvFollow.setEnabled(true);
                                    tvFollowInfo.setText(getString(R.string.match_no_follow));
                                }
                                chronometer.setVisibility(View.GONE);
                                tvCallTime.setVisibility(View.VISIBLE);
                                // The timer starts only on the connect-time fetch, so a follow
                                // refresh that is still not mutual does not restart the countdown.
                                if (!isFollow) {
                                    if (followCountDownTimer != null) {
                                        followCountDownTimer.cancel();
                                    }
                                    followCountDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            finish();
                                        }
                                    }.start();
                                }
                            }
                        }
                }, throwable -> Logger.e("getUserSocialInfo " + throwable.getMessage()));

    }

    @Override
    public void setStatusBarColor() {
        // Dark status bar with light icons; the keyboard always stays hidden and pans the layout.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_12)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    public void switchFollow() {
        // On code 200 with data true, it refreshes the follow state and sends a FollowMessage to
        // the peer, so the peer's screen refreshes through its own onReceived.
        showLoadingDialog();
        RetrofitSingleton.getInstance().getsApiService().switchFollow(1, Integer.parseInt(targetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .subscribe(new Consumer<Result<Boolean>>() {
                    @Override
                    public void accept(Result<Boolean> response) throws Exception {
                        dismissLoadingDialog();
                        if (response.getCode() == 200 && response.getData()) {
                            getUserSocialInfo(true);
                            FollowMessage followMessage = FollowMessage.obtain(Integer.parseInt(targetId));
                            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, followMessage);
                            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
                        }
                    }
                }, throwable -> Logger.e("switchFollow " + throwable.getMessage()));
    }

    /**
     * 播放声音
     */
    private void playSound() {
        // API 21 and later use the builder; older versions use the legacy constructor. Both allow
        // one stream on the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading is asynchronous, so playback starts in onLoadComplete rather than here.
        voiceId = soundPool.load(context, R.raw.match, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    // Status 0 means the load succeeded. The sound plays at full volume on both
                    // channels with loop -1, so it repeats until paused or stopped.
                    streamID = soundPool.play(voiceId, 1, 1, 1, -1, 1);
                    // setViewShow may have reached no-times before the stream existed, so the new
                    // stream is paused at once in that case.
                    if (matchType == MatchType.MATCH_NO_TIMES) {
                        soundPool.pause(streamID);
                    }
                }
            }
        });
    }

    /**
     * The matching panel is already showing, so the outgoing state needs no change.
     */
    @Override
    public void onCallOutgoing(RongCallSession callProfile, SurfaceView surfaceView) {

    }

    @Override
    public void onCallConnected(RongCallSession callProfile, SurfaceView surfaceView) {
        // The connect moves to the call panel, stops the timeout, records the real peer id for the
        // profile and follow requests, and starts the follow-state fetch and its three-minute
        // limit.
        if (soundPool != null && voiceId > 0) {
            soundPool.pause(streamID);
        }
        matchType = MatchType.MATCH_SUCCESS;
        setViewShow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        targetId = callProfile.getTargetId();
        getUserSocialInfo(false);
        // The mute choice carries across calls; the icon is set to match.
        RongCallClient.getInstance().setEnableLocalAudio(!muted);
        ivMute.setSelected(muted);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With a wired headset or a Bluetooth A2DP device connected, the speaker is forced off and
        // the toggle is disabled; otherwise the saved handFree choice is applied.
        if (audioManager.isWiredHeadsetOn() || BluetoothUtil.hasBluetoothA2dpConnected()) {
            handFree = false;
            RongCallClient.getInstance().setEnableSpeakerphone(false);
            ivHandsFree.setSelected(false);
            ivHandsFree.setEnabled(false);
            ivHandsFree.setClickable(false);
        } else {
            RongCallClient.getInstance().setEnableSpeakerphone(handFree);
            ivHandsFree.setSelected(handFree);
        }
        MobclickAgent.onEvent(context, "homepage_voicematch_match_success");
    }

    @Override
    public void onCallDisconnected(RongCallSession callProfile, RongCallCommon.CallDisconnectedReason reason) {
        // The end panel's setViewShow calls stopMatch again. The cause text depends on who hung
        // up. The follow timer is cancelled so it cannot close the end screen, and VoIP audio mode
        // and Bluetooth SCO are reset.
        stopMatch();
        matchType = MatchType.MATCH_END;
        setViewShow();
        if (reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
            tvEndCause.setText(getString(R.string.match_end_title));
        } else if (reason == RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP) {
            tvEndCause.setText(getString(R.string.match_end_cause_opposite));
        } else {
            tvEndCause.setText(getString(R.string.match_end_call));
        }
        if (followCountDownTimer != null) {
            followCountDownTimer.cancel();
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
        BluetoothUtil.stopBlueToothSco(this);
    }

    /**
     * This callback and the ones after it, through onAudioLevelReceive, are required by
     * IRongCallListener and do nothing here.
     */
    @Override
    public void onRemoteUserRinging(String s) {
    }

    @Override
    public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {

    }

    @Override
    public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
    }

    @Override
    public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

    }

    @Override
    public void onError(RongCallCommon.CallErrorCode callErrorCode) {
    }

    @Override
    public void onRemoteCameraDisabled(String s, boolean b) {

    }

    @Override
    public void onRemoteMicrophoneDisabled(String s, boolean b) {

    }

    @Override
    public void onNetworkSendLost(int i, int i1) {

    }

    @Override
    public void onNetworkReceiveLost(String s, int i) {

    }

    @Override
    public void onFirstRemoteVideoFrame(String s, int i, int i1) {

    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String s, String streamId, String tag) {
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
    }

    @Override
    public void onAudioLevelSend(String s) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> userIdPlusSpeaker) {

    }

    /**
     * Returns true outright below API 23 unless the device brand is Xiaomi. In every other case
     * the result comes from PermissionCheckUtil, which is also told whether to request the
     * permission.
     */
    private boolean checkDrawOverlaysPermission(boolean requestPermission) {
        if (Build.BRAND.toLowerCase().contains("xiaomi") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (PermissionCheckUtil.canDrawOverlays(this, requestPermission)) {
                return true;
            } else {
                if (requestPermission) {
                    Build.BRAND.toLowerCase().contains("xiaomi");
                }
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the sound pool, cancels the match timeout, and asks the server to stop
        // matching.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.stop(streamID);
            soundPool.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopMatch();
        // The call and message singletons hold this screen's listeners until they are cleared.
        RongCallProxy.getInstance().setCallListener(null);
        RongCallClient.setReceivedCallListener(null);
        RongIMOnReceiveMessageListener.getInstance().setCallListener(null);
    }

    @Override
    protected void onResume() {
        // Returning to the foreground removes the floating window shown while minimized.
        super.onResume();
        CallFloatBoxViewNew.hideFloatBox();
    }

    /**
     * Empty, so the system back button does nothing; the screen closes only through its own
     * buttons and the three-minute limit.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Does the same as loadAd but returns the new ad and ignores the load results; the caller
     * assigns it to the field.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this, adId);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }
}
