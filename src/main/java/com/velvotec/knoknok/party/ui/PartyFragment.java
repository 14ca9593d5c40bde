/*
 * Shows the party square: a banner header above a two-column staggered grid of parties. Both are
 * filtered by an optional country that arrives over EventBus. init binds the views, registers for
 * events, and builds the grid and the banner; lazyLoad then fetches the first page and the
 * banners. The list pages ten at a time through getPartyList, with index and hasNext as the shared
 * paging state. Page 1 replaces the rows, later pages append, and a failed page rolls index back.
 * Refresh and a country change both reset to page 1 and reload the list and the banners, and
 * getBanner adds or removes the header depending on whether any banners came back.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseFragment;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.eventdata.PartyScreenEventData;
import com.velvotec.knoknok.common.net.ApiService;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.login.ui.LoginMethodActivity;
import com.velvotec.knoknok.main.ui.HtmlActivity;
import com.velvotec.knoknok.party.adapter.FriendPartyAdapter;
import com.velvotec.knoknok.party.adapter.PartySquareAdapter;
import com.velvotec.knoknok.party.data.BannerData;
import com.velvotec.knoknok.party.data.PartySquareData;
import com.velvotec.knoknok.party.data.PartySquareFollowData;
import com.velvotec.knoknok.party.data.ScreenCountryData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's load-more listener, so the adapter calls onLoadMore as the grid nears its
 * end.
 */
public class PartyFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;

    private PartySquareAdapter partySquareAdapter;
    private FriendPartyAdapter friendPartyAdapter;
    private ArrayList<PartySquareFollowData> mFriendList;
    private ArrayList<PartySquareData> mList;

    /**
     * Current page, starting at 1; page 1 replaces mList and higher pages append to it.
     */
    private int index = 1;
    /**
     * Updated from every response other than 4002; onLoadMore reads it to decide whether another
     * page is requested.
     */
    private boolean hasNext = true;
    /**
     * Country filter from the last PartyScreenEventData. Null means no filter; otherwise its
     * enShort is sent with both the list request and the banner request.
     */
    private ScreenCountryData screenCountryData;

    private BGABanner bgaBanner;

    /**
     * Backing list handed to the banner; getBanner replaces its contents on each non-empty result.
     */
    private List<BannerData> mBannerVOListBean;

    /**
     * Kept so that getBanner can add or remove the same header view later.
     */
    private View headerView;

    @Override
    protected int setContentView() {
        return R.layout.fragment_party;
    }

    @Override
    protected void init() {
        // Order matters: views are bound before initView uses them, and initView inflates the
        // header holding bgaBanner before initBanner sizes it.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initBanner();
    }

    @Override
    protected void lazyLoad() {
        initData();
        getBanner();
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the response replaces the rows; the banners reload as well.
                index = 1;
                initData();
                getBanner();
            }
        });
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        mFriendList = new ArrayList<>();
        mFriendList.add(new PartySquareFollowData());
        partySquareAdapter = new PartySquareAdapter(getActivity(), mList);
        partySquareAdapter.getLoadMoreModule().setEnableLoadMore(true);
        partySquareAdapter.getLoadMoreModule().setPreLoadNumber(3);
        partySquareAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());
        partySquareAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        ((DefaultItemAnimator)recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.getItemAnimator().setChangeDuration(0);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears stored column assignments and requests a layout, so that with
                // GAP_HANDLING_NONE the columns rebalance while scrolling.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.party_square_header, null, false);
        bgaBanner = headerView.findViewById(R.id.party_banner);
        // The header starts attached; getBanner removes it when no banners come back.
        partySquareAdapter.setHeaderView(headerView);
        // Keeps the banner header visible above the empty view when mList is empty.
        partySquareAdapter.setHeaderWithEmptyEnable(true);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty_party_end, null, false);
        partySquareAdapter.setEmptyView(view);
        recyclerview.setAdapter(partySquareAdapter);
        partySquareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityRequest.goPartyActivity(getActivity(), mList.get(position).getPartyId());
            }
        });

    }

    /**
     * Runs on the main thread for each posted PartyScreenEventData. It stores the event's country,
     * resets to page 1, and reloads both the list and the banners with the new filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfo(PartyScreenEventData partyScreenEventData) {
        screenCountryData = partyScreenEventData.getScreenCountryData();
        index = 1;
        initData();
        getBanner();
    }

    private void initData() {
        // The country argument is enShort, or an empty string when there is no filter or its
        // enShort is null or empty.
        RetrofitSingleton.getInstance().getsApiService().getPartyList(index, 10, screenCountryData == null || TextUtils.isEmpty(screenCountryData.getEnShort()) ? "" : screenCountryData.getEnShort()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Result<ArrayList<PartySquareData>> result) -> {
            // Code 4002 logs out of IM, clears the user cache, starts the login screen in a new
            // task and finishes this activity, leaving list and refresh state untouched.
            if (result.getCode() == 4002) {
                IMManager.getInstance().logout();
                new UserCache(getActivity()).logoutClear();
                Intent intent = new Intent(getActivity(), LoginMethodActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                return;
            }
            // swipeRefresh is nulled when the bindings are cleared, and the response can arrive
            // after that.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // Set even when code is not 0.
            hasNext = result.isHasNext();
            if (result.code == 0) {
                if (result.data != null) {
                    // Example: a refresh or country change sets index to 1, so the old rows are
                    // dropped before the new ones are added; for page 2 the new rows follow the
                    // first ten.
                    if (index == 1) {
                        mList.clear();
                    }
                    mList.addAll(result.getData());
                    partySquareAdapter.notifyDataSetChanged();

                } else {
                    // A first page with null data still clears the list, so the empty view shows
                    // under the header.
                    if (index == 1) {
                        mList.clear();
                    }
                    partySquareAdapter.notifyDataSetChanged();
                }
            }
            // Called for every non-4002 response, so the footer always leaves its loading state.
            partySquareAdapter.getLoadMoreModule().loadMoreComplete();
        }, throwable -> {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // A failed next page undoes its increment so that it is retried. If page 3 fails,
            // index returns to 2 and the next onLoadMore asks for 3 again.
            if (index > 1) {
                index--;
            }
            partySquareAdapter.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    public void onLoadMore() {
        // The decision is made 100 ms later on the UI thread, using hasNext from the last
        // response.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNext) {
                    //数据全部加载完毕
                    partySquareAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // Increment before fetching, so initData asks for the next page and appends
                    // it.
                    index++;
                    initData();
                }
            }
        }, 100);
    }

    private void initBanner() {
        mBannerVOListBean = new ArrayList<>();
        // The cast requires the banner's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgaBanner.getLayoutParams();
        // Width is the window width less dip2px(getActivity(), 32). Height keeps a 343:60 ratio
        // with integer division; for example, a width of 686 gives 686 * 60 / 343 = 120.
        layoutParams.width = ScreenUtil.getWindowWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 32);
        layoutParams.height = layoutParams.width * 60 / 343;
        bgaBanner.setLayoutParams(layoutParams);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerData>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerData model, int position) {
                // Skips loading once the activity is finishing; the image address comes from
                // ImageUtils.getImageUrl applied to the banner's cover.
                if (!getActivity().isFinishing()) {
                    ImageLoader.loadPic(getActivity(), ImageUtils.getImageUrl(model.getCover()), itemView, ScreenUtil.dip2px(getActivity(), 10));
                }
            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerData>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerData model, int position) {
                // Type 1 opens the url in HtmlActivity. Any other type treats url as a party id,
                // so it must parse as an int or parseInt throws NumberFormatException.
                if (model.getType() == 1) {
                    startActivity(new Intent(getActivity(), HtmlActivity.class).putExtra("url", model.getUrl()));
                } else {
                    ActivityRequest.goPartyActivity(getActivity(), Integer.parseInt(model.getUrl()));
                }
            }
        });
    }

    public void getBanner() {
        RetrofitSingleton.getInstance().getsApiService().getPartyBannerList(1, 10, 1, screenCountryData == null || TextUtils.isEmpty(screenCountryData.getEnShort()) ? "" : screenCountryData.getEnShort()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Result<ArrayList<BannerData>> result) -> {
            // Only a code of 0 with a non-empty list counts as banners; anything else, including
            // an empty list, removes the header.
            if (result.getCode() == 0 && result.getData() != null && result.getData().size()!=0) {
                mBannerVOListBean.clear();
                mBannerVOListBean.addAll(result.getData());
                bgaBanner.setData(mBannerVOListBean,null);
                // Re-adds the header in case an earlier empty result removed it, then scrolls to
                // the top so the banner is visible.
                partySquareAdapter.setHeaderView(headerView);
                recyclerview.smoothScrollToPosition(0);
            } else {
                partySquareAdapter.removeHeaderView(headerView);
            }
        }, throwable -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed; the registration happened in init.
        EventBus.getDefault().unregister(this);
    }
}
