/*
 * Shows a paged list of a party's online users and, for the host, a panel with the host's exposure
 * balance. initData fetches ten users per page, and it shares index and hasNext with onLoadMore. A
 * failed page rolls index back, so the next scroll retries that page. Tapping a user opens that
 * user's home page. Tapping the use button closes the screen and posts an EventBus event carrying
 * the exposure count read from the wallet.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.party.adapter.PartyEndUserAdapter;
import com.velvotec.knoknok.party.data.OnlineUsersData;
import com.velvotec.knoknok.widget.LoadMoreViewParty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OnlineUsersActivity extends BaseActivity implements OnLoadMoreListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_speed)
    RelativeLayout rlSpeed;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private PartyEndUserAdapter partyOnlineUserAdapter;
    private ArrayList<OnlineUsersData> mList;
    private int partyId;
    private boolean isHost;
    /**
     * Page number of the most recent request, starting at 1; page 1 replaces the list, while later
     * pages append to it.
     */
    private int index = 1;
    /**
     * Set from each successful response; onLoadMore checks it before asking for another page.
     */
    private boolean hasNext = true;
    private int partyUserId;
    /**
     * Filled from the wallet response; it stays 0 if that request has not returned or has failed
     * when the use button is tapped.
     */
    private int ExposureCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_online_count);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isHost = intent.getBooleanExtra("isHost", false);
        // Missing extras default to 0 and false, so a caller that omits them gets a non-host view
        // and requests party 0.
        partyId = intent.getIntExtra("partyId",0);
        partyUserId = intent.getIntExtra("partyUserId",0);
        // initView must run first because initData's callback uses the mList and adapter it
        // creates.
        initView();
        initData();
        getWalletData();
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.color_12) //状态栏颜色
                .statusBarDarkFont(false).fitsSystemWindows(true)
                .init();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineUsersActivity.this.finish();
            }
        });
        // Only the host sees the panel with the use button and the exposure count.
        if (isHost) {
            rlSpeed.setVisibility(View.VISIBLE);
        } else {
            rlSpeed.setVisibility(View.GONE);
        }

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(gridLayoutManager);
        mList = new ArrayList<>();
        partyOnlineUserAdapter = new PartyEndUserAdapter(context, mList,partyUserId);
        partyOnlineUserAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load more fires once the user scrolls within 3 items of the end, before the last row is
        // reached.
        partyOnlineUserAdapter.getLoadMoreModule().setPreLoadNumber(3);
        partyOnlineUserAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewParty());
        partyOnlineUserAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recyclerview.setAdapter(partyOnlineUserAdapter);
        partyOnlineUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses mList directly because it is the same list the adapter shows, so the
                // position matches.
                ActivityRequest.goHomePageActivity(context, mList.get(position).getUserId(),
                        false,
                        null, false);
            }
        });
    }

    @OnClick(R.id.tv_use)
    public void onclick(View view) {
        if (view.getId() == R.id.tv_use) {
            finish();
            // Event type 6 is posted with the current ExposureCount for subscribers elsewhere.
            EventBusData eventBusData = new EventBusData(6);
            eventBusData.setCount(ExposureCount);
            EventBus.getDefault().post(eventBusData);
        }
    }

    public void getWalletData(){
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getUserWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletDetailData -> {
                    // The wallet API reports success as code 200, unlike the user list, which uses
                    // 0.
                    if(walletDetailData.getCode() == 200){
                        ExposureCount = walletDetailData.getData().getExposure();
                        tvCount.setText(String.format(getString(R.string.party_online_user_super_light),walletDetailData.getData().getExposure()));
                    }else{
                        ToastUtils.showToast(walletDetailData.getResultMsg());
                    }
                }, throwable -> {
                });
    }

    private void initData() {
        RetrofitSingleton.getInstance().getsApiService().getPartyUSer(partyId, index, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // hasNext is taken before the code check, so even a non-zero code changes
                    // whether more pages are requested.
                    hasNext = result.isHasNext();
                    if(result.code == 0){
                        if(result.data != null){
                            // A null data list on page 1 still empties the list, so a refresh with
                            // no users shows an empty screen.
                            if(index == 1){
                                mList.clear();
                            }
                            mList.addAll(result.getData());
                            partyOnlineUserAdapter.notifyDataSetChanged();
                        }else{
                            if(index == 1){
                                mList.clear();
                            }
                            partyOnlineUserAdapter.notifyDataSetChanged();
                        }
                    }
                    // Called after every successful response, whatever its code, so the load-more
                    // footer does not keep spinning.
                    partyOnlineUserAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> {
                    // Undoes the increment from onLoadMore. After page 2 fails, index returns to
                    // 1, and the next scroll asks for page 2 again; index never drops below 1.
                    if (index > 1) {
                        index -= 1;
                    }
                    partyOnlineUserAdapter.getLoadMoreModule().loadMoreFail();
                });
    }

    @Override
    public void onLoadMore() {
        // The 100 ms delay moves the request out of the scroll callback. When hasNext is false,
        // the footer switches to its end state and no request is sent.
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNext) {
                    partyOnlineUserAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    index += 1;
                    initData();
                }
            }
        }, 100);
    }
}
