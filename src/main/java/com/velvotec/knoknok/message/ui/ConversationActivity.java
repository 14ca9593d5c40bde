/*
 * Hosts one chat screen: the intent's data URI supplies the target id, conversation type and
 * title, and a ConversationFragmentEx placed in rong_content shows the messages. onCreate runs in
 * a fixed order: bound views, URI values and cached user info must exist before initView builds
 * the title bar, announcement bar, fragment and gift animator and installs the RongIM click
 * listener. Follow and greeting-income requests go through Retrofit on an IO thread and update
 * views on the main thread. The fragment's extension callbacks and a root layout listener share a
 * few flags that track the keyboard and the extension panel. IMManager is told when this
 * conversation is resumed and when it is destroyed.
 */
package com.velvotec.knoknok.message.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.log.SLog;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.dialog.MessageItemLongClickPopup;
import com.velvotec.knoknok.dialog.RencentPicturePopWindow;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.imutils.CheckPermissionUtils;
import com.velvotec.knoknok.im.message.GiftMessage;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.im.sp.UserConfigCache;
import com.velvotec.knoknok.party.utils.SvgaUtils;
import com.velvotec.knoknok.widget.AnnouceView;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends BaseActivity {

    private String TAG = ConversationActivity.class.getSimpleName();

    /**
     * Read from the URI query, and later parsed with Integer.parseInt for the follow and income
     * requests, so it must be a decimal number or those calls throw NumberFormatException.
     */
    private String targetId;
    private String title;
    private Conversation.ConversationType conversationType;

    private ConversationFragmentEx fragment;
    private AnnouceView annouceView;
    private UserConfigCache userConfigCache;
    private UserInfo userInfo;
    private RencentPicturePopWindow rencentPicturePopWindow;

    private boolean isExtensionHeightInit = false;
    /**
     * Written by the fragment's extension callbacks and read by the root layout listener to decide
     * whether the recent-picture popup may be dismissed.
     */
    private boolean isExtensionExpanded;
    /**
     * Holds the first non-zero expanded height reported and is not overwritten by later
     * expansions.
     */
    private int extensionExpandedHeight;
    private boolean isSoftKeyOpened = false;
    /**
     * Set when the plugin toggle is clicked, so that the collapse following that click does not
     * clear isExtensionExpanded.
     */
    private boolean isClickToggle = false;

    private static List<String> rencentShowIdList = new ArrayList<>();

    private final int REQUEST_CODE_PERMISSION = 118;
    /**
     * Holds the activity only weakly, so queued messages cannot keep a finished activity in
     * memory.
     */
    private DelayDismissHandler mHandler;
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.iv_follow_cancel)
    ImageView ivFollowCancel;
    @BindView(R.id.svga)
    SVGAImageView svga;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    private SvgaUtils svgaUtils;
    /**
     * Greeting income from the last successful request, 0 until then or when the server returns no
     * data; passed to ChatIncomeDialog.
     */
    private int goldBean;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity_conversation);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without a data URI there is no target id or conversation type to show, so the activity
        // closes before touching any view.
        if (null == intent || intent.getData() == null) {
            finish();
            return;
        }
        targetId = intent.getData().getQueryParameter("targetId");
        // The last path segment is upper-cased to match the enum constant name, e.g.
        // ".../private?targetId=42" gives PRIVATE. An unknown segment makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        userConfigCache = new UserConfigCache(this);
        // May return null if the user is not cached. The ll_gold click then falls back to the title.
        userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        mHandler = new DelayDismissHandler(this);
        setListenerToRootView();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with clearConversationRecord in onDestroy, so IMManager knows which conversation
        // is currently open.
        IMManager.getInstance().setLastConversationRecord(targetId, conversationType);
    }

    /**
     * Shows the follow banner. It is hidden again by the close icon or by a successful follow.
     */
    public void setFollowShow(){
        rlFollow.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMManager.getInstance().clearConversationRecord(targetId);
        if (mHandler != null) {
            // A null token removes every pending callback and message for this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.btn_right, R.id.tv_follow,R.id.iv_follow_cancel,R.id.ll_gold})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                Intent intent = new Intent(this, ChatSetActivity.class);
                intent.putExtra("target_id", targetId);
                // Always passes PRIVATE as the type, whatever conversationType was parsed from the
                // URI.
                intent.putExtra("conversation_type", Conversation.ConversationType.PRIVATE);
                startActivity(intent);
                FirebaseUtil.analyticsData(context,"meaasge_chat_more","聊天页面更多按钮");
                MobclickAgent.onEvent(context,"meaasge_chat_more");
                break;
            case R.id.tv_follow:
                switchFollow();
                FirebaseUtil.analyticsData(context,"meaasge_chat_follow","聊天页面关注按钮");
                MobclickAgent.onEvent(context,"meaasge_chat_follow");
                break;
            case R.id.ll_gold:
                ChatIncomeDialog chatIncomeDialog = new ChatIncomeDialog();
                Bundle bundle = new Bundle();
                // Falls back to the URI title when RongUserInfoManager had no cached user at
                // creation time.
                bundle.putString("username",userInfo == null ? title : userInfo.getName());
                bundle.putInt("goldBean",goldBean);
                chatIncomeDialog.setArguments(bundle);
                chatIncomeDialog.show(getSupportFragmentManager(),"CID");
                break;
            case R.id.iv_follow_cancel:
                rlFollow.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }


    /**
     * Keeps only a weak reference to the activity; handleMessage just defers to Handler's default.
     */
    private static class DelayDismissHandler extends Handler {
        private WeakReference<ConversationActivity> mActivity;

        public DelayDismissHandler(ConversationActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    }

    public void switchFollow(){
        showLoadingDialog();
        // The loading dialog is closed on both paths. doOnError closes it when the request fails,
        // and the empty error consumer at the end stops the failure from reaching RxJava's default
        // error handler.
        RetrofitSingleton.getInstance().getsApiService().switchFollow(1,Integer.parseInt(targetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    dismissLoadingDialog();
                }).subscribe((Result<Boolean> result) -> {
            dismissLoadingDialog();
            // The banner is hidden and the fragment asked to refresh the contact only when the
            // code is 200 and data is true. Any other reply just closes the loading dialog.
            if(result.getCode() == 200 && result.data){
                rlFollow.setVisibility(View.GONE);
                fragment.getUserContact(true);
            }
        }, throwable -> { });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled. data must then carry a "url" string
        // and an "orgin" flag, and the URL is sent as a one-item image list to the current
        // conversation.
        if (requestCode == 35073 && resultCode == Activity.RESULT_OK) {
            SLog.i("send***" + data.getStringExtra("url") + "***" + data.getBooleanExtra("orgin", false));
            IMManager.getInstance().sendImageMessage(
                    conversationType, targetId,
                    Collections.singletonList(Uri.parse(data.getStringExtra("url"))),
                    data.getBooleanExtra("orgin", false));
            return;
        }

    }

    /**
     * The title bar must be set up before the fragment, because its back handling reads the
     * fragment field at click time. The announcement view must exist before a customer-service
     * fragment can report an announcement.
     */
    private void initView() {

        initTitleBar();
        initAnnouceView();
        initConversationFragment();
        svgaUtils = new SvgaUtils(this, svga);
        svgaUtils.initAnimator();

        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {

            /**
             * 当点击用户头像后执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user             被点击的用户的信息。
             * @param targetId         一般情况下为会话 Id，如果是聊天室，为聊天室 Id，如果是客服，则为客服 Id。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                // For customer-service chats the tap does nothing. Elsewhere the user id must
                // parse as an int to open the profile page. Returning true in both cases always
                // suppresses RongIM's default action.
                if (conversationType != Conversation.ConversationType.CUSTOMER_SERVICE) {
                    ActivityRequest.goHomePageActivity(context, Integer.parseInt(user.getUserId()), false, null, false);
                }
                return true;
            }

            /**
             * 当长按用户头像后执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user             被点击的用户的信息。
             * @param targetId         一般情况下为会话 Id，如果是聊天室，为聊天室 Id，如果是客服，则为客服 Id。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            /**
             * 当点击消息时执行。
             *
             * @param context 上下文。
             * @param view    触发点击的 View。
             * @param message 被点击的消息的实体信息。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true， 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Image messages are fully handled here and consume the click. Location and gift
                // messages start their own screen or animation but return false, so RongIM's
                // default click handling also runs for them.
                if (message.getContent() instanceof ImageMessage) {
                    Intent intent = new Intent(view.getContext(), SealPicturePagerActivity.class);
                    intent.setPackage(view.getContext().getPackageName());
                    intent.putExtra("message", message);
                    view.getContext().startActivity(intent);
                    return true;
                }
                if (message.getContent() instanceof LocationMessage) {
                    Intent intent = new Intent(context, MapLocationActivity.class);
                    intent.putExtra("message", message.getContent());
                    view.getContext().startActivity(intent);
                } else if(message.getContent() instanceof GiftMessage){
                    startSvga((GiftMessage) message.getContent());
                }
                return false;
            }

            /**
             * 当长按消息时执行。
             *
             * @param context 上下文。
             * @param view    触发点击的 View。
             * @param message 被长按的消息的实体信息。
             * @return 如果用户自己处理了长按后的逻辑，则返回 true， 否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                // Long presses always show the app's own popup above the message and return true,
                // so RongIM's default long-press menu never appears.
                MessageItemLongClickPopup popup = new MessageItemLongClickPopup(context, message);
                popup.showUp2(view);
                return true;
            }

            /**
             * 当点击链接消息时执行。
             *
             * @param context 上下文。
             * @param link    链接。
             * @param message 被点击的消息的实体信息。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true， 否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageLinkClick(Context context, String link, Message message) {
                return false;
            }
        });
    }

    public void startSvga(GiftMessage giftMessage){
        if(svgaUtils != null){
            // The animation URL is the fixed media host plus the gift's special-effect name.
            // Nothing plays if this is called before initView has created svgaUtils.
            svgaUtils.startAnimator("http://media-cdn.example/" + giftMessage.getGiftSpecial());
        }
    }

    private void initConversationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by its class name, the same tag it is added under below, so a
        // fragment that already exists is shown again instead of being added twice.
        Fragment fragment = fragmentManager.findFragmentByTag(ConversationFragmentEx.class
                .getCanonicalName());
        if (fragment != null) {
            this.fragment = (ConversationFragmentEx) fragment;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(this.fragment);
            // commitAllowingStateLoss does not throw if the activity state is already saved, at
            // the cost of possibly losing this transaction.
            transaction.commitAllowingStateLoss();
        } else {
            this.fragment = new ConversationFragmentEx();
            // Only customer-service chats get the announcement callback, which reveals the hidden
            // announcement bar with the given text and URL.
            if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                this.fragment.setOnShowAnnounceBarListener(new ConversationFragmentEx.OnShowAnnounceListener() {
                    @Override
                    public void onShowAnnounceView(String message, String url) {
                        annouceView.setVisibility(View.VISIBLE);
                        annouceView.setAnnounce(message, url);
                    }
                });
            }
            // Extension tracking is registered only for private and group chats. Other types leave
            // isExtensionExpanded false, so the popup can always be dismissed when the keyboard
            // closes.
            if (conversationType.equals(Conversation.ConversationType.PRIVATE) ||
                    conversationType.equals(Conversation.ConversationType.GROUP)) {
                this.fragment.setOnExtensionChangeListener(new ConversationFragmentEx.OnExtensionChangeListener() {
                    @Override
                    public void onExtensionHeightChange(int height) {
                        if (!isExtensionHeightInit) {
                            isExtensionHeightInit = true;
                        }
                    }

                    @Override
                    public void onExtensionExpanded(int height) {
                        isExtensionExpanded = true;
                        if (extensionExpandedHeight == 0) {
                            extensionExpandedHeight = height;
                        }
                    }

                    @Override
                    public void onExtensionCollapsed() {
                        // A collapse triggered by a toggle click, e.g. when switching from the
                        // plugin board to the keyboard, keeps the expanded state. The flag is then
                        // reset so that the next collapse counts.
                        if (!isClickToggle) {
                            isExtensionExpanded = false;
                        }
                        isClickToggle = false;
                    }

                    @Override
                    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
                        isClickToggle = true;
                    }
                });
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.rong_content, this.fragment, ConversationFragmentEx.class
                    .getCanonicalName());
            transaction.commitAllowingStateLoss();
        }
    }

    private void initAnnouceView() {
        annouceView = (AnnouceView) findViewById(R.id.view_annouce);
        annouceView.setVisibility(View.GONE);
        annouceView.setOnAnnounceClickListener(new AnnouceView.OnAnnounceClickListener() {
            @Override
            public void onClick(View view, String url) {
                url = url.toLowerCase();
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        url = "http://" + url;
                    }

                    // Setting the package limits the web-view intent to activities inside this
                    // app.
                    Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                    intent.setPackage(view.getContext().getPackageName());
                    intent.putExtra("url", url);
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    private void initTitleBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the fragment does not consume back, an active location share prompts a quit
                // dialog instead of closing. Otherwise the keyboard is hidden before finishing. If
                // the fragment consumed back, the activity still finishes.
                if (fragment != null) {
                    if (!fragment.onBackPressed()) {
                        if (fragment.isLocationSharing()) {
                            fragment.showQuitLocationSharingDialog(ConversationActivity.this);
                        } else {
                            hintKbTwo();
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        // With no title in the URI, the raw target id is shown instead.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(targetId);
        } else {
            tvTitle.setText(title);
        }
        UserCacheInfo cacheInfo = new UserCache(context).getUserCache();
        // The gold-bean panel and its income request appear only when the cached user's gender is
        // 2 and the auth flag is 1; otherwise the panel stays hidden and no request is made.
        if(cacheInfo.getGender() == 2 && cacheInfo.getIsAuth() == 1){
            llGold.setVisibility(View.VISIBLE);
            getGreetingIncome();
        }else{
            llGold.setVisibility(View.GONE);
        }

    }

    public void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap is the window height minus the content height. For example, a root of
                // 2000 px and content of 1200 px gives 800 and counts as keyboard open.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100) { // 99% of the time the height diff will be due to a keyboard.
                    isSoftKeyOpened = true;
                } else {
                    // Acts only on the open-to-closed transition, so a layout pass with the
                    // keyboard already closed does nothing.
                    if (isSoftKeyOpened) {
                        // The recent-picture popup is dismissed only while the extension panel is
                        // not expanded, so it stays up when the panel takes the keyboard's place.
                        if (!isExtensionExpanded && rencentPicturePopWindow != null && rencentPicturePopWindow.isShowing()) {
                            rencentPicturePopWindow.dismiss();
                        }
                        isSoftKeyOpened = false;
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        int action = event.getKeyCode();
        if (KeyEvent.KEYCODE_BACK == action) {
            if (fragment != null) {
                // Back mirrors the toolbar's navigation logic. The event is consumed (true) only
                // when the location-sharing quit dialog is shown; in every other path this returns
                // false.
                if (!fragment.onBackPressed()) {
                    if (fragment.isLocationSharing()) {
                        fragment.showQuitLocationSharingDialog(ConversationActivity.this);
                        return true;
                    }
                    finish();
                }
            }
        }
        return false;
    }

    @Override
    public void clearAllFragmentExistBeforeCreate() {
    }

    /**
     * 隐藏视键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is checked twice so that the keyboard is hidden only when a focused view
        // with a window token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            // On denial, this collects each requested permission for which the system would not
            // show a rationale and offers to open the app's settings page.
            if (!CheckPermissionUtils.allPermissionGranted(grantResults)) {
                List<String> noPermiss = new ArrayList<>();
                for (String per : permissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                        noPermiss.add(per);
                    }
                }
                if (noPermiss.size() > 0) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    Intent intentpermiss = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intentpermiss.setData(Uri.fromParts("package", getPackageName(), null));
                                    // The settings screen is started with the same request code,
                                    // so its return arrives in onActivityResult and not here.
                                    startActivityForResult(intentpermiss, requestCode);
                                    break;
                            }
                        }
                    };
                    CheckPermissionUtils.showPermissionAlert(this, getResources().getString(R.string.seal_grant_permissions) + CheckPermissionUtils.getNotGrantedPermissionMsg(this, noPermiss), listener);
                }

            }
        }
    }

    /**
     * A value such as "3.2" is shown as " • 3.2km". A null or empty distance hides the label.
     */
    public void setDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(" • " + distance + "km");
        }
    }

    public void setTime(long time) {
        // A zero timestamp hides the label; any other value is formatted relative to now by
        // TimeUtils.
        if (time == 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.NearbyPeopleTime(time, context));
        }
    }

    /**
     * Runs only from initTitleBar for eligible users. The request shows no loading dialog;
     * doOnError only closes one if it is open.
     */
    public void getGreetingIncome() {
       RetrofitSingleton.getInstance().getsApiService().getGreetingIncome(Integer.parseInt(targetId))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(throwable -> {
                    dismissLoadingDialog();
               }).subscribe( result -> {
                   if(result.getCode() == 200){
                       // A 200 reply with null data is treated as 0, so goldBean and the label
                       // always agree. Non-200 replies leave both unchanged.
                       goldBean = result.getData() == null ? 0 : result.getData();
                       if(result.getData() == null){
                           tvGoldBean.setText(String.valueOf(0));
                       }else{
                           tvGoldBean.setText(String.valueOf(result.getData()));
                       }

                   }
       }, throwable -> { });
    }
}
