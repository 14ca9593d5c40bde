/*
 * Shows a vertical list of posts fetched from the server for the user id and type kept in the
 * fragment's arguments. onCreateView builds the RecyclerView and the adapter over the shared list,
 * then calls load(). setUserId writes a new id into the arguments and reloads only once the
 * adapter exists. load() runs the request on the IO scheduler and replaces the list's contents on
 * the main thread.
 */
package com.velvotec.knoknok.dynamic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.dynamic.adapter.HomeDynamicAdapter;
import com.velvotec.knoknok.dynamic.data.NearbyDynamicData;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A user's posts ("userId"; "type" is the list's search type), first page.
 */
public class DynamicFragment extends Fragment {
    /**
     * load() refills this list in place and then notifies the adapter built over it.
     */
    private final ArrayList<NearbyDynamicData> list = new ArrayList<>();
    private HomeDynamicAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        adapter = new HomeDynamicAdapter(getActivity(), list);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        load();
        return view;
    }

    /** Lists another user's posts; before the view is made, onCreateView loads them. */
    public void setUserId(int userId) {
        // getArguments() must already hold a Bundle, or this line throws; load() reads userId back
        // from it.
        getArguments().putInt("userId", userId);
        if (adapter != null) load();
    }

    /**
     * Always asks for page 1 with 20 items; a missing "type" or "userId" argument reads as 0.
     */
    private void load() {
        RetrofitSingleton.getInstance().getsApiService()
                .getMineDynamic(1, 20, getArguments().getInt("userId"), getArguments().getInt("type"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-200 code, null data or a failed request leaves the rows already shown
                    // untouched.
                    if (result.getCode() == 200 && result.getData() != null) {
                        list.clear();
                        list.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }
}
