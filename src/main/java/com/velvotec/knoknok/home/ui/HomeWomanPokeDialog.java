/*
 * A full-width, untitled dialog that loads a set of users into a three-column grid and, on
 * confirm, sends each of them a private poke message carrying one of three phrases picked at
 * random. onCreateView binds the views, builds the shared list and adapter in initView, then
 * starts getData, whose result fills that same list. The confirm branch of onclick later reads the
 * list. Confirming also reports a batch greet to the server, opens a follow-up dialog when the
 * cached user's isAuth is not 1, and shows a success toast. Send outcomes and request errors are
 * not observed.
 */
package com.velvotec.knoknok.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.home.adapter.HomeWomanPokeAdapter;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.im.message.PokeMessage;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class HomeWomanPokeDialog extends DialogFragment {

    @BindView(R.id.tv_sure)
    TextView tvSure;

    private View frView;

    private Window window;

    private OnSureListener onSureListener;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private ArrayList<NearbyData> list;

    private HomeWomanPokeAdapter homeWomanPokeAdapter;

    private UserCacheInfo userCache;

    private String[] chatString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title area; the feature is requested before the view is returned and
        // attached to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_home_woman_poke, null);
        ButterKnife.bind(this, frView);
        // The list and adapter are created before the request starts, so a result always finds
        // them in place.
        initView();
        getData();
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart because the dialog window exists by then; the
        // transparent background lets the layout's own background show.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Sets the dialog width to the full screen width in pixels.
        params.width = width;
        window.setAttributes(params);
    }

    private void initView() {
        // Builds the phrases, list and adapter once per view, before the request fills the list.
        chatString = new String[]{getString(R.string.poke_chat_string1), getString(R.string.poke_chat_string2),getString(R.string.poke_chat_string3)};
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recycleview.setLayoutManager(gridLayoutManager);
        homeWomanPokeAdapter = new HomeWomanPokeAdapter(getActivity(), list);
        recycleview.setAdapter(homeWomanPokeAdapter);
        userCache =  new UserCache(getActivity()).getUserCache();
    }


    @OnClick({R.id.iv_cancel, R.id.tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Stays open and does nothing while the request has not returned or returned no
                // users.
                if(list == null ||list.size() == 0){
                    return;
                }
                // Dismissing first does not affect the sends, because the loop reads the list
                // field, which stays filled.
                dismiss();
                recordBatchGreet();
                //发送消息
                for(int index = 0 ; index < list.size() ; index ++){
                    // Math.random() is in [0, 1), so the product stays below 3 and the cast
                    // truncates to 0, 1 or 2; for example 0.7 * 3 = 2.1 gives index 2.
                    int number = (int) (Math.random() * chatString.length);
                    PokeMessage pokeMessage = PokeMessage.obtain(chatString[number]);
                    // Each target is a private conversation whose id is the user id turned into a
                    // string.
                    Message currentMessage = Message.obtain(list.get(index).getUserId() + "", Conversation.ConversationType.PRIVATE, pokeMessage);
                    // Push content, push data and callback are all null, so success or failure of
                    // each send is never seen here.
                    RongIM.getInstance().sendMessage(currentMessage, null, null, (IRongCallback.ISendMessageCallback)null);
                }
                // The follow-up dialog is shown through the parent fragment manager, since this
                // dialog has already been dismissed.
                if (userCache.getIsAuth() != 1){
                    HomeWomanPokeSuccessDialog homeWomanPokeSuccessDialog = new HomeWomanPokeSuccessDialog();
                    homeWomanPokeSuccessDialog.show(getParentFragmentManager(),"HWPSD");
                }
                // The toast appears straight after the sends are queued, before any result could
                // arrive.
                ToastUtils.showToast(getString(R.string.send_poke_success));

                break;
        }

    }


    /**
     * Replaces the whole list with the server result on the main thread; a failed request leaves
     * the list as it is.
     */
    public void getData(){
        RetrofitSingleton.getInstance().getsApiService().getHomePokeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    list.clear();
                    list.addAll(result.getData());
                    homeWomanPokeAdapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    /**
     * Called once per confirm, however many users were poked; both the response and any error are
     * dropped.
     */
    public void recordBatchGreet(){
        RetrofitSingleton.getInstance().getsApiService().recordBatchGreet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                }, throwable -> {
                });
    }



    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Callback type with a single int argument, stored by setOnSureListener.
     */
    public interface OnSureListener {
        void onSure(int fiveGem);
    }
}
