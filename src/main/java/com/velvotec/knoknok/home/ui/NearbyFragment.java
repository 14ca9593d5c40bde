/*
 * A paged list of nearby users that loads only once a device location is known and saved. init
 * binds views and observes LocationViewModel, and initView sets a default filter and the adapter.
 * lazyLoad starts location. A successful fix goes to saveUserLocation, whose success triggers
 * initData, while a failed fix shows the no-location panel. The page counter index and hasNext are
 * shared by initData, onLoadMore, pull-to-refresh and setScreenData. Page 1 replaces the list and
 * later pages append to it. A 4002 response logs the user out and sends them to login.
 */
package com.velvotec.knoknok.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseFragment;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.home.adapter.NearbyAdapter;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.home.data.ScreenData;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.login.ui.LoginMethodActivity;
import com.velvotec.knoknok.viewmodel.LocationViewModel;
import com.velvotec.knoknok.viewmodel.data.LocationModelData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class NearbyFragment extends BaseFragment implements OnLoadMoreListener {

    private LocationViewModel locationViewModel;

    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * The adapter and the home page screen get this same list, which is changed in place so the
     * adapter sees every update.
     */
    private ArrayList<NearbyData> mList = new ArrayList<>();

    /**
     * 1-based page number sent as pageIndex; reset to 1 by refresh and filter changes, raised by
     * onLoadMore.
     */
    private int index = 1;

    /**
     * Taken from the latest response; starts true so the first load-more makes a request.
     */
    private boolean hasNext = true;

    private NearbyAdapter nearbyAdapter;

    private LocationModelData locationModelData;

    @BindView(R.id.rl_completeness)
    RelativeLayout rlCompleteness;

    @BindView(R.id.tv_go_setting)
    TextView tvGoSetting;

    @BindView(R.id.rl_local_null)
    LinearLayout rlLocalNull;

    /**
     * Request code used to recognise the return from the system location settings.
     */
    private static final int RC_GPS =  1001;

    /**
     * Text inside the adapter's empty view; filtered loads swap its text.
     */
    private TextView tvEmpty;

    private ScreenData screenData;

    @Override
    protected int setContentView() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this, rootView);

        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);

        // Observation is tied to the fragment lifecycle; each update replaces locationModelData,
        // which the refresh listener checks.
        locationViewModel.getLocation().observe(this, new Observer<LocationModelData>() {
            @Override
            public void onChanged(LocationModelData locationModelData) {
                NearbyFragment.this.locationModelData = locationModelData;
                // Only status 1 counts as a usable fix: the coordinates are saved to the server,
                // and the list loads after that save succeeds.
                if (locationModelData.getStatus() == 1) {
                    saveUserLocation(locationModelData.getLatitude(), locationModelData.getLongitude());
                    rlLocalNull.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // A failed fix also stops a spinner left by a refresh that had asked for a new
                    // location.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    ToastUtils.showToast(locationModelData.getDescription());
                    rlLocalNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        initView();
    }

    @Override
    protected void lazyLoad() {

        // Only starts location; the list request follows through the observer, saveUserLocation
        // and initData chain.
        locationViewModel.StartLocation(getActivity());

    }

    private void initData(boolean isFillter) {
        // The spinner is shown only for page 1, because later pages use the adapter's load-more
        // footer.
        if(!swipeRefresh.isRefreshing() && index == 1){
            swipeRefresh.setRefreshing(true);
        }

        // Gender 0 and a non-positive maxAge are left out, while sortType, minAge, pageIndex and
        // pageSize are always sent; for example, gender 2, maxAge 0 and minAge 18 on page 1 give
        // {gender:2, sortType, minAge:18, pageIndex:1, pageSize:10}.
        HashMap<String, Object > map = new HashMap<>();
        if (screenData.getGender() != 0) {
            map.put("gender", screenData.getGender());
        }
        map.put("sortType", screenData.getSortType());
        if (screenData.getMaxAge() > 0) {
            map.put("maxAge", screenData.getMaxAge());
        }
        map.put("minAge", screenData.getMinAge());

        map.put("pageIndex", index);
        map.put("pageSize", 10);
        RequestBody requestBody = RetrofitUtil.createJsonRequest(map);
        RetrofitSingleton.getInstance().getsApiService().getNearby(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 4002 is checked first: IM logout, cached user cleared, login started in
                    // a fresh task, this activity finished; the early return leaves spinner and
                    // footer as they are.
                    if (result.getCode() == 4002) {
                        IMManager.getInstance().logout();
                        new UserCache(getActivity()).logoutClear();
                        Intent intent = new Intent(getActivity(), LoginMethodActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                        return;
                    }
                    if(swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // hasNext is updated from every handled response, even when the code is not 0.
                    hasNext = result.isHasNext();
                    // Code 0 is success; page 1 clears the list before adding, and null data on
                    // page 1 leaves it empty so the empty view shows.
                    if (result.code == 0) {
                        if (result.data != null) {
                            if(index == 1){
                                mList.clear();
                            }
                            mList.addAll(result.getData());
                            nearbyAdapter.notifyDataSetChanged();
                        } else {
                            if(index == 1){
                                mList.clear();
                            }
                            nearbyAdapter.notifyDataSetChanged();
                        }
                        // Only loads started by setScreenData set the empty text to the
                        // no-results-for-filter message.
                        if (isFillter) {
                            tvEmpty.setText(getString(R.string.dynamic_no_fillter_data));
                        }
                    }
                    // The footer is reset after every non-4002 response so the next scroll to the
                    // end can trigger onLoadMore again.
                    nearbyAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> {
                    // On error the spinner stops and the footer resets, but the list keeps its
                    // current items.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    nearbyAdapter.getLoadMoreModule().loadMoreComplete();
                });
    }



    private void initView() {

        // Default filter is the opposite of the cached user's gender, 1 gives 2 and 2 gives 1; any
        // other value leaves gender at 0, which initData omits.
        screenData = new ScreenData();
        UserCacheInfo userCache = new UserCache(getActivity()).getUserCache();
        // Without a cached user the method stops here, before the refresh listener and adapter are
        // set up.
        if (userCache == null) return;
        if (userCache.getGender() == 1) {
            screenData.setGender(2);
        } else if (userCache.getGender() == 2) {
            screenData.setGender(1);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 only after a successful fix; otherwise it asks for
                // location again, and success then loads through the observer.
                if (locationModelData != null && locationModelData.getStatus() == 1) {
                    index = 1;
                    initData(false);
                } else {
                    locationViewModel.StartLocation(getActivity());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        nearbyAdapter = new NearbyAdapter(getActivity(), mList);
        nearbyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // onLoadMore fires when the list scrolls to within 3 items of its end.
        nearbyAdapter.getLoadMoreModule().setPreLoadNumber(3);
        nearbyAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());
        nearbyAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_recycleview_empty, null, false);
        tvEmpty = emptyView.findViewById(R.id.iv_empty);
        tvEmpty.setText(getString(R.string.no_data));
        // The adapter shows this view whenever the list is empty.
        nearbyAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The home page screen receives the whole list along with the tapped user's id.
                ActivityRequest.goHomePageActivity(getActivity(), mList.get(position).getUserId(), true, mList, false);

            }
        });
        nearbyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_poke:
                        // isGreeting 0 opens PokeSpeedDialog for that user; its select callback
                        // raises isGreeting and redraws the row, so the next tap opens a private
                        // chat instead.
                        if (mList.get(position).getIsGreeting() == 0) {
                            PokeSpeedDialog pokeSpeedDialog = new PokeSpeedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userId", mList.get(position).getUserId());
                            pokeSpeedDialog.setArguments(bundle);
                            pokeSpeedDialog.setOnSelectListener(new PokeSpeedDialog.OnSelectListener() {
                                @Override
                                public void click() {
                                    mList.get(position).setIsGreeting(mList.get(position).getIsGreeting() + 1);
                                    nearbyAdapter.notifyItemChanged(position);
                                }
                            });
                            pokeSpeedDialog.show(getParentFragmentManager(), "PSD");
                        } else {
                            // The conversation uses the user id as a string for its target and the
                            // user name as its title.
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, String.valueOf(mList.get(position).getUserId()), mList.get(position).getUserName());

                        }
                        break;
                    case R.id.avater:
                        // Avatar taps open the party when isInParty is 1, otherwise the user's
                        // home page.
                        if (mList.get(position).getIsInParty() == 1) {
                            ActivityRequest.goPartyActivity(getActivity(), mList.get(position).getPartyId());
                        } else {
                            ActivityRequest.goHomePageActivity(getActivity(), mList.get(position).getUserId(), true, mList, false);
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_go_complete,R.id.tv_go_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_complete:
                ActivityRequest.goEditUserInfoActivity(getActivity(), 0);
                // The same event key is logged to both Firebase and Umeng analytics.
                FirebaseUtil.analyticsData(getActivity(),"homepage_information","点击完善个人资料");
                MobclickAgent.onEvent(getActivity(),"homepage_information");
                break;
            case R.id.tv_go_setting:
                // Opens the system location settings; onActivityResult restarts location when this
                // request code returns.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),RC_GPS);
                break;
        }

    }


    /**
     * The server call takes longitude before latitude; only code 200 with data true starts a load,
     * which uses the current index (1 on first launch).
     */
    public void saveUserLocation(double lat, double lng) {
        RetrofitSingleton.getInstance().getsApiService().saveUserLocation(lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 200) {
                        if (result.data) {
                            initData(false);
                        }
                    }
                }, throwable -> {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // After a 100 ms delay, either marks the end of the list or fetches the next page, which
        // initData appends.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, if page 2 came back with hasNext false, the next scroll shows the
                // end footer instead of requesting page 3.
                if (hasNext == false) {
                    nearbyAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    index += 1;
                    initData(false);
                }

            }
        }, 100);
    }

    public ScreenData getScreenData() {
        return screenData;
    }

    /**
     * A new filter replaces screenData and reloads from page 1 as a filtered load.
     */
    public void setScreenData(ScreenData screenData) {
        this.screenData = screenData;
        index = 1;
        initData(true);
    }

    // 设置完成度
    public void setUserCompleteness(double completeness) {


        // After 5 seconds the completeness banner is shown for values below 1, such as 0.8, and
        // hidden at 1 or above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns without change if the banner field has been cleared before the delay
                // ends.
                if (rlCompleteness == null) return;
                if (completeness < 1) {
                    rlCompleteness.setVisibility(View.VISIBLE);
                } else {
                    rlCompleteness.setVisibility(View.GONE);
                }

            }
        }, 5 * 1000);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings restarts location whatever resultCode is, so a newly
        // enabled provider gets a fresh fix.
        if (requestCode==RC_GPS){
            //开启定位
            locationViewModel.StartLocation(getActivity());

        }

    }

}
