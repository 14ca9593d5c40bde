/*
 * Extends the chat library's conversation screen so that sending follows rules fetched per contact
 * from the server. onActivityCreated loads the local user cache, requests the contact state, and
 * registers a global send listener and a receive listener. The contact state is held in
 * userContactData, which later steps read and also change locally. Text from the input bar goes
 * through onSendToggleClick, and picked images and locations come back through onActivityResult.
 * These paths either send directly, send a greeting PokeMessage, or call chatPay first and send
 * only after the server approves. getInfoHistoryMessage adds a local InfoMessage tip of a given
 * type only when none of that type is among the newest info messages.
 */
package com.velvotec.knoknok.message.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.listener.RongIMOnReceiveMessageListener;
import com.velvotec.knoknok.common.listener.RongOnReceiveLister;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.message.GiftMessage;
import com.velvotec.knoknok.im.message.InfoMessage;
import com.velvotec.knoknok.im.message.PokeMessage;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.message.adapter.MessageListAdapterEx;
import com.velvotec.knoknok.message.data.EventInfoMessageData;
import com.velvotec.knoknok.message.data.UserContactData;
import com.velvotec.knoknok.party.data.GiftData;
import com.velvotec.knoknok.party.ui.GoldRechargeDialog;
import com.velvotec.knoknok.party.ui.GoldRechargePlayerMaxDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.callkit.RongCallKit;
import io.rong.common.RLog;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragmentEx extends ConversationFragment implements RongOnReceiveLister {
    /**
     * Used by the location button and checked in onActivityResult, which reads the extras
     * latitude, longitude, address and locuri from the result.
     */
    public static final int REQUEST_CODE_CHOOSE_LOCAL = 105;
    //消息类型
    private static final int textMessageType = 1;
    /**
     * Passed to chatPay to choose the send call after a charge succeeds. Voice is charged from the
     * send listener, which has already let the voice message go, so chatPay has no send branch for
     * voiceMessageType.
     */
    private static final int locationMessageType = 2;
    private static final int voiceMessageType = 3;
    private static final int imageMessageType = 4;
    /**
     * Request code for the image picker, which reports back to this fragment's onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 101;

    /**
     * Input bar inside the superclass layout, assigned in onCreateView. clickVoiceToggle and
     * setMessageListLast depend on it.
     */
    private RongExtension rongExtension;
    /**
     * Optional host callbacks; every use checks them for null, so leaving them unset only skips
     * forwarding.
     */
    private OnShowAnnounceListener onShowAnnounceListener;
    private OnExtensionChangeListener onExtensionChangeListener;

    /**
     * Assigned in onActivityCreated and read without null checks by the send listener, isNotPay,
     * onReceived and the network callbacks, so none of those may run before it is set.
     */
    private UserCacheInfo userCache;
    /**
     * Stays null until getUserContact receives code 200, and most send paths return early while it
     * is null. The greeting count, isInteract and isReplied are then changed locally to follow
     * events between fetches.
     */
    private UserContactData userContactData;
    private ListView listView;
    /**
     * Made visible when the contact is a friend or has interacted, when any message arrives from
     * the target, or when recent history holds a text sent by this user.
     */
    ConstraintLayout bottomTool;
    private boolean isGetInitHeight;
    /**
     * The selected state of the two call buttons is the call gate. The click handlers refuse to
     * call when a button is unselected, and getUserContact selects the buttons only when isFriend
     * is 1.
     */
    private ImageView ivCallVoice;
    private ImageView ivCallVideo;
    private ImageView ivGift;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout, so every id looked up below must exist in that
        // layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(Color.parseColor("#F5F6F7"));
        // Registers for onEditInfo events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        rongExtension = view.findViewById(R.id.rc_extension);
        // Runs on every layout pass, not only on size changes, and reports the input bar's current
        // height to the host. The listener is never removed.
        rongExtension.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (onExtensionChangeListener != null) {
                            onExtensionChangeListener.onExtensionHeightChange(rongExtension.getHeight());
                        }
                    }
                });
        rongExtension.getInputEditText().setHint(R.string.what_your_mind);
        // Two-step lookup: first the message list container, then the ListView inside it that
        // setMessageListLast scrolls.
        listView = findViewById(findViewById(view, R.id.rc_layout_msg_list), R.id.rc_list);

        initView(view);
        return view;
    }

    private void initView(View view) {
        bottomTool = view.findViewById(R.id.bottom_tool);
        ImageView ivVoice = view.findViewById(R.id.iv_voice);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ivGift = view.findViewById(R.id.iv_gift);
        ImageView ivLocal = view.findViewById(R.id.iv_local);
        ivCallVoice = view.findViewById(R.id.iv_call_voice);
        ivCallVideo = view.findViewById(R.id.iv_call_video);

        // Selecting a gift goes to sendGreetingGift with the gift and quantity. The dialog's type
        // argument is not passed on.
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatGiftsDialog dailog = new ChatGiftsDialog();
                dailog.setOnSelectListener(new ChatGiftsDialog.OnSelectListener() {
                    @Override
                    public void click(GiftData data, int type, int number) {
                        sendGreetingGift(data,number);
                    }
                });
                dailog.show(getParentFragmentManager(), "CGD");
            }
        });

        //点击相册
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RxPermissions emits true only when all three permissions are granted. The picker
                // then allows one image and can also take a photo through the given file provider
                // authority. Matisse.from(this) routes the result to this fragment with
                // REQUEST_CODE_CHOOSE_IMAGE.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                Matisse.from(ConversationFragmentEx.this)
                                        .choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(false, "com.velvotec.knoknok.fileprovider"))
                                        .forResult(REQUEST_CODE_CHOOSE_IMAGE);
                            } else {
                                ToastUtils.showToast(R.string.toast_set_permission);
                            }
                        });
            }
        });
        ivLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission result arrives later in the subscriber, while the two analytics
                // events below are logged on every click, whether or not permission is granted.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
                    if (b) {
                        // Started from the fragment so the result returns to this onActivityResult
                        // under REQUEST_CODE_CHOOSE_LOCAL.
                        startActivityForResult(new Intent(getActivity(), BaiDuLocationActivity.class), REQUEST_CODE_CHOOSE_LOCAL);
                    } else {
                        ToastUtils.showToast(getString(R.string.toast_set_location_permission));
                    }
                });

                FirebaseUtil.analyticsData(getActivity(), "meaasge_chat_location", "聊天页面发送位置按钮");
                MobclickAgent.onEvent(getActivity(), "meaasge_chat_location");

            }
        });
        ivCallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unselected button means the contact is not a friend, so a hint is shown
                // instead of a call.
                if(!ivCallVideo.isSelected()){
                    ToastUtils.showToast(getString(R.string.follow_video_calls));
                    return;
                }
                RongCallKit.startSingleCall(getActivity(), getTargetId(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);

                FirebaseUtil.analyticsData(getActivity(), "meaasge_chat_videocall", "聊天页面视频通话");
                MobclickAgent.onEvent(getActivity(), "meaasge_chat_videocall");
            }
        });
        ivCallVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ivCallVoice.isSelected()){
                    ToastUtils.showToast(getString(R.string.follow_voice_calls));
                    return;
                }

                // The audio call goes to the conversation target, which getUserContact also parses
                // as an integer user id.
                RongCallKit.startSingleCall(getActivity(), getTargetId(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);

                FirebaseUtil.analyticsData(getActivity(), "meaasge_chat_voicecall", "聊天页面语音通话");
                MobclickAgent.onEvent(getActivity(), "meaasge_chat_voicecall");
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presses the extension's own voice toggle, so the bar switches between text and
                // voice input as if the user had tapped it.
                clickVoiceToggle();

                FirebaseUtil.analyticsData(getActivity(), "meaasge_chat_voice", "聊天页面发送语音按钮");
                MobclickAgent.onEvent(getActivity(), "meaasge_chat_voice");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before getUserContact and before the send listener fires, because both read
        // userCache.
        userCache = new UserCache(getActivity()).getUserCache();

        // false means no follow toast. The follow action calls this again with true to refresh the
        // state and show a toast.
        getUserContact(false);


        // Makes onReceived see incoming messages. onDestroy clears this with null.
        RongIMOnReceiveMessageListener.getInstance().setConversationListener(this);
        // The listener is global to the chat client, so it applies to every message sent while
        // this fragment lives, including those sent from this class. Returning null cancels a
        // send, and returning the message lets it go.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                //发消息之前

                //特权消息
                if (message.getContent() instanceof GiftMessage) {
                    // Gifts bypass all checks because sendGreetingGift sends them only after the
                    // server has accepted the gift.
                    return message;
                }
                // Until the contact state is known, voice is not sent, since it may need charging.
                if (userContactData == null) {
                    return message.getContent() instanceof VoiceMessage || message.getContent() instanceof HQVoiceMessage ? null : message;
                }

                // While the contact has not interacted, each send is also reported through
                // userPock. Text and poke messages pass their text, and other kinds pass a tag:
                // location, pic or voice.
                if (userContactData.getData().getIsInteract() == 0) {
                    if (message.getContent() instanceof TextMessage) {
                        userPock(((TextMessage) message.getContent()).getContent());
                    } else if (message.getContent() instanceof PokeMessage) {
                        userPock(((PokeMessage) message.getContent()).getContent());
                    } else if (message.getContent() instanceof LocationMessage) {
                        userPock("location");
                    } else if (message.getContent() instanceof ImageMessage) {
                        userPock("pic");
                    } else if (message.getContent() instanceof VoiceMessage) {
                        userPock("voice");
                    } else if (message.getContent() instanceof HQVoiceMessage) {
                        userPock("voice");
                    }
                }

                // 需付费且对方已认证时，发送语音要扣费
                if (!isNotPay()) {
                    // Voice is charged after the fact: the message is returned below and sent, and
                    // chatPay gets a null message, so it only charges and shows the toast. This
                    // happens only when isNotPay is false and the peer is authenticated.
                    if (message.getContent() instanceof VoiceMessage || message.getContent() instanceof HQVoiceMessage) {
                        if (userContactData.getData().getPeerUserIsAuth() == 1) {
                            chatPay(voiceMessageType, null);
                        }
                    }
                }

                // On every non-gift send by an authenticated user, the server is asked about gold
                // income, and getAuthWomanGold may add tip 5 or tip 4.
                if (userCache.getIsAuth() == 1) {
                    getAuthWomanGold();
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                //发消息之后
                return false;
            }
        });

    }
    /**
     * True only while the fragment is attached to an activity.
     */
    public boolean hasExist() {
        if (isAdded() && !isDetached()) {
            return true;
        }
        return false;
    }
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The adapter that draws the message list is replaced with the custom
        // MessageListAdapterEx.
        return new MessageListAdapterEx(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void clickVoiceToggle() {
        // Relies on the library's voice toggle view existing inside the extension, with its click
        // listener installed.
        ImageView toggleButton = rongExtension.findViewById(R.id.rc_voice_toggle);
        toggleButton.callOnClick();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both global listeners are set to null unconditionally, which also removes any listener
        // set by another screen after this one registered.
        EventBus.getDefault().unregister(this);
        RongIMOnReceiveMessageListener.getInstance().setConversationListener(null);
        RongIM.getInstance().setSendMessageListener(null);
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        Conversation.ConversationType conversationType = message.getConversationType();
        // Read receipt clicks in group conversations are accepted but do nothing, and other types
        // are ignored too.
        if (conversationType != null && conversationType.equals(Conversation.ConversationType.GROUP)) {
        }
    }

    @Override
    public void onWarningDialog(String msg) {
        // Warning dialogs are shown only when the conversation URI's last path segment is not
        // chatroom.
        if (!getUri().getLastPathSegment().equals("chatroom")) {
            super.onWarningDialog(msg);
        }
    }

    @Override
    public boolean showMoreClickItem() {
        return true;
    }

    @Override
    public void onShowAnnounceView(String content, String url) {
        if (onShowAnnounceListener != null) {
            // Strips every paragraph tag before forwarding. For example, "<p>Hi</p>" is passed on
            // as "Hi". Nothing happens without a listener.
            if (content.contains("<p>")) {
                content = content.replace("<p>", "");
            }
            if (content.contains("</p>")) {
                content = content.replace("</p>", "");
            }
            onShowAnnounceListener.onShowAnnounceView(content, url);
        }
    }
    //显示 明星和大咖认证狂
    @Override
    public void onShowStarAndTabletDialog(String url) {
    }
    @Override
    public void onPluginToggleClick(View v, ViewGroup pluginLayout) {
        // Forwards to the host, then scrolls the list to the end.
        if (onExtensionChangeListener != null) {
            onExtensionChangeListener.onPluginToggleClick(v, pluginLayout);
        }
        setMessageListLast();
    }

    @Override
    public void onExtensionExpanded(int h) {
        super.onExtensionExpanded(h);
        if (onExtensionChangeListener != null) {
            onExtensionChangeListener.onExtensionExpanded(h);
        }
    }

    @Override
    public void onExtensionCollapsed() {
        super.onExtensionCollapsed();
        if (onExtensionChangeListener != null) {
            onExtensionChangeListener.onExtensionCollapsed();
        }
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoardLayout) {
        // Scrolls to the newest message, then logs the same analytics event to both services.
        setMessageListLast();


        FirebaseUtil.analyticsData(getActivity(), "meaasge_chat_emojy", "聊天页面表情按钮");
        MobclickAgent.onEvent(getActivity(), "meaasge_chat_emojy");

    }

    @Override
    public void onSendToggleClick(View v, String text) {

        // Only text with at least one non-whitespace character is handled, and anything else is
        // just logged.
        if (!TextUtils.isEmpty(text) && (text.trim()).isEmpty() == false) {
            // Text typed before the contact state loads is dropped without feedback.
            if (userContactData == null) {
                return;
            }
            //招呼规则
            if (userContactData.getData().getIsFriend() == 0 && userContactData.getData().getIsInteract() == 0) {
                // Greeting path, for a contact who is not a friend and has not interacted. While
                // both greeting counters are positive, the text goes out as a PokeMessage carrying
                // any mentions, and is marked as burn-after-reading if the bar is in fire mode.
                // Only the local per-contact counter is decremented, and the method returns
                // without charging.
                if (userContactData.getData().getThisOneGreetingCount() > 0 && userContactData.getData().getTodayGreetingCount() > 0) {
                    PokeMessage pokeMessage = PokeMessage.obtain(text);
                    MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
                    if (mentionedInfo != null) {
                        pokeMessage.setMentionedInfo(mentionedInfo);
                    }
                    Message message = Message.obtain(getTargetId(), getConversationType(), pokeMessage);
                    RongIM.getInstance().sendMessage(message,
                            rongExtension.isFireStatus() ? getString(R.string.rc_message_content_burn) : null,
                            null, (IRongCallback.ISendMessageCallback) null);
                    if (userContactData.getData().getThisOneGreetingCount() > 0) {
                        userContactData.getData().setThisOneGreetingCount(userContactData.getData().getThisOneGreetingCount() - 1);
                    }
                    // Example: an unauthenticated user to an authenticated peer with a count of 3
                    // sends one greeting. The count drops to 2 and tip 1 is requested, and
                    // getInfoHistoryMessage keeps it from repeating.
                    if (userCache.getIsAuth() != 1 && userContactData.getData().getPeerUserIsAuth() == 1 && userContactData.getData().getThisOneGreetingCount() == 2) {
                        getInfoHistoryMessage(1);
                    }
                    return;
                }
                // With the per-contact count at 0, sending is blocked when the peer is not
                // authenticated, or when both sides are authenticated. Only an unauthenticated
                // sender to an authenticated peer falls through to the text and pay path. A
                // positive per-contact count with a daily count of 0 also falls through.
                if (userContactData.getData().getThisOneGreetingCount() == 0) {
                    if (userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() == 1) {
                        ToastUtils.showToast(getString(R.string.chat_failed_to_send));
                        return;
                    }
                    if (userContactData.getData().getPeerUserIsAuth() != 1) {
                        ToastUtils.showToast(getString(R.string.chat_failed_to_send));
                        return;
                    }
                }
            }

            // Reached by friends, by contacts who have interacted, and by the fall-through
            // greeting cases above.
            TextMessage textMessage = TextMessage.obtain(text);

            Message message = Message.obtain(getTargetId(), getConversationType(), textMessage);

            // 需付费且对方已认证时，先扣费再发送
            if (!isNotPay()) {
                // chatPay charges first and sends this message only when the server approves, so
                // nothing is sent here.
                if (userContactData.getData().getPeerUserIsAuth() == 1) {
                    chatPay(textMessageType, message);
                    return;
                }
            }

            // Free sends also use up a greeting, keeping the local count in line with the server
            // between fetches.
            if (userContactData.getData().getThisOneGreetingCount() > 0) {
                userContactData.getData().setThisOneGreetingCount(userContactData.getData().getThisOneGreetingCount() - 1);
            }

            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);

            // When this send used up the last greeting to an authenticated peer, tip 2 is
            // requested.
            if (userCache.getIsAuth() != 1 && userContactData.getData().getIsInteract() == 0
                    && userContactData.getData().getPeerUserIsAuth() == 1 && userContactData.getData().getThisOneGreetingCount() == 0) {
                getInfoHistoryMessage(2);
            }
        } else {
            RLog.e("ConversationFragment", "text content must not be null");
        }
    }

    private void setMessageListLast() {
        // Scrolls only when the extension board is collapsed. The 100 ms delay lets the list
        // relayout first, and selecting position getCount() lands on the last item.
        if (!rongExtension.isExtensionExpanded()) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocusFromTouch();
                    listView.setSelection(listView.getCount());
                }
            }, 100);
        }
    }

    /**
     * A null argument turns off announcement forwarding.
     */
    public void setOnShowAnnounceBarListener(OnShowAnnounceListener listener) {
        this.onShowAnnounceListener = listener;
    }

    /**
     * The host receives height changes from the layout listener, and also plugin toggles, expands
     * and collapses.
     */
    public void setOnExtensionChangeListener(OnExtensionChangeListener listener) {
        this.onExtensionChangeListener = listener;
    }

    /**
     * Null until onCreateView has run.
     */
    public RongExtension getRongExtension() {
        return rongExtension;
    }

    public interface OnShowAnnounceListener {
        public void onShowAnnounceView(String content, String url);
    }

    /**
     * Events forwarded from the input bar so the host can adjust its own layout.
     */
    public interface OnExtensionChangeListener {
        public void onExtensionHeightChange(int h);

        public void onPluginToggleClick(View v, ViewGroup pluginLayout);

        public void onExtensionExpanded(int h);

        public void onExtensionCollapsed();
    }

    /**
     * Returns false in every case.
     */
    @Override
    public boolean onReceived(Message message, int i) {
        // Incoming messages are ignored while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return false;
        }
        // Only messages from this conversation's target count, so other chats leave the state
        // unchanged.
        if (!getTargetId().equals(message.getTargetId())) {
            return false;
        }
        if (userContactData != null) {
            // A reply from the peer marks the contact as interacted, so later sends skip the
            // greeting rules and userPock reports.
            userContactData.getData().setIsInteract(1);
        }
        // Posted through the view so the visibility change runs on the UI thread.
        bottomTool.post(new Runnable() {
            @Override
            public void run() {
                if (bottomTool.getVisibility() == View.GONE) {
                    bottomTool.setVisibility(View.VISIBLE);
                }
            }
        });
        // An authenticated user chatting with an unauthenticated peer who is a friend or has
        // interacted gets a different input hint.
        if (userContactData != null && userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() != 1
                && (userContactData.getData().getIsFriend() == 1 || userContactData.getData().getIsInteract() == 1)) {
            rongExtension.getInputEditText().setHint(getString(R.string.chat_input_hint));
        }

        // Gift animations play on the host, which is cast to ConversationActivity without a type
        // check.
        if (message.getContent() instanceof GiftMessage) {
            ((ConversationActivity) getActivity()).startSvga((GiftMessage) message.getContent());
        }

        return false;
    }

    public void getUserContact(boolean isFollow) {
        // The target id must be numeric, or parseInt throws before the request starts. Responses
        // with any code other than 200 are ignored, so userContactData stays null.
        RetrofitSingleton.getInstance().getsApiService().getUserContact(Integer.parseInt(getTargetId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userContactData -> {
                    if (userContactData.getCode() == 200) {
                        ConversationFragmentEx.this.userContactData = userContactData;

                        // Tip types chosen here: 3 when an authenticated user talks to an
                        // unauthenticated peer, 1 for the reverse, and also 2 when, in the reverse
                        // case, there is no interaction and no greetings left.
                        if (userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() != 1) {
                            getInfoHistoryMessage(3);
                        }
                        if (userCache.getIsAuth() != 1 && userContactData.getData().getPeerUserIsAuth() == 1) {
                            getInfoHistoryMessage(1);
                        }
                        if (userCache.getIsAuth() != 1 && userContactData.getData().getIsInteract() == 0
                                && userContactData.getData().getPeerUserIsAuth() == 1 && userContactData.getData().getThisOneGreetingCount() == 0) {
                            getInfoHistoryMessage(2);
                        }
                            // Only a refresh after a follow shows a toast, with different text
                            // depending on whether the contact is now a friend.
                            if(isFollow){
                                if(userContactData.getData().getIsFriend()==1){
                                    ToastUtils.showToast(getString(R.string.follow_other_success_voice_video_calls));
                                }else {
                                    ToastUtils.showToast(getString(R.string.follow_success_voice_video_calls));
                                }
                            }

                            if (userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() != 1
                                    && (userContactData.getData().getIsFriend() == 1 || userContactData.getData().getIsInteract() == 1)) {
                                rongExtension.getInputEditText().setHint(getString(R.string.chat_input_hint));
                            }

                        // Friends get the bottom tool with calls enabled. Contacts who have only
                        // interacted get it with calls disabled.
                        if (userContactData.getData().getIsFriend() == 1 || userContactData.getData().getIsInteract() == 1) {
                            bottomTool.setVisibility(View.VISIBLE);
                            if(userContactData.getData().getIsFriend()==1){
                                ivCallVoice.setSelected(true);
                                ivCallVideo.setSelected(true);
                            }else {
                                ivCallVoice.setSelected(false);
                                ivCallVideo.setSelected(false);
                            }
                        }else {
                            // Otherwise the newest four messages are checked, since -1 starts from
                            // the latest. A text sent by this user shows the bottom tool with
                            // calls disabled.
                            RongIM.getInstance().getHistoryMessages(getConversationType(), getTargetId(), -1, 4, new RongIMClient.ResultCallback<List<Message>>() {
                                @Override
                                public void onSuccess(List<Message> messages) {
                                    for (int i = 0; i < messages.size(); i++) {
                                        if(messages.get(i).getContent() instanceof TextMessage){
                                            if(messages.get(i).getSenderUserId().equals(String.valueOf(userCache.getUserId()))){
                                                bottomTool.setVisibility(View.VISIBLE);
                                                ivCallVoice.setSelected(false);
                                                ivCallVideo.setSelected(false);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }

                        // Online time and distance go to the host header, and the follow button is
                        // shown only when isAttent is 0.
                        if (getActivity() instanceof ConversationActivity) {
                            ((ConversationActivity) getActivity()).setTime(userContactData.getData().getOnlineTime());
                            ((ConversationActivity) getActivity()).setDistance(userContactData.getData().getDistance());

                            if (userContactData.getData().getIsAttent() == 0) {
                                ((ConversationActivity) getActivity()).setFollowShow();
                            }
                        }
                    }
                }, throwable -> RLog.e("ConversationFragment", "getUserContact: " + throwable.getMessage()));
    }

    /**
     * Reports a first-contact message to the server along with this user's gender. A false result
     * sets the local greeting count to 0, and any 200 response marks the contact as replied.
     */
    public void userPock(String typpe) {
        int gender = new UserCache(getActivity()).getUserCache().getGender();
        RetrofitSingleton.getInstance().getsApiService().userPock(Integer.parseInt(getTargetId()), typpe, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        if (!result.getData()) {
                            userContactData.getData().setThisOneGreetingCount(0);
                        }
                    }

                    if (result.getCode() == 200) {
                        userContactData.getData().setIsReplied(1);
                    }
                }, throwable -> RLog.e("ConversationFragment", "userPock: " + throwable.getMessage()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image or location picked before the contact state loads is discarded.
        if (userContactData == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first URI is used, since the picker allows one selection. The same URI
            // serves as thumbnail and local file, and the image is sent as the original.
            List<Uri> uris = Matisse.obtainResult(data);
            Uri uri = uris.get(0);
            ImageMessage imageMessage = ImageMessage.obtain(uri, uri, true);
            Message message = Message.obtain(getTargetId(), getConversationType(), imageMessage);
            // 需付费且对方已认证时，先扣费再发送
            if (!isNotPay()) {
                if (userContactData.getData().getPeerUserIsAuth() == 1) {
                    chatPay(imageMessageType, message);
                    return;
                }
            }
            RongIM.getInstance().sendImageMessage(message, null, null, (RongIMClient.SendImageMessageCallback) null);
        } else if (requestCode == REQUEST_CODE_CHOOSE_LOCAL && resultCode == Activity.RESULT_OK) {
            // Missing coordinates default to 0.0, and locuri must be present because Uri.parse is
            // called on it directly.
            double latitude = data.getDoubleExtra("latitude", 0.0);
            double longitude = data.getDoubleExtra("longitude", 0.0);
            String address = data.getStringExtra("address");
            String locuri = data.getStringExtra("locuri");

            LocationMessage locationMessage = LocationMessage.obtain(latitude, longitude, address,
                    Uri.parse(locuri));
            Message message = Message.obtain(getTargetId(), getConversationType(), locationMessage);
            // 需付费且对方已认证时，先扣费再发送
            if (!isNotPay()) {
                if (userContactData.getData().getPeerUserIsAuth() == 1) {
                    chatPay(locationMessageType, message);
                    return;
                }
            }
            RongIM.getInstance().sendLocationMessage(message, null, null, null);
        }
    }

    /**
     * Free when the user's gender equals 2 and the user is authenticated or a VIP, or when the
     * peer is a friend. Example: gender 2, VIP, not a friend gives true. Gender 1, VIP, not a
     * friend gives false. userContactData must already be loaded.
     */
    public boolean isNotPay() {
        boolean isMaleVip = false;
        if (userCache.getGender() == 2) {
            isMaleVip = userCache.getIsAuth() == 1 || userCache.getIsVip() == 1 ? true : false;
        }
        if (isMaleVip || userContactData.getData().getIsFriend() == 1) {
            return true;
        }
        return false;
    }

    public void sendGreetingGift(GiftData data, int number) {
        // The server records the gift first. The last argument is 2, and the GiftMessage is sent
        // only on code 200, then played as an animation on the host.
        RetrofitSingleton.getInstance().getsApiService().sendPokeGift(Integer.parseInt(getTargetId()), data.getGiftId(), number, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        GiftMessage giftMessage = GiftMessage.obtain(data.getIcon(), data.getGif(), data.getGiftId() + "", data.getName(), number);

                        Message message = Message.obtain(getTargetId(), Conversation.ConversationType.PRIVATE, giftMessage);
                        RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
                        ((ConversationActivity) getActivity()).startSvga(giftMessage);
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> RLog.e("ConversationFragment", "sendPokeGift: " + throwable.getMessage()));
    }

    public void chatPay(int type, Message message) {
        RetrofitSingleton.getInstance().getsApiService().chatPay(Integer.parseInt(getTargetId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On code 200 with true, the greeting counter is decremented, a success toast
                    // is shown, and the message is sent by type. On code 200 with false, nothing
                    // is sent and no toast appears.
                    if (result.getCode() == 200) {
                        if (result.getData()) {
                            if(userContactData.getData().getThisOneGreetingCount()>0){
                                userContactData.getData().setThisOneGreetingCount(userContactData.getData().getThisOneGreetingCount()-1);
                            }
                            ToastUtils.showToast(R.string.pay_chat_send_success);
                            if (type == textMessageType) {
                                RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
                            } else if (type == locationMessageType) {
                                RongIM.getInstance().sendLocationMessage(message, null, null, null);
                            } else if (type == imageMessageType) {
                                RongIM.getInstance().sendImageMessage(message, null, null, (RongIMClient.SendImageMessageCallback) null);
                            }
                        }
                    } else if (result.getCode() == 4301) {
                        if (userCache.getIsAuth() != 1 && userContactData.getData().getPeerUserIsAuth() == 1) {
                            getInfoHistoryMessage(2);
                        }
                        ToastUtils.showToast(getString(R.string.party_no_balance));
                        toPay(2);
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> RLog.e("ConversationFragment", "chatPay: " + throwable.getMessage()));
    }


    /**
     * MainActivity.payType chooses which recharge dialog opens, and type is passed as its state
     * argument. Both success callbacks are empty, so a recharge does not resend the blocked
     * message.
     */
    public void toPay(int type) {
        if (MainActivity.payType == 0) {
            GoldRechargePlayerMaxDialog dialog = new GoldRechargePlayerMaxDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("state", type);
            dialog.setArguments(bundle);
            dialog.setOnSelectListener(new GoldRechargePlayerMaxDialog.OnSelectListener() {

                @Override
                public void paySuccess() {

                }
            });
            dialog.show(getParentFragmentManager(), "GRD");
        } else {
            GoldRechargeDialog dialog = new GoldRechargeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("state", type);
            dialog.setArguments(bundle);
            dialog.setOnSelectListener(new GoldRechargeDialog.OnSelectListener() {

                @Override
                public void paySuccess() {

                }
            });
            dialog.show(getParentFragmentManager(), "GRD");
        }
    }

    public void getAuthWomanGold() {
        RetrofitSingleton.getInstance().getsApiService().getAuthWomanGold(Integer.parseInt(getTargetId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 200 with true adds tip 5 and asks the host to refresh greeting income.
                    // A false result with any code adds tip 4. Both apply only when an
                    // authenticated user talks to an unauthenticated peer.
                    if (result.getCode() == 200 && result.getData()) {
                        if (userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() != 1) {
                            getInfoHistoryMessage(5);
                            ((ConversationActivity) getActivity()).getGreetingIncome();
                        }
                    } else if (Boolean.FALSE.equals(result.getData())) {
                        if (userCache.getIsAuth() == 1 && userContactData.getData().getPeerUserIsAuth() != 1) {
                            getInfoHistoryMessage(4);
                        }
                    } else {
                        ToastUtils.showToast(result.getResultMsg());
                    }
                }, throwable -> RLog.e("ConversationFragment", "getAuthWomanGold: " + throwable.getMessage()));
    }

    /**
     * Delivered on the main thread. Type 1 opens the gift dialog through the gift button, type 2
     * opens recharge with state 1, and type 3 opens profile editing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(EventInfoMessageData eventInfoMessageData) {
        if (eventInfoMessageData.getType() == 1) {//发送礼物
            ivGift.performClick();
        } else if (eventInfoMessageData.getType() == 2) {//充值金币
            if (MainActivity.payType == 0) {
                GoldRechargePlayerMaxDialog dialog = new GoldRechargePlayerMaxDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("state", 1);
                dialog.setArguments(bundle);
                dialog.setOnSelectListener(new GoldRechargePlayerMaxDialog.OnSelectListener() {

                    @Override
                    public void paySuccess() {

                    }
                });
                dialog.show(getParentFragmentManager(), "GRD");
            } else {
                GoldRechargeDialog dialog = new GoldRechargeDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("state", 1);
                dialog.setArguments(bundle);
                dialog.setOnSelectListener(new GoldRechargeDialog.OnSelectListener() {

                    @Override
                    public void paySuccess() {

                    }
                });
                dialog.show(getParentFragmentManager(), "GRD");
            }
        } else if (eventInfoMessageData.getType() == 3) {//编辑资料
            ActivityRequest.goEditUserInfoActivity(getActivity(), 0);

        }
    }


    public void getInfoHistoryMessage(int type) {
        // Reads the five newest messages with the InfoMessage object name, starting from the
        // latest.
        RongIM.getInstance().getHistoryMessages(getConversationType(), getTargetId(), "kk:InfoMsg", -1, 5, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                boolean flag = false;
                // Looks for an existing tip with the same type number. A null or empty result
                // counts as none found.
                if (messages != null && messages.size() != 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getContent() instanceof InfoMessage) {
                            if (((InfoMessage) messages.get(i).getContent()).getType() == type) {
                                flag = true;
                                break;
                            }
                        }
                    }
                }
                boolean finalFlag = flag;
                if (!finalFlag) {
                    Handler handler = new Handler();
                    // With no match, a local outgoing InfoMessage marked read is added after one
                    // second. It is inserted into local history only and is not sent to the peer.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            InfoMessage tipMessage = InfoMessage.obtain(getActivity(), type);
                            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, getTargetId(), Message.SentStatus.READ, tipMessage, null);
                        }
                    },1000);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
