/*
 * Shows an income journal as a pull-to-refresh list that loads ten entries per page, filtered by
 * the "state" value from the fragment arguments. init binds the views and builds the list, and
 * lazyLoad starts the first request. Refresh and load-more both go through initData, which reads
 * the shared page counter index. Page 1 replaces the list and later pages append to it. The
 * hasNext flag from the latest response decides whether onLoadMore fetches again or ends paging,
 * and a failed request steps the counter back so that page can be retried.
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
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.mine.adapter.IncomeJournalAdapter;
import com.velvotec.knoknok.mine.data.ConsumeJournalData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyIncomFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    BaseSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Filter sent with every journal request; it is read once in init from the "state" argument.
     */
    private int state = 0;


    private ArrayList<ConsumeJournalData> mList;
    private IncomeJournalAdapter consumeJournalAdapter;
    /**
     * 1-based page number for the next request: refresh resets it to 1, load-more adds 1, and a
     * failed request on a later page takes 1 away again.
     */
    private int index = 1;
    /**
     * Copied from every response, even one with a non-zero code; it starts true so the first
     * load-more is allowed before any reply arrives.
     */
    private boolean hasNext = true;

    @Override
    protected int setContentView() {
        return R.layout.fragment_user_follow;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this, rootView);
        // The fragment must be created with arguments, otherwise getArguments() returns null and
        // this line throws.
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
                // Going back to page 1 makes the response handler clear mList before adding, so a
                // refresh replaces the list instead of appending to it.
                index = 1;
                initData();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        consumeJournalAdapter = new IncomeJournalAdapter(mList);
        consumeJournalAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more starts once the last 3 items come into view, before the user reaches the end.
        consumeJournalAdapter.getLoadMoreModule().setPreLoadNumber(3);
        consumeJournalAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());
        consumeJournalAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recyclerView.setAdapter(consumeJournalAdapter);
        consumeJournalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty, recyclerView, false);
        TextView tvEmpty = emptyView.findViewById(R.id.iv_empty);
        tvEmpty.setText(getString(R.string.no_data));
        consumeJournalAdapter.setEmptyView(emptyView);
    }

    private void initData() {
        // Arguments are a fixed 0, the current page, a page size of 10 and the filter; the result
        // is handled on the main thread because it changes the adapter's backing list.
        RetrofitSingleton.getInstance().getsApiService().getWalletConsumeJournal(0, index, 10, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // After unbind the field is null, so the check covers a reply that arrives
                    // once the view is gone.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    hasNext = result.isHasNext();
                    // Only code 0 changes the list; any other code just ends the load-more state
                    // below.
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            if (index == 1) {
                                mList.clear();
                            }
                            mList.addAll(result.getData());
                            consumeJournalAdapter.notifyDataSetChanged();
                        } else {
                            // A null payload on page 1 empties the list so the empty view shows;
                            // on later pages the list stays as it was.
                            if (index == 1) {
                                mList.clear();
                            }
                            consumeJournalAdapter.notifyDataSetChanged();
                        }
                    }
                    consumeJournalAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // For example, a failure while fetching page 3 leaves index at 2, so the next
                    // onLoadMore asks for page 3 again; page 1 is never reduced.
                    if (index > 1) {
                        index--;
                    }
                    consumeJournalAdapter.getLoadMoreModule().loadMoreFail();
                });
    }

    @Override
    public void onLoadMore() {
        // Posted 100 ms later on the list's message queue, so the page change runs on the main
        // thread.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the last reply said there is no next page, the footer switches to its end
                // state and no request is made.
                if (!hasNext) {
                    consumeJournalAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    index++;
                    initData();
                }
            }
        }, 100);
    }
}
