/*
 * Shows a four-column grid of gifts loaded from the server and reports the tapped gift through
 * OnSelectListener. The adapter starts empty. The getPartyGifts request runs on the IO scheduler
 * and fills the list on the main thread when the reply code is 200 and data is present. A tap
 * dismisses the dialog first, then calls the listener with type 0 and number 1.
 */
package com.velvotec.knoknok.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.party.data.GiftData;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The gifts a chat can send; a tap picks one gift (type 0, number 1).
 */
public class ChatGiftsDialog extends DialogFragment {
    /**
     * Optional: when it is not set before a tap, the tap only dismisses the dialog.
     */
    private OnSelectListener onSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of fragment_dynamic_list must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        BaseQuickAdapter<GiftData, BaseViewHolder> adapter = new BaseQuickAdapter<GiftData, BaseViewHolder>(R.layout.item_party_gifts, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GiftData item) {
                // Each cell shows the icon, the name and the gold price, with the price turned
                // into text by String.valueOf, so 50 shows "50".
                ImageLoader.loadPic(getContext(), item.getIcon(), (ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_gold_bean, String.valueOf(item.getGold()));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            if (onSelectListener != null) {
                // Type 0 and number 1 are fixed, so each tap sends exactly one gift and the user
                // never picks a quantity.
                onSelectListener.click(adapter.getItem(position), 0, 1);
            }
        });
        view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        view.setAdapter(adapter);
        // The arguments 1 and 0 are passed as given. Any other code or null data leaves the grid
        // empty, and errors are only printed.
        RetrofitSingleton.getInstance().getsApiService().getPartyGifts(1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200 && result.getData() != null) {
                        adapter.setList(result.getData());
                    }
                }, Throwable::printStackTrace);
        return view;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void click(GiftData data, int type, int number);
    }
}
