/*
 * Shows a bottom sheet for sending a quick greeting to the user whose id comes in the arguments
 * under "userId". onStart fetches that user's profile and fills the header views; until the fetch
 * succeeds, userInfo stays null and the send button does nothing. On send, users who are neither
 * VIP nor authenticated and have HomeFragment.todayGreetingCount at zero get a VIP upsell instead.
 * Everyone else has the text sent as a RongIM private message and then recorded with userPock;
 * when that succeeds, the sheet notifies its listener, dismisses itself and posts EventBusData(7).
 */
package com.velvotec.knoknok.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.dialog.OpenVipDialog;
import com.velvotec.knoknok.dialog.OpenVipPlayerMaxDialog;
import com.velvotec.knoknok.dialog.PockOpenVipDialog;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.data.BaseUserInfo;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

public class PokeSpeedDialog extends DialogFragment {
    private Window window;
    private View frView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.avater)
    CircleImageView avater;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_party)
    LinearLayout rlParty;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    /**
     * Set only by a successful getData response; the tv_sure case needs it non-null before it
     * builds the message or calls userPock.
     */
    private BaseUserInfo userInfo;

    /**
     * Told through click() after a poke succeeds or after the VIP dialog reports SendGiftSuccess;
     * may be null.
     */
    private OnSelectListener onSelectListener;
    /**
     * Stays 0 until onCreateView reads the arguments; getData and userPock both send it to the
     * server.
     */
    private int userId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE shrinks the window when the keyboard opened in onResume appears, so the
        // bottom-anchored sheet stays above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        frView = inflater.inflate(R.layout.fragment_home_speed_poke, null);
        ButterKnife.bind(this, frView);
        // getArguments() must be non-null here; a missing "userId" key gives 0.
        userId = getArguments().getInt("userId", 0);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the sheet to the full display width at the bottom edge, then adds the text watcher
        // and loads the profile. onStart can run again when the app returns to the foreground, and
        // each run repeats both steps.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        initView();
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Waits 500 ms, then forces the soft keyboard open and focuses etInput so the user can
        // type at once without tapping the field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                etInput.requestFocus();
            }
        }, 500);
    }


    /**
     * Keeps tv_sure enabled only while etInput holds at least one character: typing "h" enables
     * it, and deleting back to empty disables it.
     */
    private void initView() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tvSure.setEnabled(true);
                } else {
                    tvSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.ll_out, R.id.rl_rootview, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on ll_out do nothing; unlike taps on rl_rootview, they do not dismiss the
            // sheet.
            case R.id.ll_out:

                break;

            case R.id.rl_rootview:
                dismiss();
                break;

            case R.id.tv_sure:

                // Nothing happens until getData has loaded the profile.
                if (userInfo == null) {
                    return;
                }

                String content = etInput.getText().toString();

                final UserCacheInfo userCacheInfo = new UserCache(getActivity()).getUserCache();

                // The upsell runs only when all three hold: isVip is not 1, isAuth is not 1 and no
                // greetings are left today. For example, isVip 0, isAuth 0 and a count of 0 show
                // PockOpenVipDialog, while a count of 2 goes on to sending. The empty-text check
                // below applies only to the sending branch.
                if (userCacheInfo.getIsVip() != 1 && userCacheInfo.getIsAuth() != 1 && HomeFragment.todayGreetingCount == 0) {

                    ToastUtils.showToast(getString(R.string.poke_count_no_time));

                    PockOpenVipDialog openVipDialog = new PockOpenVipDialog();
                    Bundle bundle = new Bundle();
                    // Passes the target id and the current user's own name to the upsell dialog.
                    bundle.putInt("userId", userId);
                    bundle.putString("userName", userCacheInfo.getUserName());
                    openVipDialog.setArguments(bundle);
                    openVipDialog.setOnSelectListener(new PockOpenVipDialog.OnSelectListener() {
                        @Override
                        public void onSelect() {
                            // MainActivity.payType picks the payment dialog: 0 opens
                            // OpenVipPlayerMaxDialog, whose callback gets a payments string, and
                            // any other value opens OpenVipDialog, whose callback gets SkuDetails.
                            // Both get type 2 and log the same pay-success event.
                            if (MainActivity.payType == 0) {
                                OpenVipPlayerMaxDialog openVipPlayerMaxDialog = new OpenVipPlayerMaxDialog();
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                openVipPlayerMaxDialog.setArguments(bundle);
                                openVipPlayerMaxDialog.setOnVipSelectListener(new OpenVipPlayerMaxDialog.OnVipSelectListener() {
                                    @Override
                                    public void onSelect(int paryType, String payments) {
                                        MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip_pay_success");
                                    }
                                });
                                openVipPlayerMaxDialog.show(getChildFragmentManager(), "OVD");
                            } else {
                                OpenVipDialog openVipDialog = new OpenVipDialog();
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                openVipDialog.setArguments(bundle);
                                openVipDialog.setOnVipSelectListener(new OpenVipDialog.OnVipSelectListener() {
                                    @Override
                                    public void onSelect(int pryType, SkuDetails skuDetails) {
                                        MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip_pay_success");
                                    }
                                });
                                openVipDialog.show(getChildFragmentManager(), "OVD");
                            }
                            // Logged when the user takes the upsell, after either payment dialog
                            // is shown.
                            MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip");

                        }

                        @Override
                        public void SendGiftSuccess() {
                            // Handled like a sent poke: the listener is told and this sheet
                            // closes, with no message sent from here.
                            if (onSelectListener != null)
                                onSelectListener.click();

                            dismiss();
                        }
                    });
                    openVipDialog.show(getChildFragmentManager(), "PVD");

                } else {
                    // Reached when the user is VIP or authenticated, or when greetings remain;
                    // empty text stops here.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    //跟打招呼一样直接发消息给对方
                    {
                        TextMessage textMessage = TextMessage.obtain(content);
                        // The recipient is the loaded profile's user id as a string, in a private
                        // conversation.
                        Message message = Message.obtain(userInfo.getUserId() + "", Conversation.ConversationType.PRIVATE, textMessage);
                        // Sent with no callbacks, so the outcome of the send is not observed here.
                        RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
                    }
                    {
                        // The success toast shows before userPock's request returns.
                        ToastUtils.showToast(getString(R.string.home_poke_send_success));

                        // userPock reads userInfo.getGender(); the null check at the top of this
                        // case ensures userInfo is set.
                        userPock(content);

                    }
                }

                break;

            default:
        }
    }

    /**
     * Replaces any earlier listener; may be left unset.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void click();
    }

    /**
     * Requests the profile on an io thread and fills the views on the main thread. Only code 200
     * updates anything, so any other code leaves the header as inflated.
     */
    public void getData() {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        userInfo = result.getData();
                        ImageLoader.loadAvater(getActivity(), userInfo.getAvatar(), avater);
                        tvNickname.setText(userInfo.getUserName());
                        // Gender 1 takes the man icon, blue age text and man background; any other
                        // value takes the woman set.
                        if (userInfo.getGender() == 1) {
                            ivSex.setImageResource(R.mipmap.man);
                            tvAge.setTextColor(Color.parseColor("#2E86FF"));
                            llSexAge.setBackgroundResource(R.drawable.nerby_man_bg);
                        } else {
                            ivSex.setImageResource(R.mipmap.woman);
                            tvAge.setTextColor(Color.parseColor("#FF46B2"));
                            llSexAge.setBackgroundResource(R.drawable.nerby_woman_bg);
                        }

                        // ivAuth shows, selected, only when getAvatarAudit() is 3.
                        if (userInfo.getAvatarAudit() == 3) {
                            ivAuth.setSelected(true);
                            ivAuth.setVisibility(View.VISIBLE);
                        } else {
                            ivAuth.setSelected(false);
                            ivAuth.setVisibility(View.GONE);
                        }

                        // A distance of 0 or above 100 shows the city, and anything else shows the
                        // value followed by " km"; for example, 150 shows the city.
                        if (userInfo.getDistance() == 0) {
                            tvDistance.setText(userInfo.getCity());
                        } else {
                            // 如果是距离大于100
                            if (userInfo.getDistance() > 100) {
                                tvDistance.setText(userInfo.getCity());
                            } else {
                                tvDistance.setText(String.valueOf(userInfo.getDistance()) + " km");
                            }
                        }

                        // isOnline 0 hides ivOnline and shows a last-seen time from
                        // TimeUtils.NearbyPeopleTime; any other value shows only ivOnline.
                        if (userInfo.getIsOnline() == 0) {
                            ivOnline.setVisibility(View.GONE);
                            tvTime.setVisibility(View.VISIBLE);
                            tvTime.setText(TimeUtils.NearbyPeopleTime(userInfo.getOnlineTime(), getActivity()));
                        } else {
                            ivOnline.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Records the poke with the server using the target id, the text and the target's gender. On
     * code 200 it tells the listener, dismisses the sheet and posts EventBusData(7); any other
     * code leaves the sheet open.
     */
    public void userPock(String content) {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .userPock(userId, content, userInfo.getGender())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        if (onSelectListener != null)
                            onSelectListener.click();
                        dismiss();
                        EventBus.getDefault().post(new EventBusData(7));
                    }
                });
    }


}
