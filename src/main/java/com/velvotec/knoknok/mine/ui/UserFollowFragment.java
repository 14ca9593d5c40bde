/*
 * Shows a paged list of users from getAttentUser, fetched 10 at a time, with pull-to-refresh and
 * load-more. index is the shared page cursor: refresh resets it to 1, load-more advances it, and a
 * failed request moves it back. initData reads index to choose the page and to decide whether to
 * replace or append to mList. The list's state value comes from the fragment arguments, and the
 * first fetch starts from lazyLoad rather than init.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.velvotec.knoknok.home.adapter.NearbyAdapter;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.viewmodel.LocationViewModel;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UserFollowFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    /**
     * Handed to the adapter at construction. After that it is only cleared or appended to, and
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<NearbyData> mList = new ArrayList();
    private NearbyAdapter nearbyAdapter;
    /**
     * 1-based number of the last requested page.
     */
    private int index = 1;
    /**
     * Taken from the latest successful response, even one with a nonzero code, and checked by
     * onLoadMore.
     */
    private boolean hasNext = true;
    private LocationViewModel locationViewModel;

    private int state = 2;

    @Override
    protected void init() {
        ButterKnife.bind(this, rootView);
        // getArguments must be non-null; a missing "state" key yields 0, which replaces the
        // field's initial 2.
        state = getArguments().getInt("state");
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
                index = 1;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        nearbyAdapter = new NearbyAdapter(getActivity(), mList);

        nearbyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more starts when the list scrolls to within 3 items of its end, so the next page is
        // requested before the user reaches the bottom.
        nearbyAdapter.getLoadMoreModule().setPreLoadNumber(3);
        nearbyAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());//加载更多样式
        nearbyAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty, recyclerView, false);
        TextView ivEmpty = view.findViewById(R.id.iv_empty);
        ivEmpty.setText(getString(R.string.no_data));

        nearbyAdapter.setEmptyView(view);

        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, the same list the adapter was built with.
                ActivityRequest.goHomePageActivity(getActivity(), mList.get(position).getUserId(), false, null, false);
            }
        });
    }

    private void initData() {
        // The current IM user id must be a decimal integer string, or parseInt throws before any
        // request is sent.
        int me = Integer.parseInt(IMManager.getInstance().getCurrentId());
        RetrofitSingleton.getInstance().getsApiService().getAttentUser(me, state, index, 10, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The response may arrive after unbinding has set swipeRefresh to null, hence
                    // the check.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    hasNext = result.isHasNext();
                    if (result.code == 0) {
                        if (result.data != null) {
                            // Page 1 replaces the list and later pages append. For example, a
                            // refresh at index 1 replaces all old rows with the new ones, while
                            // index 3 adds rows 21 to 30.
                            if (index == 1) {
                                mList.clear();
                            }
                            mList.addAll(result.getData());
                            nearbyAdapter.notifyDataSetChanged();
                        } else {
                            if (index == 1) {
                                mList.clear();
                            }
                            nearbyAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs for any response, so the load-more footer leaves its loading state even
                    // when code is nonzero.
                    nearbyAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // For example, a failed request at index 3 drops it to 2, so the next
                    // load-more asks for page 3 again; a failed page 1 stays at 1.
                    if (index > 1) {
                        index = index - 1;
                    }
                    nearbyAdapter.getLoadMoreModule().loadMoreFail();
                })
        ;
    }

    @Override
    public void onLoadMore() {
        // After a 100 ms delay, this either marks the end when the last response had no next page,
        // or advances index and fetches.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNext) {
                    nearbyAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    index = index + 1;
                    initData();
                }
            }
        }, 100);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_user_follow;
    }


}
