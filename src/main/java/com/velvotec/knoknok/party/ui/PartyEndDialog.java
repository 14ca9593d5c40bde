/*
 * Shows an end-of-party summary as a bottom-anchored dialog: a header with the gold-bean total,
 * attendee count, duration and an emoji image, above a paged list of attendees. Each onStart sizes
 * the window, then initView builds the adapter and header, initData loads page `index` of
 * attendees, and getData fetches the header figures from closeParty. Paging state in index and
 * hasNext is shared between initData and onLoadMore. Tapping a row opens that user's home page,
 * while the poke icon opens a PokeSpeedDialog or, once greeted, a private RongIM chat. Back and
 * the close icon both finish the hosting activity.
 */
package com.velvotec.knoknok.party.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.home.ui.PokeSpeedDialog;
import com.velvotec.knoknok.party.adapter.PartyEndUserAdapter;
import com.velvotec.knoknok.party.data.OnlineUsersData;
import com.velvotec.knoknok.widget.LoadMoreViewCustom;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class PartyEndDialog extends DialogFragment implements OnLoadMoreListener {

    private Window window;
    private View frView;
    /**
     * Both come from the arguments: partyId keys both network requests, and emoji is resolved to a
     * drawable through ImageUtils.getResource for the header.
     */
    private int partyId;
    private String emoji;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private TextView tvUserCount;
    private TextView tvTime;
    private ImageView ivEmoji;
    private ArrayList<OnlineUsersData> mList;
    private PartyEndUserAdapter partyEndUserAdapter;
    /**
     * 1-based page number for getPartyAttendUSer. onStart resets it to 1, so every restart reloads
     * from the first page, and initData then clears the list instead of appending.
     */
    private int index = 1;
    /**
     * Overwritten by every page response. onLoadMore reads it to choose between loadMoreEnd and
     * fetching the next page.
     */
    private boolean hasNext = true;
    private int selectCount = 0;
    private TextView tvKing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.fragment_party_end, null);
        ButterKnife.bind(this, frView);
        // getArguments() is used without a null check, so callers must pass a Bundle. A missing
        // "partyId" reads as 0, and a missing "emoji" reads as null.
        Bundle bundle = getArguments();
        partyId = bundle.getInt("partyId");
        emoji = bundle.getString("emoji");
        // Back finishes the whole hosting activity rather than only dismissing the dialog. The
        // menu key is consumed and ignored, and every other key returns false so the default
        // handling applies.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_MENU) {

                    return true;
                }
                return false;
            }
        });
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        // The height is the display height plus the status bar height. For example, 1920 + 72
        // gives 1992 px, so the bottom-anchored window extends over the status bar area.
        params.height = getResources().getDisplayMetrics().heightPixels + ImmersionBar.getStatusBarHeight(getActivity());
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // onStart runs each time the dialog becomes visible, so the adapter is rebuilt and both
        // requests are sent again on every start.
        index = 1;
        initView();
        initData();
        getData();
    }

    /**
     * On code 200 the three header views get the numbers, turned into text by concatenating "".
     * Errors are swallowed, and the header keeps whatever text the layout gave it.
     */
    private void getData() {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .closeParty(partyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 200) {
                        tvKing.setText(result.getData().getGoldBeanCount() + "");
                        tvUserCount.setText(result.getData().getUserCount() + "");
                        tvTime.setText(result.getData().getDuration() + "");
                    }
                }, throwable -> {
                });
    }

    private void initView() {
        // Each call creates a fresh list and adapter. The item listeners index mList by adapter
        // position, so they rely on mList being the same instance handed to the adapter.
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        partyEndUserAdapter = new PartyEndUserAdapter(getActivity(), mList, 0);
        partyEndUserAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The next page is requested once the user scrolls within three items of the end of the
        // list.
        partyEndUserAdapter.getLoadMoreModule().setPreLoadNumber(3);
        partyEndUserAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewCustom());
        partyEndUserAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        partyEndUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityRequest.goHomePageActivity(getActivity(), mList.get(position).getUserId(), false, null, false);
            }
        });
        partyEndUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_poke) {
                    // A greeting count of 0 means this user has not been poked yet. Any other
                    // value opens a chat instead.
                    if (mList.get(position).getIsGreeting() == 0) {
                        PokeSpeedDialog pokeSpeedDialog = new PokeSpeedDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userId", mList.get(position).getUserId());
                        pokeSpeedDialog.setArguments(bundle);
                        pokeSpeedDialog.setOnSelectListener(new PokeSpeedDialog.OnSelectListener() {
                            @Override
                            public void click() {
                                // After a poke is chosen, the count is raised and the row redrawn.
                                // For example, it goes from 0 to 1, so the next tap on the same
                                // row takes the chat branch.
                                mList.get(position).setIsGreeting(mList.get(position).getIsGreeting() + 1);
                                partyEndUserAdapter.notifyItemChanged(position);
                            }
                        });
                        pokeSpeedDialog.show(getParentFragmentManager(), "PSD");
                    } else {
                        // RongIM takes the target id as a String, so the numeric user id is
                        // concatenated with "". The user name is passed as the conversation title.
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, mList.get(position).getUserId() + "", mList.get(position).getUserName());
                    }
                }
            }
        });
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.party_end_header, null, false);
        tvUserCount = headView.findViewById(R.id.tv_user_count);
        tvTime = headView.findViewById(R.id.tv_time);
        ivEmoji = headView.findViewById(R.id.iv_emoji);
        tvKing = headView.findViewById(R.id.tv_king);
        partyEndUserAdapter.setHeaderView(headView);
        // This keeps the header visible when the list is empty, so the summary figures still show
        // above the empty view.
        partyEndUserAdapter.setHeaderWithEmptyEnable(true);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recycleview_empty_party_invi, null, false);
        TextView textView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(getString(R.string.party_no_meet_friend));
        partyEndUserAdapter.setEmptyView(emptyView);

        ivEmoji.setImageResource(ImageUtils.getResource(getActivity(), emoji));
        recycleview.setAdapter(partyEndUserAdapter);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // This closes in the same way as the back key: the dialog is dismissed and the hosting
            // activity finished.
            case R.id.iv_close:
                dismiss();
                getActivity().finish();
                break;
        }
    }

    /**
     * Requests page `index` with a page size of 10. On code 0, page 1 replaces the list and later
     * pages append to it. Null data on page 1 empties the list.
     */
    private void initData() {
        RetrofitSingleton.getInstance()
                .getsApiService()
                .getPartyAttendUSer(partyId, index, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // hasNext is taken from every response, including ones whose code is not 0.
                    hasNext = result.isHasNext();
                    if (result.code == 0) {
                        if (result.data != null) {
                            if (index == 1) {
                                mList.clear();
                            }
                            mList.addAll(result.getData());
                            partyEndUserAdapter.notifyDataSetChanged();
                        } else {
                            if (index == 1) {
                                mList.clear();
                            }
                            partyEndUserAdapter.notifyDataSetChanged();
                        }
                    }
                    // loadMoreComplete is called on both success and error, so the load-more
                    // module can fire again on the next scroll.
                    partyEndUserAdapter.getLoadMoreModule().loadMoreComplete();
                }, throwable -> partyEndUserAdapter.getLoadMoreModule().loadMoreComplete());
    }

    @Override
    public void onLoadMore() {
        // The work is posted to the RecyclerView with a 100 ms delay, so it runs on the main
        // thread after the current load-more callback returns.
        recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasNext) {
                    partyEndUserAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // For example, after page 1 the first load-more sets index to 2 and requests
                    // rows 11–20.
                    index++;
                    initData();
                }
            }
        }, 100);
    }
}
