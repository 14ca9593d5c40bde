/*
 * Binds PokeSpeedDialog's fourteen view fields to the views in its layout and sends taps on
 * tv_sure, ll_out and rl_rootview to the dialog's onClick through debounced listeners. The three
 * clickable views are also kept here, so unbind can clear every field on the dialog and then
 * detach their listeners.
 */
package com.velvotec.knoknok.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PokeSpeedDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the next unbind call throws.
     */
    private PokeSpeedDialog target;

    private View sureView;
    private View llOutView;
    private View rlRootView;

    public PokeSpeedDialog_ViewBinding(final PokeSpeedDialog target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is not in source, and the AsType and castView
        // forms also throw if the view has another type, so the layout must contain every bound id
        // with a matching class.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // tv_sure is both a field and a click source, so one lookup supplies the field and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);

        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_out gets a listener even though onClick ignores it, which makes the view clickable.
        view = Utils.findRequiredView(source, R.id.ll_out, "field 'llOut' and method 'onClick'");
        target.llOut = Utils.castView(view, R.id.ll_out, "field 'llOut'", LinearLayout.class);

        llOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rootview, "field 'rlRootview' and method 'onClick'");
        target.rlRootview = Utils.castView(view, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);

        rlRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are for display only and get no listeners.
        target.avater = Utils.findRequiredViewAsType(source, R.id.avater, "field 'avater'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.llSexAge = Utils.findRequiredViewAsType(source, R.id.ll_sex_age, "field 'llSexAge'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.rlParty = Utils.findRequiredViewAsType(source, R.id.rl_party, "field 'rlParty'", LinearLayout.class);
        target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be set to null first; a second call then fails the
        // check.
        PokeSpeedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvSure = null;
        target.llOut = null;
        target.rlRootview = null;
        target.avater = null;
        target.tvNickname = null;
        target.tvTime = null;
        target.ivOnline = null;
        target.ivSex = null;
        target.tvAge = null;
        target.llSexAge = null;
        target.tvDistance = null;
        target.rlParty = null;
        target.ivAuth = null;

        // The anonymous listeners capture the dialog, so removing them keeps the views from
        // holding it.
        sureView.setOnClickListener(null);
        sureView = null;
        llOutView.setOnClickListener(null);
        llOutView = null;
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
