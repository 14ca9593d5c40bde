/*
 * Shows a party member's profile, loaded from the server, in a dialog anchored to the bottom of
 * the screen. It offers actions to message, follow or unfollow, send a gift, report and, for the
 * party owner, end the member's join-live session. onCreateView reads the userId, ownerUserId and
 * partyId arguments and binds the views; each onStart styles the window and starts the profile
 * request, and onStop disposes it. The message and follow actions depend on partyPersonalInfoData,
 * which the request fills, and the gift action is passed to the host through OnSelectListener.
 */
package com.velvotec.knoknok.party.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.party.data.PartyPersonalInfoData;
import com.velvotec.knoknok.party.utils.ZegoLiveRoomHelper;
import com.orhanobut.logger.Logger;
import com.zego.zegoliveroom.callback.IZegoEndJoinLiveCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PartyPersonInfoDialog extends DialogFragment {

    /**
     * Bound by ButterKnife in onCreateView and null before that.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Window window;
    private View frView;
    private int userId;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    @BindView(R.id.tv_give_gifts)
    TextView tvGiveGifts;
    @BindView(R.id.tv_perform)
    TextView tvPerform;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.ll_hello)
    LinearLayout llHello;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.ll_kick_out)
    LinearLayout llKickOut;
    @BindView(R.id.ll_out)
    LinearLayout llOut;

    /**
     * Set from each profile response's data before its code is checked, and null until the first
     * response arrives, which the hello and follow actions test for.
     */
    private PartyPersonalInfoData partyPersonalInfoData;
    /**
     * The profile callback compares this with the cached user's id to decide whether the kick-out
     * action appears.
     */
    private int ownerUserId;
    private int partyId;
    /**
     * Kept so onStop can dispose the profile request.
     */
    private Disposable infoDisposable;

    /**
     * Set by the host; only the gift action calls it.
     */
    public  OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which the
        // DialogFragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_party_person_info, null);
        Bundle args = getArguments();
        // getArguments must be non-null here, and a missing key reads as 0.
        userId = args.getInt("userId");
        ownerUserId = args.getInt("ownerUserId");
        partyId = args.getInt("partyId");
        // Binding after inflation wires the @BindView fields and the @OnClick handler to frView.
        ButterKnife.bind(this, frView);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        //去掉系统默认的一些padding
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width at the bottom, with the content behind dimmed to half.
        wl.dimAmount = 0.5f;
        window.setAttributes(wl);
        initView();
        // Runs at every onStart, so the profile is fetched again after each stop and restart.
        initData();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing keeps the callback from running, and from touching the views, after the dialog
        // has stopped.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_hello, R.id.ll_follow, R.id.tv_give_gifts, R.id.tv_report, R.id.ll_kick_out})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hello:
                Bundle bundle = new Bundle();
                // partyPersonalInfoData is null until initData responds, so a tap before the
                // response arrives is ignored.
                if (partyPersonalInfoData == null) {
                    break;
                }
                bundle.putString("userId", String.valueOf(partyPersonalInfoData.getUserId()));
                bundle.putString("userName", partyPersonalInfoData.getUserName());
                // The id is passed as a string, along with the name.
                ActivityRequest.goTranslucentActivity(this.getActivity(), 2, bundle);
                break;
            case R.id.ll_follow:
                switchFollow();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_give_gifts:
                // Without a listener the tap does nothing and the dialog stays open.
                if (onSelectListener != null) {
                    onSelectListener.sendGift();
                    dismiss();
                }
                break;
            case R.id.tv_report:
                // Only shows a success toast; this method sends no request.
                ToastUtils.showToast(getString(R.string.report_success));
                break;
            case R.id.ll_kick_out:
                Logger.e("踢下去");
                // Ends the member's join-live session in the Zego room by user id as a string; the
                // callback only logs the result code, and the dialog is dismissed without waiting
                // for it.
                ZegoLiveRoomHelper.getInstance().getZegoLiveRoom().endJoinLive(String.valueOf(userId), new IZegoEndJoinLiveCallback() {
                    @Override
                    public void onEndJoinLive(int i, String s) {
                        Logger.e(i + "");
                    }
                });
                dismiss();
                break;
        }
    }

    private void initView() {

    }


    private void initData() {
        // The request runs on the io scheduler and its result is handled on the main thread; code
        // 200 fills the views, any other code shows the server message, and errors are only
        // logged.
        infoDisposable = RetrofitSingleton.getInstance().getsApiService().getPArtyPersonalInfo(partyId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            partyPersonalInfoData = result.getData();
            if (result.getCode() == 200) {
                ImageLoader.loadAvater(getActivity(), result.getData().getAvatar(), ivAvatar);
                tvNickname.setText(result.getData().getUserName());
                tvGoldBean.setText(result.getData().getGoldBean() + "");
                // isPerform 1 shows both the gift button and the performing label; any other value
                // hides both.
                if (result.getData().getIsPerform() == 1) {
                    tvGiveGifts.setVisibility(View.VISIBLE);
                    tvPerform.setVisibility(View.VISIBLE);
                } else {
                    tvGiveGifts.setVisibility(View.GONE);
                    tvPerform.setVisibility(View.GONE);

                }
                tvAge.setText(result.getData().getAge() + "");
                // Gender 1 gets the male icon, blue age text and male background; any other value
                // gets the female ones.
                if (result.getData().getGender() == 1) {
                    ivSex.setImageResource(R.mipmap.man);
                    tvAge.setTextColor(Color.parseColor("#2E86FF"));
                    llSexAge.setBackgroundResource(R.drawable.nerby_man_bg);
                } else {
                    ivSex.setImageResource(R.mipmap.woman);
                    tvAge.setTextColor(Color.parseColor("#FF46B2"));
                    llSexAge.setBackgroundResource(R.drawable.nerby_woman_bg);
                }
                // A city replaces the number when the distance is above 100 or exactly 0;
                // otherwise the number is shown in km. For example 150 with a city shows the city,
                // 150 with no city shows "150 km", and 5 shows "5 km".
                if (result.getData().getDistance() > 100 && !TextUtils.isEmpty(result.getData().getCity())) {
                    tvDistance.setText(result.getData().getCity());
                } else if (result.getData().getDistance() == 0 && !TextUtils.isEmpty(result.getData().getCity())) {
                    tvDistance.setText(result.getData().getCity());
                } else {
                    tvDistance.setText(String.valueOf(result.getData().getDistance()) + " km");
                }


                // isAttent 1 means already followed, so the follow icon is hidden and the followed
                // label shown.
                if (result.getData().getIsAttent() == 1) {
                    ivFollow.setVisibility(View.GONE);
                    tvFollow.setText(getString(R.string.mine_followed));
                } else {
                    ivFollow.setVisibility(View.VISIBLE);
                    tvFollow.setText(getString(R.string.focused));
                }
                // The cached id is a String, so ownerUserId is turned into a string for the
                // comparison; owner 42 matches "42".
                if (new UserCache(getActivity()).getUserCache().getId().equals(ownerUserId + "")) {
                    // Kick-out appears only when the viewer owns the party and the shown member is
                    // someone else who is performing; the follow button then gets 8 dp margins on
                    // both sides, and in every other case 8 dp at the start and 16 dp at the end.
                    if (userId != ownerUserId) {
                        if (result.getData().getIsPerform() == 1) {
                            llKickOut.setVisibility(View.VISIBLE);

                            //    设置间距
                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llFollow.getLayoutParams();
                            int sideMargin = ScreenUtil.dip2px(getActivity(), 8);
                            llp.setMarginStart(sideMargin);
                            llp.setMarginEnd(sideMargin);
                            llFollow.setLayoutParams(llp);

                        } else {
                            llKickOut.setVisibility(View.GONE);
                            //    设置间距
                            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llFollow.getLayoutParams();
                            int llpEND = ScreenUtil.dip2px(getActivity(), 16);
                            int sideMargin = ScreenUtil.dip2px(getActivity(), 8);
                            llp.setMarginStart(sideMargin);
                            llp.setMarginEnd(llpEND);
                            llFollow.setLayoutParams(llp);
                        }
                    } else {
                        llKickOut.setVisibility(View.GONE);
                        //    设置间距
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llFollow.getLayoutParams();
                        int llpEND = ScreenUtil.dip2px(getActivity(), 16);
                        int sideMargin = ScreenUtil.dip2px(getActivity(), 8);
                        llp.setMarginStart(sideMargin);
                        llp.setMarginEnd(llpEND);
                        llFollow.setLayoutParams(llp);
                    }
                } else {
                    llKickOut.setVisibility(View.GONE);
                    //    设置间距
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llFollow.getLayoutParams();
                    int llpEND = ScreenUtil.dip2px(getActivity(), 16);
                    int sideMargin = ScreenUtil.dip2px(getActivity(), 8);
                    llp.setMarginStart(sideMargin);
                    llp.setMarginEnd(llpEND);
                    llFollow.setLayoutParams(llp);
                }

            } else {
                ToastUtils.showToast(result.getResultMsg());
            }


        }, throwable -> Logger.e(throwable.toString()));
    }

    /**
     * 切换 用户的关注状态
     */
    public void switchFollow() {
        // Nothing happens until the profile has loaded.
        if (partyPersonalInfoData == null) {
            return;
        }
        // flag is the state asked of the server: 1 to follow when not yet followed, 0 to unfollow
        // otherwise.
        int flag;
        if (partyPersonalInfoData.getIsAttent() == 0) {
            flag = 1;
        } else {
            flag = 0;
        }
        RetrofitSingleton.getInstance().getsApiService().
                switchFollow(flag, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // The data is cast to Boolean; the local state flips only when the server
                        // returns true, and it flips from the current state, so it ends up
                        // matching the flag sent.
                        if ((Boolean) result.getData()) {
                            if (partyPersonalInfoData.getIsAttent() == 0) {
                                partyPersonalInfoData.setIsAttent(1);
                                tvFollow.setText(R.string.mine_followed);
                                ivFollow.setVisibility(View.GONE);
                            } else {
                                partyPersonalInfoData.setIsAttent(0);
                                tvFollow.setText(R.string.mine_follow);
                                ivFollow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, throwable -> Logger.e(throwable.toString()));
    }

    /**
     * Implemented by the host for gift sending; the dialog dismisses itself right after the call.
     */
    public interface OnSelectListener{
        void sendGift();
    }

}
