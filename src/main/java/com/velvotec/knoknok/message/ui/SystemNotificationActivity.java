/*
 * Shows the user's system notifications as a paged list with pull-to-refresh and load-more.
 * Opening the screen clears the unread state of the system conversation and fetches page 1. A
 * refresh resets index to 1, and a load-more increments it; both then call the same initData
 * request, which fills mList for the adapter. The hasNext flag from the latest response decides
 * whether load-more fetches another page or shows the end footer. switchFollow sends a follow
 * request and updates one row when the server confirms it.
 */
package com.velvotec.knoknok.message.ui;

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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseStatusBarActivity;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.message.adapter.SystemMessageAdapter;
import com.velvotec.knoknok.message.data.UserMessageListData;
import com.velvotec.knoknok.widget.BaseSwipeRefreshLayout;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class SystemNotificationActivity extends BaseStatusBarActivity implements OnLoadMoreListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.swipe_refresh)
  BaseSwipeRefreshLayout swipeRefresh;
  @BindView(R.id.recycleview)
  RecyclerView recyclerView;

  private SystemMessageAdapter systemMessageAdapter;

  /**
   * Rows shown by the adapter. The adapter is notified after each change made here.
   */
  private ArrayList<UserMessageListData> mList = new ArrayList<>();

  /**
   * Page number sent with each request, starting at 1. Page 1 replaces the list and higher pages
   * append to it.
   */
  private int index = 1;
  /**
   * Starts true so the first load-more is allowed. It is then overwritten by every response that
   * arrives, whatever its code.
   */
  private boolean hasNext = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_notification);

    ButterKnife.bind(this);

    initView();
    initData();
  }

  private void initView() {
    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "1");

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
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

    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    systemMessageAdapter = new SystemMessageAdapter(context, mList);
    systemMessageAdapter.getLoadMoreModule().setEnableLoadMore(true);
    // With a pre-load number of 3, the next page starts loading once the list scrolls to within
    // three items of its end.
    systemMessageAdapter.getLoadMoreModule().setPreLoadNumber(3);
    systemMessageAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());
    systemMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    View empty = LayoutInflater.from(context).inflate(R.layout.recycleview_empty, recyclerView, false);

    TextView ivEmpty = empty.findViewById(R.id.iv_empty);
    ivEmpty.setText(getString(R.string.no_data));
    systemMessageAdapter.setEmptyView(empty);

    recyclerView.setAdapter(systemMessageAdapter);
  }

  private void initData() {

    RetrofitSingleton.getInstance()
      .getsApiService()
      .getUserMessageList(index, 10, 0)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(result -> {
        if (swipeRefresh != null) {
          swipeRefresh.setRefreshing(false);
        }

        // hasNext is read before the code check, so even a response with a nonzero code can stop
        // further load-more.
        hasNext = result.isHasNext();
        if (result.code == 0) {
          if (result.data != null) {
            // For page 1 the old rows are dropped first. A refresh that returns data therefore
            // replaces the list, and one with null data empties it so the empty view shows.
            if (index == 1) {
              mList.clear();
            }
            mList.addAll(result.getData());
            systemMessageAdapter.notifyDataSetChanged();
          } else {
            if (index == 1) {
              mList.clear();
            }
            systemMessageAdapter.notifyDataSetChanged();
          }
        }

        // Called on every response so the load-more footer never stays spinning; an error does the
        // same in its handler.
        systemMessageAdapter.getLoadMoreModule().loadMoreComplete();
      }, e -> {
        // The error path only stops the spinners; mList, index and hasNext keep their current
        // values.
        if (swipeRefresh != null) {
          swipeRefresh.setRefreshing(false);
        }
        systemMessageAdapter.getLoadMoreModule().loadMoreComplete();
      });
  }

  @Override
  public void onLoadMore() {
    // The 100 ms delay runs the page check after the load-more callback has returned rather than
    // inside it.
    recyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!hasNext) {
          // With no next page, the footer switches to its end state and no request is made.
          systemMessageAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
          index += 1;
          initData();
        }
      }
    }, 100);
  }

  /**
   * position must be a valid index into mList. When the response code is 200 and its data is true,
   * that row's bussinessRep becomes 1 and only that row is redrawn.
   */
  public void switchFollow(int status, int position) {
    showLoadingDialog();
    RetrofitSingleton.getInstance()
      .getsApiService()
      .switchFollow(1, status)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(e -> dismissLoadingDialog())
      .subscribe(result -> {
        dismissLoadingDialog();
        if (result.getCode() == 200) {
          if ((boolean) result.getData()) {
            mList.get(position).setBussinessRep(1);
            systemMessageAdapter.notifyItemChanged(position);
          }
        }
      }, e -> {
      });
  }

}
