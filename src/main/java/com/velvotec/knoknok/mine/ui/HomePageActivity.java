/*
 * Shows one user's profile page: a square photo banner, a name and status line, and two tabs for
 * profile details and that user's posts. onCreate reads the target user id and an optional nearby
 * list from the intent. It compares the id with the IM manager's current id to decide whether the
 * page is the viewer's own, then builds the views and starts two network loads that fill
 * userInfomationData and the banner list. Click handlers read that stored response to greet,
 * follow, open a party or show the more dialog, while "next" steps through the nearby list by
 * replacing user_id and reloading. Edit results and EventBus events trigger further reloads, and
 * the EventBus registration lasts from onCreate to onDestroy.
 */
package com.velvotec.knoknok.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.chat.listener.AppBarStateChangeListener;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.LanguageUtils;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.dialog.HomePageMoreDialog;
import com.velvotec.knoknok.dynamic.ui.DynamicFragment;
import com.velvotec.knoknok.dynamic.ui.PublishSuccessShareDialog;
import com.velvotec.knoknok.base.BaseFragmentPagerAdapter;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.home.ui.PokeSpeedDialog;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.data.UserInfomationData;
import com.velvotec.knoknok.mine.data.UserPicListData;
import com.velvotec.knoknok.widget.SlidingTabLayoutCustom;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class HomePageActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayoutCustom slidingTabLayout;
    @BindView(R.id.home_bga_banner)
    BGABanner homeBgaBanner;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.iv_vip)
    GifImageView ivVip;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.ll_other_bottom)
    LinearLayout llOtherBottom;
    @BindView(R.id.ll_party)
    LinearLayout llParty;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_follow_icon)
    ImageView ivFollowIcon;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    /**
     * Index 0 holds PersonalInfoFragment and index 1 holds DynamicFragment; onPageSelected, the
     * tv_edit_info click and the isDynamic start page all rely on this order.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> titleArray;
    /**
     * Created once in initBanner, then cleared and refilled in getUserPicList, so the click
     * delegate always indexes the same list instance the banner shows.
     */
    private List<UserPicListData.DataBean> mBannerVOListBean;
    private PersonalInfoFragment personalFragment;
    private DynamicFragment dynamicFragment;
    private BaseFragmentPagerAdapter baseFragmentPagerAdapter;

    /**
     * Read from the intent with 0 as default, replaced by the "next" button, and used by every
     * request this screen sends.
     */
    private int user_id;
    /**
     * Computed only once in onCreate, from the id the page was opened with.
     */
    private boolean isMy;

    private boolean isNearby;
    private boolean isDynamic;
    private ArrayList<NearbyData> nearbyData;
    /**
     * Stays 0 when the list is null or empty, or when user_id is not in it.
     */
    private int nearbyIndex;//当前用户在nearby 列表的index

    public static final int EDIT_REQUEST_CODE = 1001;
    /**
     * Set only by onActivityResult, and never reset once true.
     */
    private boolean isEditData = false;//判断是否是编辑过外部消息，若编辑就再通知外部就消息需要更新
    /**
     * Last response with code 200 from getData; stays null until the first such response, which is
     * why the click handlers check it first.
     */
    private UserInfomationData userInfomationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A missing extra gives 0, which is then compared with the current id like any other id.
        user_id = intent.getIntExtra("user_id", 0);
        isNearby = intent.getBooleanExtra("nearby", false);
        isDynamic = intent.getBooleanExtra("dynamic", false);
        nearbyData = (ArrayList<NearbyData>) intent.getSerializableExtra("data");
        // Numeric comparison: the current id string is parsed to an int before it is matched
        // against user_id.
        if (user_id == Integer.parseInt(IMManager.getInstance().getCurrentId())) {
            isMy = true;
            tvEditInfo.setVisibility(View.VISIBLE);
            llOtherBottom.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        } else {
            llOtherBottom.setVisibility(View.VISIBLE);
            tvEditInfo.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }

        // Order matters: initBanner creates the list that getUserPicList fills, and initView
        // creates personalFragment, which the getData callback writes to.
        initData();

        initstate();
        initBanner();
        initView();

        //获取个人信息
        getData();
        getUserPicList();
    }

    private void initData() {
        // With no list, nearbyIndex keeps its default of 0.
        if (nearbyData == null || nearbyData.size() == 0) {
            return;
        }
        // First match wins; e.g. ids [7, 12, 30] with user_id 12 give nearbyIndex 1.
        for (int i = 0; i < nearbyData.size(); i++) {
            if (user_id == nearbyData.get(i).getUserId()) {
                nearbyIndex = i;
                return;
            }
        }
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        titleArray = new ArrayList<>();
        titleArray.add(getResources().getString(R.string.data));
        titleArray.add(getResources().getString(R.string.dynamic));
        //创建fragment
        personalFragment = new PersonalInfoFragment();
        Bundle bundle = new Bundle();
        // Only the own-page flag is passed here; the profile content itself arrives later through
        // setData from getData.
        bundle.putBoolean("isMy", isMy);
        personalFragment.setArguments(bundle);

        fragmentList.add(personalFragment);
        dynamicFragment = new DynamicFragment();
        Bundle dynamicBundle = new Bundle();
        dynamicBundle.putInt("type", 0);
        dynamicBundle.putInt("userId", user_id);
        dynamicFragment.setArguments(dynamicBundle);
        fragmentList.add(dynamicFragment);

        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        baseFragmentPagerAdapter.setTitleList(titleArray);
        viewPager.setAdapter(baseFragmentPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // A limit equal to the page count (2) keeps both pages created while swiping between them,
        // so neither is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 labels the button for editing the profile and tab 1 for publishing a post;
                // the button is visible only on the viewer's own page.
                if (position == 0) {
                    tvEditInfo.setText(getString(R.string.edit_user_edit_data));
                } else {
                    tvEditInfo.setText(getString(R.string.dynamic_home_page_to_publish));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // isDynamic opens the page on the last tab, which is the posts tab.
        if (isDynamic) {
            viewPager.setCurrentItem(fragmentList.size() - 1);
        }

        // EXPANDED and the in-between state both restore the white back and more icons with light
        // status bar text, while COLLAPSED shows the title with dark icons and dark text.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {

                    // Checking the title's visibility first makes ImmersionBar re-initialise only
                    // on a real change of state, not on every offset callback.
                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.GONE);

                        ivBack.setImageResource(R.mipmap.back_white);
                        ImmersionBar.with(HomePageActivity.this).
                                titleBar(toolbar, false).
                                statusBarDarkFont(false).
                                init();
                    }
                    // ivMore is hidden on the viewer's own page, so only other users' pages
                    // recolour it.
                    if(ivMore.getVisibility() == View.VISIBLE){
                        ivMore.setImageResource(R.mipmap.homepage_more_white);
                    }

                } else if (state == State.COLLAPSED) {//折叠
                    if (tvTitle.getVisibility() == View.GONE) {
                        tvTitle.setVisibility(View.VISIBLE);

                        ivBack.setImageResource(R.mipmap.back);
                        ImmersionBar.with(HomePageActivity.this).
                                titleBar(toolbar, false).
                                statusBarDarkFont(true).
                                init();

                    }
                    if(ivMore.getVisibility() == View.VISIBLE){
                        ivMore.setImageResource(R.mipmap.homepage_more_black);
                    }
                } else {             //中间

                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.GONE);

                        ivBack.setImageResource(R.mipmap.back_white);
                        ImmersionBar.with(HomePageActivity.this).
                                titleBar(toolbar, false).
                                statusBarDarkFont(false).
                                init();
                    }
                    if(ivMore.getVisibility() == View.VISIBLE){
                        ivMore.setImageResource(R.mipmap.homepage_more_white);
                    }
                }

            }

        });

        // The next arrow appears only when the page was opened from the nearby list.
        if(isNearby){
            ivNext.setVisibility(View.VISIBLE);
        }else {
            ivNext.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_edit_info, R.id.iv_back, R.id.ll_hello, R.id.iv_more, R.id.ll_follow, R.id.iv_next, R.id.ll_party})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_hello:
                // Greeting needs the loaded profile, so taps before the first 200 response do
                // nothing.
                if (userInfomationData == null || userInfomationData.getData() == null) {
                    return;
                }
                // isGreeting 0 opens the poke dialog, whose listener raises the local flag to 1
                // after a pick; the next tap then takes the chat branch instead.
                if (userInfomationData.getData().getIsGreeting() == 0) {
                    //打招呼
                    PokeSpeedDialog pokeSpeedDialog = new PokeSpeedDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId",user_id);
                    pokeSpeedDialog.setArguments(bundle);
                    pokeSpeedDialog.setOnSelectListener(new PokeSpeedDialog.OnSelectListener() {
                        @Override
                        public void click() {
                            userInfomationData.getData().setIsGreeting(userInfomationData.getData().getIsGreeting() + 1);
                        }
                    });
                    pokeSpeedDialog.show(getSupportFragmentManager(),"PSD");
                } else {
                    // The IM manager's cached name, avatar URL and auth flag for this id are
                    // refreshed before the RongIM private conversation is started with the user's
                    // name as title.
                    IMManager.getInstance().updateUserInfoCache(user_id + "",
                            userInfomationData.getData().getUserName(),
                            Uri.parse(ImageUtils.getImageUrl(userInfomationData.getData().getAvatar())),
                            userInfomationData.getData().getIsAuth());

                    RongIM.getInstance().startConversation(HomePageActivity.this, Conversation.ConversationType.PRIVATE,
                            String.valueOf(user_id), userInfomationData.getData().getUserName());

                    FirebaseUtil.analyticsData(this, "homepage_nearbylist_profile_sayhello", "打招呼");
                    MobclickAgent.onEvent(this, "homepage_nearbylist_profile_sayhello");
                }
                break;
            case R.id.ll_party:
                // The party opens only when isInParty is 1 and partyId is non-zero.
                if (userInfomationData == null) {
                    return;
                }
                if(userInfomationData.getData().getIsInParty() == 1){
                    if(userInfomationData.getData().getPartyId() != 0){
                        ActivityRequest.goPartyActivity(this,userInfomationData.getData().getPartyId());
                    }
                }
                break;
            case R.id.tv_edit_info: {//编辑资料、去发动态
                // Tab 0 starts the edit screen with EDIT_REQUEST_CODE, and its result returns in
                // onActivityResult; tab 1 opens the publish screen.
                if (viewPager.getCurrentItem() == 0) {
                    //去编辑资料
                    ActivityRequest.goEditUserInfoActivity(this, EDIT_REQUEST_CODE);

                    FirebaseUtil.analyticsData(this, "myprofile_edit", "编辑的pv uv");
                    MobclickAgent.onEvent(this, "myprofile_edit");
                } else {
                    //去发动态
                    ActivityRequest.goPublishActivity(this);
                }
                break;
            }
            case R.id.iv_more: {//更多
                // Only a 200 response is stored, so its getData() is there for the follow flag.
                if (userInfomationData == null) {
                    return;
                }
                HomePageMoreDialog homePageMoreDialog = new HomePageMoreDialog();
                Bundle bundle = new Bundle();
                // The dialog gets the current follow flag and the user id; selectFollow toggles
                // through switchFollow, and selectBlock passes the dialog's value straight to
                // switchBlackUser.
                bundle.putInt("follow", userInfomationData.getData().getIsAttent());
                bundle.putInt("user_id", user_id);
                homePageMoreDialog.setArguments(bundle);
                homePageMoreDialog.setOnSelectListener(new HomePageMoreDialog.OnSelectListener() {
                    @Override
                    public void selectFollow() {
                        switchFollow();
                    }

                    @Override
                    public void selectBlock(int block) {

                        switchBlackUser(block);
                    }

                });
                homePageMoreDialog.show(getSupportFragmentManager(), "HPD");
                break;
            }
            case R.id.ll_follow: {//关注
                // Analytics are logged on every tap, whether or not the follow request succeeds.
                switchFollow();
                FirebaseUtil.analyticsData(this, "homepage_nearbylist_profile_follow", "关注");
                MobclickAgent.onEvent(this, "homepage_nearbylist_profile_follow");
                break;
            }

            case R.id.iv_next: {//下一个
                // E.g. three entries with nearbyIndex 1 moves to index 2; at index 2 the handler
                // returns before any analytics are logged.
                if(nearbyIndex < nearbyData.size()-1){
                    nearbyIndex++;
                    // user_id is replaced in place, so later follow, block and greet actions
                    // target the new user, and the posts tab lists the new user's posts.
                    user_id = nearbyData.get(nearbyIndex).getUserId();
                    // userInfomationData still holds the previous user's response until the new
                    // request returns code 200.
                    getData();
                    getUserPicList();
                    dynamicFragment.setUserId(user_id);
                }else {
                    return;
                }
                FirebaseUtil.analyticsData(this, "homepage_nearbylist_profile_next", "下一个");
                MobclickAgent.onEvent(this, "homepage_nearbylist_profile_next");
                break;
            }
            default:
                break;
        }
    }

    private void initstate() {

        // Starts with light status bar text, the same setting the app bar listener applies in its
        // EXPANDED branch.
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .statusBarDarkFont(false)
                .init();

    }

    private void initBanner() {
        mBannerVOListBean = new ArrayList<>();
        // The cast requires the banner's parent to be a LinearLayout; the banner is made square at
        // screen width, e.g. 1080 px wide gives 1080×1080.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeBgaBanner.getLayoutParams();
        params.width = ScreenUtil.getWindowWidth(this);
        params.height = params.width;
        homeBgaBanner.setLayoutParams(params);

        //初始化设置加载器
        homeBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, UserPicListData.DataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, UserPicListData.DataBean model, int position) {
                // No image load is started once the activity is finishing.
                if (!isFinishing()) {
                    Glide.with(HomePageActivity.this)
                            .load(ImageUtils.getImageUrl(model.getPicUrl()))
                            .into(itemView);
                }
            }
        });
        //设置监听
        homeBgaBanner.setDelegate(new BGABanner.Delegate<ImageView, UserPicListData.DataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, UserPicListData.DataBean model, int position) {

                // All picture URLs are copied in list order and passed along with the tapped one,
                // e.g. three pictures tapped at position 1 send the second URL as curImageUrl and
                // all three as imageUrls. These are the raw getPicUrl values, not the
                // ImageUtils.getImageUrl form the banner loads.
                String[] imageUrls = new String[mBannerVOListBean.size()];
                int i = 0;
                while (i < mBannerVOListBean.size()) {
                    imageUrls[i] = mBannerVOListBean.get(i).getPicUrl();
                    i++;
                }
                startActivity(new Intent(HomePageActivity.this, PhotoBrowserActivity.class)
                        .putExtra("curImageUrl", mBannerVOListBean.get(position).getPicUrl())
                        .putExtra("imageUrls", imageUrls));
            }
        });


    }

    /**
     * Loads profile info for the current user_id. Only a 200 response is stored and updates the
     * views.
     */
    public void getData() {
        RetrofitSingleton.getInstance().getsApiService().getUserInformation(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A non-200 response is dropped, and the views keep their previous contents;
                    // request errors are only logged.
                    if (resp.getCode() == 200) {
                        userInfomationData = resp;
                        personalFragment.setData(resp.getData());
                        tvNickname.setText(resp.getData().getUserName());
                        tvTitle.setText(resp.getData().getUserName());
                        if (resp.getData().getIsInParty() == 1) {
                            llParty.setVisibility(View.VISIBLE);
                        } else {
                            llParty.setVisibility(View.GONE);
                        }

                        // Only after the viewer edits their own profile: the new nickname is saved
                        // to UserCache and EventBusData(1) is posted. onEditInfo here handles only
                        // types 2 and 4, so this screen ignores that event.
                        if (isEditData && isMy) {
                            UserCache cache = new UserCache(HomePageActivity.this);
                            cache.saveUserNickname(resp.getData().getUserName());

                            EventBus.getDefault().post(new EventBusData(1));

                        }

                        int age = resp.getData().getAge();
                        int gender = resp.getData().getGender();
                        int isOnline = resp.getData().getIsOnline();
                        // E.g. gender 1, age 25, online, distance 3 gives "<man>  ·  25  ·
                        // <online>  ·  3 km"; any gender other than 1 uses the woman string.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (gender == 1) {
                            //男
                            stringBuffer.append(getResources().getString(R.string.man));
                        } else {
                            //女
                            stringBuffer.append(getResources().getString(R.string.woman));

                        }
                        stringBuffer.append("  ·  " + age + "  ·  ");
                        if (isOnline == 1) {
                            //在线
                            stringBuffer.append(getString(R.string.online) + "  ·  ");
                        } else {
                            // Offline users show the last online time as formatted by
                            // TimeUtils.NearbyPeopleTime.
                            long onlineTime = resp.getData().getOnlineTime();
                            stringBuffer.append(TimeUtils.NearbyPeopleTime(onlineTime, HomePageActivity.this) + "  ·  ");
                        }
                        // A distance of 0 or above 100 shows the city; e.g. 100 shows "100 km" and
                        // 101 shows the city.
                        if (resp.getData().getDistance() == 0) {
                            stringBuffer.append(resp.getData().getCity());

                        } else if (resp.getData().getDistance() > 100) {
                            stringBuffer.append(resp.getData().getCity());
                        } else {
                            stringBuffer.append(resp.getData().getDistance() + " km");

                        }
                        tvUserInfo.setText(stringBuffer.toString());
                        // isVip 1 shows the animated vip drawable; otherwise the view is hidden,
                        // even though the add_vip image is set on it.
                        if (resp.getData().getIsVip() == 1) {
                            ivVip.setVisibility(View.VISIBLE);
                            ivVip.setImageResource(R.drawable.vip);
                        } else {
                            ivVip.setVisibility(View.GONE);
                            ivVip.setImageResource(R.mipmap.add_vip);
                        }
                        if (resp.getData().getIsAuth() == 1) {
                            ivAuth.setVisibility(View.VISIBLE);
                            ivAuth.setSelected(true);
                        } else {
                            ivAuth.setVisibility(View.GONE);
                            ivAuth.setSelected(false);
                        }

                        // An unfollowed user (isAttent 0) shows the follow bar; once followed, the
                        // whole bar is hidden.
                        if (resp.getData().getIsAttent() == 0) {
                            ivFollowIcon.setVisibility(View.VISIBLE);
                            tv_follow.setText(R.string.mine_follow);
                            llFollow.setVisibility(View.VISIBLE);
                        } else {
                            ivFollowIcon.setVisibility(View.GONE);
                            tv_follow.setText(R.string.mine_followed);
                            llFollow.setVisibility(View.GONE);
                        }
                    }


                }, throwable -> Logger.e(throwable, "getData"));

    }

    public void getUserPicList() {
        RetrofitSingleton.getInstance().getsApiService().getUserPicList(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.getCode() == 200) {
                        // The same list instance is cleared and refilled, so the click delegate's
                        // reference stays valid; setData receives no tip texts.
                        mBannerVOListBean.clear();
                        mBannerVOListBean.addAll(resp.getData());
                        homeBgaBanner.setData(mBannerVOListBean, null);
                    }
                }, throwable -> Logger.e(throwable, "getUserPicList"));
    }

    public void switchFollow() {
        // Needs the loaded profile to know which way to toggle.
        if (userInfomationData == null || userInfomationData.getData() == null) {
            return;
        }
        // Requests the opposite of the current flag: 0 asks to follow (1), and any other value
        // asks to unfollow (0).
        int is_attent = 1;
        if (userInfomationData.getData().getIsAttent() == 0) {
            is_attent = 1;
        } else {
            is_attent = 0;
        }
        RetrofitSingleton.getInstance().getsApiService().switchFollow(is_attent, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // Local state changes only when the code is 200 and data is true, and
                        // EventBusData(3) is then posted.
                        if (result.getCode() == 200 && (Boolean) result.data) {
                            EventBus.getDefault().post(new EventBusData(3));
                            // The flip uses the flag as it is when the response arrives, not the
                            // value that was sent.
                            if(userInfomationData.getData().getIsAttent() == 0){
                                userInfomationData.getData().setIsAttent(1);
                                tv_follow.setText(R.string.mine_followed);
                                ivFollowIcon.setVisibility(View.GONE);
                                llFollow.setVisibility(View.GONE);
                            }else {
                                userInfomationData.getData().setIsAttent(0);
                                tv_follow.setText(R.string.mine_follow);
                                ivFollowIcon.setVisibility(View.VISIBLE);
                                llFollow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, throwable -> Logger.e(throwable, "switchFollow"));
    }

    public void switchBlackUser(int block) {
        // The response is ignored and no view changes here; only request errors are logged.
        RetrofitSingleton.getInstance().getsApiService().switchBlackUser(block, user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {

                    }
                }, throwable -> Logger.e(throwable, "switchBlackUser"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen counts; isEditData is set before getData so
        // that reload also syncs the cached nickname.
        if (requestCode == EDIT_REQUEST_CODE && resultCode == RESULT_OK) {
            isEditData = true;
            getData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(EventBusData data) {
        // Runs on the main thread; type 2 reloads the banner pictures, and type 4 reports a
        // published post.
        if (data.getType() == 2) {
            getUserPicList();
        } else if(data.getType() == 4){//动态发布成功 打开分享弹窗
            // The share dialog opens 500 ms later on the main looper, using the behaviorId from
            // the event. A screen that is in the background by then shows it when it comes back,
            // and a destroyed one drops it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    Logger.e(Thread.currentThread().getName());
                    PublishSuccessShareDialog dialog = new PublishSuccessShareDialog();
                    Bundle bundle = new Bundle();
                    bundle.putLong("behaviorId", data.getBehaviorId());
                    dialog.setArguments(bundle);
                    // commitAllowingStateLoss lets the dialog be added even after the activity's
                    // state has been saved.
                    getSupportFragmentManager().beginTransaction().add(dialog, "PSSD").commitAllowingStateLoss();
                }
            },500);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every getString and resource lookup in this
        // activity goes through the context that LanguageUtils.getConfigurationContext returns.
        super.attachBaseContext(LanguageUtils.getConfigurationContext(newBase));
    }
}
