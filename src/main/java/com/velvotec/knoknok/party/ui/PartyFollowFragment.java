/*
 * Shows the followed-parties list as a two-column staggered grid that pages through
 * getPartyFollowList ten items at a time. init binds the views and wires the adapter, and lazyLoad
 * issues the first request. Pull-to-refresh resets the page to 1, and the adapter's load-more
 * callback moves it forward. Each response reaches initData on the main thread; page 1 replaces
 * the list, later pages append to it, and hasNext is stored for the next load-more decision. index
 * and hasNext are the shared paging state, and a failed request rolls index back so the same page
 * is asked for again.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseFragment;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.login.ui.LoginMethodActivity;
import com.velvotec.knoknok.party.adapter.FriendPartyAdapter;
import com.velvotec.knoknok.party.adapter.PartySquareAdapter;
import com.velvotec.knoknok.party.data.PartySquareData;
import com.velvotec.knoknok.party.data.PartySquareFollowData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Registers itself as the adapter's load-more listener, so the adapter calls onLoadMore when the
 * grid nears its end.
 */
public class PartyFollowFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;

    private FriendPartyAdapter friendPartyAdapter;
    private ArrayList<PartySquareFollowData> mFriendList;
    private ArrayList<PartySquareData> mList;
    private PartySquareAdapter partySquareAdapter;

    /**
     * Page number sent with each request, starting at 1; page 1 replaces mList and higher pages
     * append to it.
     */
    private int index = 1;
    /**
     * Set from every response except the 4002 one; onLoadMore reads it to decide between fetching
     * another page and ending load-more.
     */
    private boolean hasNext = true;

    @Override
    protected int setContentView() {
        return R.layout.fragment_party;
    }

    @Override
    protected void init() {
        // Binding must come first, because initView uses recyclerview and swipeRefresh, which stay
        // null until bound.
        ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, so the response clears mList instead of appending to it.
                index = 1;
                initData();
            }
        });
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        mFriendList = new ArrayList<>();
        mFriendList.add(new PartySquareFollowData());
        partySquareAdapter = new PartySquareAdapter(getActivity(), mList);
        partySquareAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The adapter starts a load-more when the last 3 items come into view, before the user
        // reaches the very bottom.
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
                // Clears each item's stored column and requests a layout, so that with
                // GAP_HANDLING_NONE the two columns rebalance as rows scroll in.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty_party_end, null, false);
        // The adapter shows this in place of rows while mList is empty.
        partySquareAdapter.setEmptyView(view);
        recyclerview.setAdapter(partySquareAdapter);
        partySquareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mList, the list the adapter was built
                // on.
                ActivityRequest.goPartyActivity(getActivity(), mList.get(position).getPartyId());
            }
        });

    }

    private void initData() {
        RetrofitSingleton.getInstance().getsApiService().getPartyFollowList(index, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Result<ArrayList<PartySquareData>> result) -> {
            // Code 4002 short-circuits the handler: the IM session and user cache are cleared and
            // the login screen starts in a fresh task, while the refresh spinner and load-more
            // state are left untouched.
            if (result.getCode() == 4002) {
                IMManager.getInstance().logout();
                new UserCache(getActivity()).logoutClear();
                Intent intent = new Intent(getActivity(), LoginMethodActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                return;
            }
            // This field becomes null once the view bindings are cleared, and the response can
            // arrive after that.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // Recorded even when code is not 0.
            hasNext = result.isHasNext();
            if (result.code == 0) {
                if (result.data != null) {
                    // Example: after a refresh index is 1, so the old rows are dropped and the new
                    // ten replace them; with index 2 the new rows go after the first ten.
                    if (index == 1) {
                        mList.clear();
                    }
                    mList.addAll(result.getData());
                    partySquareAdapter.notifyDataSetChanged();

                } else {
                    // A first page with null data still clears the list, so the empty view
                    // appears.
                    if (index == 1) {
                        mList.clear();
                    }
                    partySquareAdapter.notifyDataSetChanged();
                }
            }
            // Also runs for a non-zero code, so the load-more footer always leaves its loading
            // state.
            partySquareAdapter.getLoadMoreModule().loadMoreComplete();
        }, (Throwable throwable) -> {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            // A failed load-more undoes its own increment. If page 3 fails, index goes back to 2
            // and the next onLoadMore asks for 3 again; page 1 stays at 1.
            if (index > 1) {
                index--;
            }
            partySquareAdapter.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    public void onLoadMore() {
        // The decision runs 100 ms later on the UI thread, through the RecyclerView's message
        // queue.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNext) {
                    //数据全部加载完毕
                    partySquareAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // Advance first, so initData requests the next page and appends it.
                    index++;
                    initData();
                }
            }
        }, 100);
    }

}
