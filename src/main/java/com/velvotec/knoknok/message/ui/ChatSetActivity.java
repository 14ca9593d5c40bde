/*
 * Settings screen for one chat peer, identified by the numeric string in the target_id extra.
 * onCreate binds the views with ButterKnife and loads the peer's name and avatar from getUserInfo,
 * applying them on the main thread only for a 200 code with data. onClick opens the peer's home
 * page, asks the server to block the user and toasts its reply, or opens the report dialog. All
 * three actions use the userId parsed in onCreate.
 */
package com.velvotec.knoknok.message.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.main.ui.ReportDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings of a chat ("target_id"): the peer's card (opens the profile), block, report.
 */
public class ChatSetActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_block)
    TextView tvBlock;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_sex_age)
    LinearLayout llSexAge;
    @BindView(R.id.tv_introductions)
    TextView tvIntroductions;
    @BindView(R.id.ll_block)
    RelativeLayout llBlock;
    @BindView(R.id.ll_report)
    RelativeLayout llReport;

    /**
     * Parsed once in onCreate and used by every action in onClick.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_set);
        // Binding must follow setContentView, because it looks the views up in that layout, and
        // the toolbar listener below needs the bound field.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The extra must be a decimal integer. A missing or non-numeric value makes parseInt
        // throw, and onCreate fails.
        userId = Integer.parseInt(getIntent().getStringExtra("target_id"));
        RetrofitSingleton.getInstance().getsApiService().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any other code or a null body leaves the card empty, and errors are only
                    // printed. Only the nickname and the avatar are filled here.
                    if (result.getCode() == 200 && result.getData() != null) {
                        tvNickname.setText(result.getData().getUserName());
                        ImageLoader.loadAvater(this, result.getData().getAvatar(), ivAvatar);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Acts on the rl_info, ll_block and ll_report ids; a click from any other view does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
                ActivityRequest.goHomePageActivity(this, userId, false, null, false);
                break;
            case R.id.ll_block:
                // The code 1 is passed as given with the peer id. The toast shows whatever
                // resultMsg the server returns, whatever the code, and each tap sends a new
                // request.
                RetrofitSingleton.getInstance().getsApiService().switchBlackUser(1, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> ToastUtils.showToast(result.getResultMsg()), Throwable::printStackTrace);
                break;
            case R.id.ll_report:
                // Report category 1 and the peer id are passed as given to the shared report
                // dialog.
                ReportDialog.Companion.showReportDialog(getSupportFragmentManager(), 1, userId);
                break;
        }
    }
}
