/*
 * Shows the signed-in user's profile page: name, avatar, verification badge, VIP state, follower
 * counts and an eight-item menu grid, and routes each tap to another screen or to a VIP purchase
 * dialog. onCreateView binds views, registers for EventBus events, builds the grid in initView and
 * fills it in initData. onResume and onHiddenChanged then pull fresh counts from the server
 * through getData. Cached data from UserCache drives the first render, and EventBus messages and
 * purchase callbacks update parts of it later. A purchase schedules a delayed user-info request
 * through payHandler and payDisposables, which cancelPayRefresh clears when the view or the
 * fragment is destroyed.
 */
package com.velvotec.knoknok.mine.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.TimeUtil;
import com.velvotec.knoknok.dialog.OpenVipDialog;
import com.velvotec.knoknok.dialog.OpenVipPlayerMaxDialog;
import com.velvotec.knoknok.home.ui.ShareBottomDialog;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.adapter.PersonalCenterAdapter;
import com.velvotec.knoknok.mine.data.PersonCenter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment extends Fragment {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.iv_avater)
    CircleImageView ivAvater;
    @BindView(R.id.tv_friend_count)
    TextView tvFriendCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.iv_vip)
    GifImageView ivVip;
    @BindView(R.id.tv_vip_tips)
    TextView tvVipTips;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.vip_end_time)
    TextView vipEndTime;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * Created in initView and filled in initData; getData and the grid click handler both rely on
     * it already existing.
     */
    private PersonalCenterAdapter personalCenterAdapter;
    private String orderNo;
    /**
     * Menu items in a fixed order that the click handler's positions follow; indexes 1 and 2 carry
     * the unread moments counts that getData writes and the click handler resets to 0.
     */
    private ArrayList<PersonCenter> list;
    /**
     * Assigned in initView and replaced on nickname or avatar events, so later reads see the
     * freshly loaded cache.
     */
    private UserCache userCache;
    /**
     * Bound to the main looper so the delayed refresh in paySuccessView runs on the UI thread;
     * cancelPayRefresh drops anything still queued.
     */
    private final Handler payHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the user-info requests started after a purchase; clear rather than dispose keeps
     * it usable if a new view is created on the same instance.
     */
    private final CompositeDisposable payDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Unregistered only in onDestroy, so a second onCreateView on the same instance finds it
        // still registered and skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first: initData hands the list to the adapter that initView creates,
        // and that adapter is built while list is still null.
        initView();
        initData();
        return view;
    }

    /**
     * 获取个人数据
     */
    private void getData() {
        // Fetches the profile counters off the main thread and applies them on it; a code other
        // than 200 is ignored and errors are only logged, so the previous numbers stay on screen.
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getMineData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> {
                    if (d.getCode() == 200) {
                        tvFansCount.setText(d.getData().getFansCount() + "");
                        tvFollowCount.setText(d.getData().getAttentCount() + "");
                        tvFriendCount.setText(d.getData().getFriendCount() + "");
                        // Both counts go through setFriendBehaviourCount: the friends' value into
                        // the friend-moments item at index 2 and the user's own value into the
                        // my-moments item at index 1.
                        list.get(2).setFriendBehaviourCount(d.getData().getFriendBehaviourCount());
                        list.get(1).setFriendBehaviourCount(d.getData().getMyselfBehaviourCount());
                        personalCenterAdapter.notifyDataSetChanged();
                        // The activity receives the sum, e.g. 3 friend posts plus 2 own posts
                        // gives 5; any other host activity gets nothing.
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).setMyDynamicNum(d.getData().getFriendBehaviourCount() + d.getData().getMyselfBehaviourCount());
                        }
                    }
                }, throwable -> Logger.e(throwable, "getMineData"));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches when the fragment is shown again after being hidden, which onResume does not
        // report; hiding does nothing.
        if (!hidden) {
            getData();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(new PersonCenter(R.mipmap.mine_my_wallet, R.string.my_wallet));
        list.add(new PersonCenter(R.mipmap.mine_my_dynamic, R.string.my_moments));
        list.add(new PersonCenter(R.mipmap.mine_friend_dynamic, R.string.friend_moments));
        list.add(new PersonCenter(R.mipmap.mine_language, R.string.mine_more_setting_language));
        list.add(new PersonCenter(R.mipmap.mine_watch_me, R.string.who_visited_me));
        list.add(new PersonCenter(R.mipmap.mine_feedback, R.string.feedback));
        list.add(new PersonCenter(R.mipmap.mine_invite_friend, R.string.mine_invite_friends));
        list.add(new PersonCenter(R.mipmap.mine_more_set, R.string.more_settings));
        // setNewData supplies this list, so positions 0 to 7 in the click handler match the order
        // added here.
        personalCenterAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts each time the fragment resumes, including its first display after
        // onCreateView.
        getData();

    }

    /**
     * 初始化view
     */
    private void initView() {
        //适配 刘海屏机型 ，填充和状态栏一样的高度即可
        llRoot.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        // Four columns, so the eight menu items fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recycleview.setLayoutManager(manager);
        personalCenterAdapter = new PersonalCenterAdapter(getActivity(), list);
        recycleview.setAdapter(personalCenterAdapter);
        // Positions are checked against the order built in initData; a position without a branch
        // does nothing.
        personalCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 7) {
                ActivityRequest.goSettingActivity(getActivity());
            } else if (position == 4) {
                //谁看过我
                if (userCache.getUserCache().getIsVip() == 1) {
                    ActivityRequest.goViewUserActivity(getActivity());
                    FirebaseUtil.analyticsData(getActivity(), "myprofile_whoview", "谁看过我");
                    MobclickAgent.onEvent(getActivity(), "myprofile_whoview");
                } else {
                    toOpenVip();
                    MobclickAgent.onEvent(getActivity(), "myprofile_whoview_openvip");
                }
            } else if (position == 6) {
                //分享
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
                shareBottomDialog.show(getChildFragmentManager(), "DF");
                FirebaseUtil.analyticsData(getActivity(), "myprofile_share", "邀请好友");
                MobclickAgent.onEvent(getActivity(), "myprofile_share");
            } else if (position == 5) {
                //反馈
                ActivityRequest.goFeedBack(getActivity());
            } else if (position == 3) {
                //语言
                ActivityRequest.goChangeLanguageActivity(getActivity());
            } else if (position == 2) {
                //好友动态
                ActivityRequest.goFriendDynamicActivity(getActivity());
                // Clears the unread badge locally at once; the next getData, for example on
                // resume, replaces it with the server's count.
                list.get(2).setFriendBehaviourCount(0);
                personalCenterAdapter.notifyDataSetChanged();
            } else if (position == 1) {
                //个人动态
                ActivityRequest.goMineDynamicActivity(getActivity());
                list.get(1).setFriendBehaviourCount(0);
                personalCenterAdapter.notifyDataSetChanged();
            } else if (position == 0) {
                //我的钱包
                ActivityRequest.goMyWalletActivity(getActivity());
            }

        });

        // The click handler reads userCache only when an item is tapped, so assigning it after the
        // listener is set still gives the handler a value.
        userCache = new UserCache(getActivity());
        UserCacheInfo userCacheInfo = userCache.getUserCache();
        nickname.setText(userCacheInfo.getUserName());
        ImageLoader.loadAvater(getActivity(), ImageUtils.getImageUrl(userCache.getUserCache().getAvatar()), ivAvater);
        // Only gender value 2 shows the badge; any other value hides it with GONE so it takes no
        // space.
        if (userCacheInfo.getGender() == 2) {
            //女的显示认证按钮
            ivAuth.setVisibility(View.VISIBLE);
            // The selected state marks a verified account (isAuth 1); any other value clears it.
            if (userCacheInfo.getIsAuth() == 1) {
                //已经认证  显示已实名
                ivAuth.setSelected(true);
            } else {
                ivAuth.setSelected(false);
            }
        } else {
            ivAuth.setVisibility(View.GONE);
        }
        // The same two layouts are applied again in paySuccessView after a purchase, so a change
        // to either branch belongs in both places.
        if (userCacheInfo.getIsVip() == 1) {
            //是会员
            ivVip.setImageResource(R.drawable.vip);
            tvOpenVip.setVisibility(View.GONE);
            tvVipTips.setText(getString(R.string.vip_tips));
            vipEndTime.setVisibility(View.VISIBLE);
            // The stored end time is read as a timestamp and shown as year-month-day followed by
            // the suffix string.
            vipEndTime.setText(TimeUtil.TimeStamp2date("yyyy-MM-dd", Long.valueOf(userCacheInfo.getVipEndTime())) + getString(R.string.vip_end_time));
            viewFlipper.setVisibility(View.GONE);
        } else {
            //非会员
            ivVip.setImageResource(R.mipmap.add_vip);
            tvOpenVip.setVisibility(View.VISIBLE);
            tvVipTips.setText(getString(R.string.join_knoknok));
            vipEndTime.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
            // Non-members see the flipper rotate its children every 2000 ms.
            viewFlipper.setFlipInterval(2000);
            viewFlipper.startFlipping();
        }
    }

    @OnClick({R.id.rl_vip, R.id.ll_follow, R.id.ll_fans, R.id.ll_friend, R.id.rl_avater, R.id.iv_auth})
    public void onClick(View view) {
        // One handler serves all six clickable views, dispatched by view id.
        switch (view.getId()) {
            case R.id.rl_vip:
                // 会员中心
                if (userCache.getUserCache().getIsVip() == 1) {
                    return;
                }
                toOpenVip();
                MobclickAgent.onEvent(getActivity(), "myprofile_openvip");
                break;

            case R.id.ll_follow:
                // The second argument tells the list screen which entry opened it: 1 from follow,
                // 2 from fans, 3 from friends.
                ActivityRequest.goFollowUserActivity(getActivity(), 1);
                FirebaseUtil.analyticsData(getActivity(), "myprofile_followme", "关注入口");
                MobclickAgent.onEvent(getActivity(), "myprofile_followme");
                break;
            case R.id.ll_fans:
                ActivityRequest.goFollowUserActivity(getActivity(), 2);
                FirebaseUtil.analyticsData(getActivity(), "myprofile_myfans", "粉丝入口");
                MobclickAgent.onEvent(getActivity(), "myprofile_myfans");
                break;
            case R.id.ll_friend:
                ActivityRequest.goFollowUserActivity(getActivity(), 3);
                FirebaseUtil.analyticsData(getActivity(), "myprofile_myfriends", "好友入口");
                MobclickAgent.onEvent(getActivity(), "myprofile_myfriends");
                break;
            case R.id.rl_avater:
                UserCacheInfo userCacheInfo = userCache.getUserCache();
                // Opens the user's own home page; the cached id must be a decimal integer string
                // or parseInt throws NumberFormatException.
                ActivityRequest.goHomePageActivity(getActivity(), Integer.parseInt(userCacheInfo.getId()), false, null, false);
                break;
            case R.id.iv_auth:
                //认证页面
                ActivityRequest.goAuthActivity(getActivity());
                break;
        }
    }

    /**
     * 打开会员
     */
    public void toOpenVip() {
        // MainActivity.payType picks the dialog: 0 gives OpenVipPlayerMaxDialog and any other
        // value OpenVipDialog; both get the same type argument 3 and the tag OVD.
        if (MainActivity.payType == 0) {
            OpenVipPlayerMaxDialog openVipPlayerMaxDialog = new OpenVipPlayerMaxDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            openVipPlayerMaxDialog.setArguments(bundle);
            // When the dialog reports a completed purchase, this callback starts the server-side
            // VIP refresh.
            openVipPlayerMaxDialog.setOnVipSelectListener((i, s) -> {
                paySuccessView();
                MobclickAgent.onEvent(getActivity(), "myprofile_openvip_googlepay_success");
            });
            openVipPlayerMaxDialog.show(getChildFragmentManager(), "OVD");
        } else {
            OpenVipDialog openVipDialog = new OpenVipDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            openVipDialog.setArguments(bundle);
            openVipDialog.setOnVipSelectListener((i, skuDetails) -> {
                paySuccessView();
                MobclickAgent.onEvent(getActivity(), "myprofile_openvip_googlepay_success");
            });
            openVipDialog.show(getChildFragmentManager(), "OVD");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(EventBusData eventBusData) {
        // Delivered on the main thread, so views can be touched directly; types other than 1, 2,
        // 3, 5 and 8 are ignored.
        if (eventBusData.getType() == 1) {
            //修改昵称
            userCache = new UserCache(getActivity());
            nickname.setText(userCache.getUserCache().getUserName());
        } else if (eventBusData.getType() == 2) {
            //修改头像
            userCache = new UserCache(getActivity());
            ImageLoader.loadAvater(getActivity(), ImageUtils.getImageUrl(userCache.getUserCache().getAvatar()), ivAvater);
        } else if (eventBusData.getType() == 3) {
            //获取数据
            getData();
        } else if (eventBusData.getType() == 5) {
            // 支付成功
            paySuccessView();
        } else if (eventBusData.getType() == 8) {
            //认证成功的消息
            if (userCache.getUserCache().getIsAuth() != 1) {
                userCache.setIsAuth(1);
                ivAuth.setSelected(true);
            }
        }
    }

    /**
     * 支付成功view
     */
    private void paySuccessView() {
        // 延迟一秒后重新获取用户信息并刷新会员状态
        payHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user id comes from RongIM's current user id string, parsed to int.
                payDisposables.add(RetrofitSingleton.getInstance()
                        .getsApiService()
                        .getUserInfo(Integer.parseInt(RongIM.getInstance().getCurrentUserId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            Logger.e(new Gson().toJson(result));
                            // A non-200 code leaves the VIP views unchanged; errors are only
                            // logged.
                            if (result.getCode() == 200) {
                                //判断是否是vip
                                if (result.getData().getIsVip() == 1) {
                                    ivVip.setImageResource(R.drawable.vip);
                                    tvOpenVip.setVisibility(View.GONE);
                                    tvVipTips.setText(getString(R.string.vip_tips));
                                    vipEndTime.setVisibility(View.VISIBLE);
                                    vipEndTime.setText(TimeUtil.TimeStamp2date("yyyy-MM-dd", Long.valueOf(result.getData().getVipEndTime())) + getString(R.string.vip_end_time));
                                    viewFlipper.setVisibility(View.GONE);
                                } else {
                                    //非会员
                                    ivVip.setImageResource(R.mipmap.add_vip);
                                    tvOpenVip.setVisibility(View.VISIBLE);
                                    tvVipTips.setText(getString(R.string.join_knoknok));
                                    vipEndTime.setVisibility(View.GONE);
                                    viewFlipper.setVisibility(View.VISIBLE);
                                    viewFlipper.setFlipInterval(2000);
                                    viewFlipper.startFlipping();
                                }
                            }

                        }, throwable -> Logger.e(throwable, "getUserInfo")));


            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancels before the view goes away so the delayed refresh and its result handler do not
        // run against this view hierarchy afterwards.
        cancelPayRefresh();
        super.onDestroyView();
    }

    private void cancelPayRefresh() {
        // A null token removes every pending callback and message on this handler, including any
        // queued refresh.
        payHandler.removeCallbacksAndMessages(null);
        payDisposables.clear();
    }


    @Override
    public void onDestroy() {
        // Ends EventBus delivery and drops any refresh still pending; cancelPayRefresh may run
        // twice, since both of its steps do nothing when there is nothing to cancel.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelPayRefresh();
    }

}
