/*
 * Gives older Java screens the names showLoadingDialog and dismissLoadingDialog, which forward to
 * the loading calls of the common base, plus an empty hook that subclasses may override.
 */
package com.velvotec.knoknok.base;

/**
 * Base of the earlier Java screens: the app's Java screen base, with the old loading-dialog names.
 */
public abstract class BaseActivity extends com.velvotec.common.base.ui.BaseActivity {

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    /**
     * Hook for screens that drop fragments restored before onCreate.
     */
    public void clearAllFragmentExistBeforeCreate() {
    }
}
