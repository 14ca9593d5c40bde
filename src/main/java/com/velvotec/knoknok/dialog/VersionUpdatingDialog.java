/*
 * Shows an app-update prompt whose description, entry type and force flag come from the fragment
 * arguments. "Later" shows a toast, logs an analytics event chosen by `type`, and dismisses. "Now"
 * first asks for storage read/write permission. Only when it is granted does it call the
 * registered `OnDowmFileListener`, show a toast, log an event and dismiss. When `force_update` is
 * 1, the dialog cannot be cancelled by an outside touch or the back key, and the later button is
 * hidden. Arguments must be set before the dialog is shown, and the listener must be set before
 * "now" is tapped, because neither is null-checked.
 */
package com.velvotec.knoknok.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.FirebaseUtil;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

/**
 * 更新版本Dialog
 */

public class VersionUpdatingDialog extends DialogFragment {

    /**
     * Receives the download request. It is called directly inside the permission callback, so it
     * must be set through `setOnDowmFileListener` first.
     */
    private OnDowmFileListener onDowmFileListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_later)
    TextView tvLater;
    @BindView(R.id.tv_now)
    TextView tvNow;
    private View rootView;
    private Window window;
    private String describe;

    /**
     * Picks the analytics event names. 0 is the home-page prompt; any other value is the
     * settings-page prompt.
     */
    private int type;
    /**
     * Overwritten from the arguments in `onCreateView`. `Bundle.getInt` returns 0 for a missing
     * key, so leaving out `force_update` makes the dialog optional.
     */
    private int forceUpdate = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root size is ignored; `onStart` sets the window
        // width instead.
        rootView = inflater.inflate(R.layout.dialog_version_updating, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must run before the force check and `initView`, which use `tvLater` and `tvDescribe`.
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        describe = bundle.getString("describe");
        type = bundle.getInt("type");
        forceUpdate = bundle.getInt("force_update");
        // In forced mode, the outside-touch and cancel paths are closed here, and the back key is
        // blocked in `initView`.
        if (forceUpdate == 1) {
            getDialog().setCancelable(false);//设置点击外面触摸不会退出
            getDialog().setCanceledOnTouchOutside(false);
            // INVISIBLE rather than GONE, so `tvNow` keeps its position in the layout.
            tvLater.setVisibility(View.INVISIBLE);
        }
        initView();
        return rootView;
    }

    private void initView() {
        // The listener reads `forceUpdate` each time a key arrives, so it follows the value set
        // from the arguments.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 强制更新时屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && forceUpdate == 1) {
                    // Returning true consumes the back key, so the dialog stays up.
                    return true;
                }
                return false;
            }
        });
        tvDescribe.setText(describe);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog has started. Its background is made
        // transparent so only the layout's own background shows, and its width is stretched to the
        // full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wlp);
    }


    @OnClick({R.id.tv_later, R.id.tv_now})
    public void onclick(View view) {
        // Called by the generated binding for both buttons; each case matches one bound id.
        switch (view.getId()) {
            case R.id.tv_later:
                ToastUtils.showToast(getString(R.string.version_you_can_manually_upgrade));
                if (type == 0) {
                    //首页开始更新版本
                    FirebaseUtil.analyticsData(getActivity(), "homepage_update_later", "首页_版本更新弹窗稍后再说按钮");
                    MobclickAgent.onEvent(getActivity(), "homepage_update_later");
                } else {
                    //我的点击升级
                    FirebaseUtil.analyticsData(getActivity(), "myfrofile_moresetting_update_yes_later", "我的_点击版本更新按钮_弹出弹窗的_点击稍后再说");
                    MobclickAgent.onEvent(getActivity(), "myfrofile_moresetting_update_yes_later");
                }
                dismiss();
                break;
            case R.id.tv_now:
                // RxPermissions emits a single true only when both permissions are granted. On
                // false nothing happens, and the dialog stays open so the user can tap again.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(grant -> {
                    // 获取读写手机磁盘权限
                    if (grant) {
                        // Hands the actual download to the host; this dialog does no file work
                        // itself.
                        onDowmFileListener.dowmFile();
                        ToastUtils.showToast(getString(R.string.version_new_downloading));

                        if (type == 0) {
                            //首页开始更新版本
                            FirebaseUtil.analyticsData(getActivity(), "homepage_update_now", "首页_版本更新弹窗_立即更新按钮");
                            MobclickAgent.onEvent(getActivity(), "homepage_update_now");
                        } else {
                            //我的点击升级
                            FirebaseUtil.analyticsData(getActivity(), "myfrofile_moresetting_update_yes_now", "我的_点击版本更新按钮_弹出弹窗的_点击立即更新");
                            MobclickAgent.onEvent(getActivity(), "myfrofile_moresetting_update_yes_now");
                        }
                        // Dismiss happens only on the granted path, after the listener and
                        // analytics calls.
                        dismiss();
                    }
                });

                break;
        }
    }


    public void setOnDowmFileListener(OnDowmFileListener onDowmFileListener) {
        this.onDowmFileListener = onDowmFileListener;
    }

    /**
     * Implemented by the host to start the download when the user accepts.
     */
    public interface OnDowmFileListener {
        void dowmFile();
    }

}
