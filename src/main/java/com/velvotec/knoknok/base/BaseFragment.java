/*
 * Java fragment base in three steps. onCreateView inflates the layout id from setContentView()
 * into rootView and calls init(), and the first onResume after each view creation calls
 * lazyLoad(). A loading dialog is built on first use.
 */
package com.velvotec.knoknok.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvotec.common.widget.LoadingDialog;

/**
 * Base of the earlier Java fragments: inflates setContentView(), calls init() once the view is
 * made and lazyLoad() the first time the fragment is resumed.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    private boolean loaded;
    private LoadingDialog loadingDialog;

    protected abstract int setContentView();

    protected abstract void init();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init() runs before onCreateView returns, while getView() is still null, so it must reach
        // views through rootView.
        rootView = inflater.inflate(setContentView(), container, false);
        // Reset with every new view, so a fragment whose view is recreated loads again on its next
        // resume.
        loaded = false;
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            // Built on first use; requireContext throws if the fragment is not attached.
            loadingDialog = new LoadingDialog(requireContext(), false);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
