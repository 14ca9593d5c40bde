/*
 * Shows the home tab's nearby posts through HomeDynamicAdapter. It loads page 1 of 20 when the
 * view is created, and loads again each time setScreenData installs a new filter. The request is a
 * JSON body built from the filter and runs on the IO scheduler, with the result delivered on the
 * main thread. A successful answer replaces the shared list in full.
 */
package com.velvotec.knoknok.home.ui;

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
import com.velvotec.knoknok.home.data.ScreenData;
import com.velvotec.knoknok.im.net.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab's nearby posts, first page, under the filter set by setScreenData.
 */
public class HomeDynamicFragment extends Fragment {
    private final ArrayList<NearbyDynamicData> list = new ArrayList<>();
    /**
     * Starts with gender 0, so the first load has no gender filter.
     */
    private ScreenData screenData = new ScreenData();
    /**
     * Null until onCreateView runs. getData uses it to tell whether there is a view to fill.
     */
    private HomeDynamicAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        adapter = new HomeDynamicAdapter(getActivity(), list);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        getData();
        return view;
    }

    public ScreenData getScreenData() {
        return screenData;
    }

    public void setScreenData(ScreenData screenData) {
        this.screenData = screenData;
        // Refetches at once. Before the view exists, the new filter is only stored and is used by
        // the first load.
        getData();
    }

    private void getData() {
        // The guard skips the request before onCreateView, because there would be no adapter to
        // refresh.
        if (adapter == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Only gender and paging go in the body. For example, gender 2 sends
        // {"gender":2,"pageIndex":1,"pageSize":20}, and gender 0 leaves the key out.
        if (screenData.getGender() != 0) {
            map.put("gender", screenData.getGender());
        }
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        RetrofitSingleton.getInstance().getsApiService().getNearbyDynamic(RetrofitUtil.createJsonRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed code or missing data leaves the old rows in place, and errors are
                    // only printed.
                    if (result.getCode() == 200 && result.getData() != null) {
                        list.clear();
                        list.addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }
}
