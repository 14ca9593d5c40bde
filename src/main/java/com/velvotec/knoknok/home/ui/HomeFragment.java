/*
 * Builds the home screen as a two-page ViewPager, with a people list on page 0 and a dynamic feed
 * on page 1, and keeps today's greeting count in step with the server. init binds the views,
 * registers for EventBus events and builds the pages, then asks the server for index data and
 * match status. Index data is fetched again when the fragment is shown and when certain events
 * arrive. The filter button opens a bottom dialog that targets this fragment, and onActivityResult
 * hands the chosen ScreenData back to the page that opened it. The EventBus registration made in
 * init is removed in onDestroy.
 */
package com.velvotec.knoknok.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.MainActivity;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseFragment;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.net.request.MatchLanguageRequestData;
import com.velvotec.knoknok.common.utils.SharedPreferenceUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.dialog.OpenVipDialog;
import com.velvotec.knoknok.dialog.OpenVipPlayerMaxDialog;
import com.velvotec.knoknok.dynamic.ui.PublishSuccessShareDialog;
import com.velvotec.knoknok.dynamic.ui.ScreenDynamicBottomDialog;
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter;
import com.velvotec.knoknok.home.data.ScreenData;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.login.ui.LoginMethodActivity;
import com.velvotec.knoknok.widget.SlidingTabLayoutCustom;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * Each filter dialog carries its request code through setTargetFragment, so onActivityResult
     * can tell a people-filter result (1001) from a dynamic-filter result (1003).
     */
    public static final int SCREEN_REQUEST_CODE = 1001;
    public static final int MATCH_LANGUAGE_REQUEST_CODE = 1002;
    public static final int SCREEN_DYNAMIC_REQUEST_CODE = 1003;

    @BindView(R.id.coordinator)
    RelativeLayout coordinator;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayoutCustom slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_poke_time)
    TextView tvPokeTime;
    @BindView(R.id.fab_publish)
    FloatingActionButton fabPublish;
    @BindView(R.id.ll_poke)
    LinearLayout llPoke;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Static, so it is shared by every instance; getKnoknokIndex sets it from each 200 response,
     * and the poke click passes it to HomeTimesDialog as "times".
     */
    public static int todayGreetingCount;

    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;
    private NearbyFragment nearbyFragment;
    private HomeDynamicFragment homeDynamicFragment;

    private ArrayList<String> titleArray;
    private ArrayList<Fragment> fragmentList;
    private HomeDynamicTipPopup partyCreateTipPopup;

    /**
     * Stays 0 until getMatchStatus receives a 200 response, which overwrites it with the server's
     * data.
     */
    private int matchStatus = 0;//match user state

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }


    @Override
    protected void init() {
        // Binding has to come before initView, because initView reads the bound view fields; the
        // register call pairs with the unregister in onDestroy.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        getKnoknokIndex();
        getMatchStatus();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initData() {
    }
    private void initView() {
        // Top padding equal to the status bar height keeps the tabs below the status bar.
        coordinator.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);

        fragmentList = new ArrayList<>();

        titleArray = new ArrayList<>();
        // Titles and fragments share their index order: 0 is the people page (NearbyFragment) and
        // 1 is the dynamic page. onPageSelected and the filter click both test for position 0, so
        // reordering these lists would attach the wrong dialog and button state to a page.
        titleArray.add(getResources().getString(R.string.people));
        titleArray.add(getResources().getString(R.string.home_nearby_dynamic));

        nearbyFragment = new NearbyFragment();
        fragmentList.add(nearbyFragment);

        homeDynamicFragment = new HomeDynamicFragment();
        fragmentList.add(homeDynamicFragment);

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        baseFragmentPagerAdapter.setTitleList(titleArray);
        // With a limit equal to the page count (2), both pages stay alive, so the direct calls to
        // nearbyFragment and homeDynamicFragment reach created fragments whichever tab is showing.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(baseFragmentPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the publish button and the tip. Any other page shows the button and
                // lets showCreateTip decide about the tip.
                if (position == 0) {
                    fabPublish.setVisibility(View.GONE);
                    rlTip.setVisibility(View.GONE);
                } else {
                    fabPublish.setVisibility(View.VISIBLE);
                    showCreateTip();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getLayoutDirection exists only from API 17, so older devices always get the
        // left-to-right tip background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            tvTip.setBackgroundResource(R.drawable.create_party_tip_rtl);
        } else {
            tvTip.setBackgroundResource(R.drawable.create_party_tip);
        }

    }

    /**
     * The flag reads false until the publish click stores true, so the tip appears on every visit
     * to page 1 until the user taps publish while the tip is visible.
     */
    private void showCreateTip() {
        boolean isShowDynamicTip = SharedPreferenceUtil.getInstance().getBoolean("isShowDynamicTip", false);
        if (!isShowDynamicTip) {
            rlTip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_screen, R.id.ll_poke, R.id.fab_publish})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_screen://screen
                // The current page decides which filter dialog opens. Each dialog receives that
                // page's current ScreenData under "screen_data" and returns its choice through
                // onActivityResult with its own request code.
                if (viewPager.getCurrentItem() == 0) {
                    ScreenBottomDialog screenBottomDialog = new ScreenBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("screen_data", nearbyFragment.getScreenData());
                    screenBottomDialog.setArguments(bundle);
                    screenBottomDialog.setTargetFragment(this, SCREEN_REQUEST_CODE);
                    screenBottomDialog.show(getParentFragmentManager(), "SF");
                } else {
                    ScreenDynamicBottomDialog screenDynamicBottomDialog = new ScreenDynamicBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("screen_data", homeDynamicFragment.getScreenData());
                    screenDynamicBottomDialog.setArguments(bundle);
                    screenDynamicBottomDialog.setTargetFragment(this, SCREEN_DYNAMIC_REQUEST_CODE);
                    screenDynamicBottomDialog.show(getParentFragmentManager(), "SF");
                }

                break;
            case R.id.ll_poke://greet
                // Shows the remaining count; the dialog's confirm button leads to toOpenVip
                // through the listener.
                HomeTimesDialog homeTimesDialog = new HomeTimesDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("times", todayGreetingCount);
                homeTimesDialog.setArguments(bundle);
                homeTimesDialog.setOnSelectListener(new HomeTimesDialog.OnSelectListener() {
                    @Override
                    public void onSelect() {
                        toOpenVip();
                    }
                });
                homeTimesDialog.show(getParentFragmentManager(), "HTD");
                break;
            case R.id.fab_publish:
                // Tapping publish while the tip is showing hides it and stores the flag, so
                // showCreateTip never shows it again.
                if (rlTip.getVisibility() == View.VISIBLE) {
                    rlTip.setVisibility(View.GONE);
                    SharedPreferenceUtil.getInstance().putBoolean("isShowDynamicTip", true);
                }
                ActivityRequest.goPublishActivity(getActivity());
                break;
        }
    }

    /**
     * MainActivity.payType chooses the dialog. At 0 it opens OpenVipPlayerMaxDialog with type 2,
     * otherwise OpenVipDialog with type 3. Both log the same analytics event when a plan is
     * selected.
     */
    public void toOpenVip() {//开通会员
        if (MainActivity.payType == 0) {
            OpenVipPlayerMaxDialog openVipPlayerMaxDialog = new OpenVipPlayerMaxDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            openVipPlayerMaxDialog.setArguments(bundle);
            openVipPlayerMaxDialog.setOnVipSelectListener(new OpenVipPlayerMaxDialog.OnVipSelectListener() {
                @Override
                public void onSelect(int mType, String price) {
                    MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip_pay_success");
                }
            });
            openVipPlayerMaxDialog.show(getChildFragmentManager(), "OVD");
        } else {
            OpenVipDialog openVipDialog = new OpenVipDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            openVipDialog.setArguments(bundle);
            openVipDialog.setOnVipSelectListener(new OpenVipDialog.OnVipSelectListener() {
                @Override
                public void onSelect(int mType, SkuDetails skuDetails) {
                    MobclickAgent.onEvent(getActivity(), "homepage_sayhello_notimes_openvip_pay_success");
                }
            });
            openVipDialog.show(getChildFragmentManager(), "OVD");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the greeting count each time the fragment goes from hidden to shown.
        if (!hidden) {
            getKnoknokIndex();
        }
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread. On code 200
     * it stores the count and hides the poke row when the count is -1, or when the cached user has
     * gender 2 and isAuth 1. Otherwise it shows the row with text such as "3 times" for a count of
     * 3. It always passes the user completeness to nearbyFragment. On code 4002 it signs out and
     * returns to login. Other codes and network errors are ignored.
     */
    private void getKnoknokIndex() {
        RetrofitSingleton.getInstance().getsApiService().getKnoknokData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        todayGreetingCount = result.getData().getTodayGreetingCount();
                        if (result.getData().getTodayGreetingCount() == -1) {
                            llPoke.setVisibility(View.GONE);
                        } else {
                            UserCacheInfo userCache = new UserCache(getActivity()).getUserCache();
                            if (userCache.getGender() == 2 && userCache.getIsAuth() == 1) {
                                llPoke.setVisibility(View.GONE);
                            } else {
                                llPoke.setVisibility(View.VISIBLE);
                                tvPokeTime.setText(result.getData().getTodayGreetingCount() + " times");
                            }
                        }
                        nearbyFragment.setUserCompleteness(result.getData().getUserCompleteness());
                    } else if (result.getCode() == 4002) {
                        // Logs out of IM and clears the cached user before the login screen
                        // starts, so that screen starts without the old session.
                        IMManager.getInstance().logout();
                        new UserCache(getActivity()).logoutClear();
                        Intent intent = new Intent(getActivity(), LoginMethodActivity.class);
                        // These flags clear the existing task, so Back from the login screen
                        // cannot return to the home screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }, throwable -> {
                });
    }

    /**
     * Event types 1, 5 and 7 each refresh the index data. Type 4 shows the publish-share dialog
     * after a 500 ms delay, filled with the event's behaviorId and request data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(EventBusData event) {
        if (event.getType() == 1) {
            getKnoknokIndex();
        } else if (event.getType() == 4) {//generate a dynamic,pop up share dialog
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check happens when the delayed task runs, not when it is posted, so a
                    // fragment paused during the 500 ms wait shows no dialog.
                    if (!isResume) return;
                    PublishSuccessShareDialog shareDialog = new PublishSuccessShareDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("behaviorId", event.getBehaviorId());
                    bundle.putSerializable("data", event.getPublishDynamicRequestData());
                    shareDialog.setArguments(bundle);
                    shareDialog.show(getParentFragmentManager(), "PSSD");
                }
            }, 500);

        } else if (event.getType() == 7) {
            getKnoknokIndex();
        } else if (event.getType() == 5) {
            getKnoknokIndex();
        }
    }

    /**
     * True only between onResume and onPause, and read by the delayed share-dialog task.
     */
    private boolean isResume = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only with RESULT_OK, non-null data and non-null extras. If the
        // "screen_data" extra is absent, the cast yields null and null is passed to the page.
        if (requestCode == SCREEN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ScreenData screenData = (ScreenData) extras.get("screen_data");
                        nearbyFragment.setScreenData(screenData);
                    }
                }
            }
        } else if (requestCode == SCREEN_DYNAMIC_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ScreenData screenData = (ScreenData) extras.get("screen_data");
                        homeDynamicFragment.setScreenData(screenData);
                    }
                }
            }
        }
    }

    /**
     * Shows a loading dialog, then sends the selected list. doOnError closes the dialog on
     * failure, because the empty error consumer does nothing. On success it closes the dialog and
     * calls startMatch without checking the result code.
     */
    private void saveUserMatchLanguage(ArrayList<Integer> list) {
        showLoadingDialog("");
        MatchLanguageRequestData matchLanguageRequestData = new MatchLanguageRequestData();
        matchLanguageRequestData.setList(list);
        RetrofitSingleton.getInstance()
                .getsApiService()
                .saveMatchLanguage(matchLanguageRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> dismissLoadingDialog())
                .subscribe(result -> {
                    dismissLoadingDialog();
                    startMatch();
                }, throwable -> {
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in init, so no more
        // events reach this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the server's match status only when the code is 200; failures leave the previous
     * value.
     */
    public void getMatchStatus() {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getMatchStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        matchStatus = result.getData();
                    }
                }, throwable -> {
                });
    }

    public void startMatch() {
        // Asks for RECORD_AUDIO at run time. If granted, it opens the voice-match screen with an
        // empty string and logs an analytics event. If denied, it shows a toast and nothing else
        // happens.
        new RxPermissions(getActivity()).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        ActivityRequest.goMatchVoiceActivity(getActivity(), "");
                        MobclickAgent.onEvent(getActivity(), "homepage_voicematch");
                    } else {
                        ToastUtils.showToast(getString(R.string.match_permission));
                    }
                });
    }

}
