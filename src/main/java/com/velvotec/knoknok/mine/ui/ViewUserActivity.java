/*
 * Lists users from getViewUser in pages of 10, with pull-to-refresh, load-more and a back arrow
 * that finishes the activity. index is the page cursor shared by refresh (reset to 1), onLoadMore
 * (advance) and the error path (step back). initData reads index to choose the page and to decide
 * whether to replace or append to mList. The request carries only the page and size, and the first
 * page is fetched directly in onCreate after the views are set up.
 */
package com.velvotec.knoknok.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.home.adapter.NearbyAdapter;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ViewUserActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    /**
     * Passed to the adapter once; later changes are made in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<NearbyData> mList = new ArrayList();
    private NearbyAdapter nearbyAdapter;
    private int index = 1;
    /**
     * Set from every successful response regardless of code, and checked before index is advanced.
     */
    private boolean hasNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user);
        // Binding must follow setContentView so the bound ids exist, and must come before
        // initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                index = 1;
                initData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        nearbyAdapter = new NearbyAdapter(context, mList);

        nearbyAdapter.getLoadMoreModule().setEnableLoadMore(true);
        nearbyAdapter.getLoadMoreModule().setPreLoadNumber(3);
        nearbyAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());//加载更多样式
        nearbyAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_empty, recyclerView, false);
        TextView ivEmpty = view.findViewById(R.id.iv_empty);
        // The adapter shows this view while mList is empty, for example after page 1 returns null
        // data.
        ivEmpty.setText(getString(R.string.no_visitors));

        nearbyAdapter.setEmptyView(view);

        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mList is indexed by the clicked position, matching the list the adapter was
                // built with.
                ActivityRequest.goHomePageActivity(context, mList.get(position).getUserId(), false, null, false);
            }
        });
    }

    private void initData() {
        RetrofitSingleton.getInstance().getsApiService().getViewUser(index, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The null check covers a response that lands after the bound views were
                    // released.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    hasNext = result.isHasNext();
                    if (result.code == 0) {
                        if (result.data != null) {
                            // Page 1 replaces the rows and later pages append; for example, index
                            // 2 adds up to 10 rows after the first 10.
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
                    // Ends the load-more state for any response, including one with a nonzero
                    // code.
                    nearbyAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // Step back so a retried load-more asks for the same page again.
                    if (index > 1) {
                        // For example, a failed page 4 request returns index to 3, while a failed
                        // first page keeps index at 1.
                        index = index - 1;
                    }
                    nearbyAdapter.getLoadMoreModule().loadMoreFail();
                })
        ;
    }

    @Override
    public void onLoadMore() {
        // Waits 100 ms, then ends load-more if the last response reported no next page, and
        // otherwise requests page index + 1.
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
}
