/*
 * Shows a party invite as a full-width popup 120 dp high with the inviter's name and avatar; its
 * join button opens the party and dismisses the popup. A five-second timer started in the
 * constructor dismisses it if it is still showing. The overridden dismiss cancels that timer, so a
 * manual close leaves nothing pending.
 */
package com.velvotec.knoknok.party.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartyNotificationPopup extends PopupWindow {
    private Context mContext;
    private OnSelectListener onSelectListener;
    private CountDownTimer countDownTimer;

    public PartyNotificationPopup(Context context, String name, String avatar, int id) {
        super(context);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(0x0));
        setHeight(ScreenUtil.dip2px(mContext, 120));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(context).inflate(R.layout.party_notification_popup, null, false);
        setContentView(view);

        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_join = view.findViewById(R.id.tv_join);
        CircleImageView imageView = view.findViewById(R.id.avater);
        tv_name.setText(name);
        ImageLoader.loadAvater(context, avatar, imageView);
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context and party id passed to the constructor, which the listener
                // captures.
                ActivityRequest.goPartyActivity(context,id);
                dismiss();
            }
        });

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer starts at construction, not when the popup is shown, so the five seconds
        // include any delay before showing.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) { //5秒后关闭
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.e(millisUntilFinished + "");
            }

            @Override
            public void onFinish() {
                // A popup that was never shown or is already closed is left alone.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void click(int id);
    }

    @Override
    public void dismiss() {
        // Cancelling here stops a later onFinish after an early close, whether by the join button
        // or by the host.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

}
