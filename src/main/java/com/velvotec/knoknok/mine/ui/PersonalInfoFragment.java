/*
 * Shows a user's profile details: an introduction, a WhatsApp row, a wrap-around row of tag chips,
 * a career block and a no-data panel. init binds the views and reads the "isMy" argument. setData
 * must run after init, because it uses both the bound views and isMy, and it only toggles
 * visibility and text on those views. addView builds each chip and appends it to the flexbox, so
 * setData clears the flexbox before adding any.
 */
package com.velvotec.knoknok.mine.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseFragment;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.mine.data.DrinkType;
import com.velvotec.knoknok.mine.data.EmotionalType;
import com.velvotec.knoknok.mine.data.GraduationType;
import com.velvotec.knoknok.mine.data.ReligionType;
import com.velvotec.knoknok.mine.data.SmokeType;
import com.velvotec.knoknok.mine.data.UserInfomationData;

public class PersonalInfoFragment extends BaseFragment {
    @BindView(R.id.tv_introductions)
    TextView tvIntroductions;
    @BindView(R.id.ll_introductions)
    LinearLayout llIntroductions;
    @BindView(R.id.tv_whatapp)
    TextView tvWhatapp;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.rl_whatapp)
    RelativeLayout rlWhatapp;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.rl_career_info)
    LinearLayout rlCareerInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_have_data)
    LinearLayout tvHaveData;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.ll_career)
    LinearLayout llCareer;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    /**
     * True when the profile belongs to the viewer; decides whether the WhatsApp number is shown or
     * masked. It is read from the "isMy" argument in init.
     */
    private boolean isMy;

    @Override
    protected int setContentView() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected void init() {
        // Fills the @BindView fields from rootView through PersonalInfoFragment_ViewBinding; every
        // later view access depends on this running first.
        ButterKnife.bind(this, rootView);
        initView();
        // The arguments must hold an "isMy" boolean; a missing key reads as false, so the number
        // is masked.
        isMy = getArguments().getBoolean("isMy");
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    private void initData() {

    }

    private void initView() {
    }

    /**
     * A null profile leaves every view as it was. Each section is shown or hidden on its own, so a
     * later call with another profile overwrites each section's state from the previous call.
     */
    public void setData(UserInfomationData.DataBean userInfo) {
        if(userInfo!=null){
            if(TextUtils.isEmpty(userInfo.getIntroductions())){
                llIntroductions.setVisibility(View.GONE);
            } else {
                llIntroductions.setVisibility(View.VISIBLE);
                tvIntroductions.setText(userInfo.getIntroductions());
            }
            // The row needs both the extend info and a non-empty number; other viewers see a fixed
            // mask instead of the digits.
            if(userInfo.getUserExtendInfo()!=null && !TextUtils.isEmpty(userInfo.getUserExtendInfo().getWhatsapp())){
                rlWhatapp.setVisibility(View.VISIBLE);
                if(isMy){
                    tvWhatapp.setText(userInfo.getUserExtendInfo().getWhatsapp());
                } else {
                    tvWhatapp.setText("********");
                }
            } else {
                rlWhatapp.setVisibility(View.GONE);
            }
            // Cleared first so repeated calls don't stack chips from earlier profiles.
            flexbox.removeAllViews();
            // A zero numeric field or an empty string means the value is unset and gets no chip.
            // Chips appear in this order: emotional state, drinking, smoking, religion, height,
            // weight, city, hometown, then school and graduation status. Coded values become text
            // through each type's getString, with the activity as context.
            if(userInfo.getUserExtendInfo()!=null){
                if(userInfo.getUserExtendInfo().getAffectiveState()!=0) {
                    addView(EmotionalType.getString(userInfo.getUserExtendInfo().getAffectiveState(),getActivity()));
                }
                if(userInfo.getUserExtendInfo().getDrinking()!=0) {
                    addView(DrinkType.getString(userInfo.getUserExtendInfo().getDrinking(),getActivity()));
                }
                if(userInfo.getUserExtendInfo().getSmoking()!=0) {
                    addView(SmokeType.getString(userInfo.getUserExtendInfo().getSmoking(),getActivity()));
                }
                if(userInfo.getUserExtendInfo().getReligion()!=0) {
                    addView(ReligionType.getString(userInfo.getUserExtendInfo().getReligion(), getActivity()));
                }
                if(userInfo.getUserExtendInfo().getHeight()!=0){
                    // A height of 175 becomes the chip "175cm"; weight works the same way with
                    // "kg".
                    addView(userInfo.getUserExtendInfo().getHeight() + "cm");
                }
                if(userInfo.getUserExtendInfo().getWeight()!=0){
                    addView(userInfo.getUserExtendInfo().getWeight() + "kg");
                }
                if(!TextUtils.isEmpty(userInfo.getUserExtendInfo().getCity())){
                    addView(userInfo.getUserExtendInfo().getCity());
                }
                if(!TextUtils.isEmpty(userInfo.getUserExtendInfo().getHometown())){
                    addView(userInfo.getUserExtendInfo().getHometown());
                }
            }
            if(userInfo.getUserSchoolInfo()!=null){
                if(!TextUtils.isEmpty(userInfo.getUserSchoolInfo().getSchool())){
                    addView(userInfo.getUserSchoolInfo().getSchool());
                }
                if(userInfo.getUserSchoolInfo().getStatus()!=0){
                    addView(GraduationType.getString(userInfo.getUserSchoolInfo().getStatus(),getActivity()));
                }
            }
            if(userInfo.getUserCareerInfo()!=null){
                UserInfomationData.DataBean.UserCareerInfoBean userCareerInfoBean = userInfo.getUserCareerInfo();
                // The whole block hides only when all four career values are unset. Each row below
                // is then toggled separately, so a profile with only a company shows the block
                // with just that row.
                if(TextUtils.isEmpty(userCareerInfoBean.getIncome())
                        && userCareerInfoBean.getWorkSeniority()==0
                        && TextUtils.isEmpty(userCareerInfoBean.getCompany())
                        && TextUtils.isEmpty(userCareerInfoBean.getCareer())){
                    rlCareerInfo.setVisibility(View.GONE);
                } else {
                    rlCareerInfo.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(userInfo.getUserCareerInfo().getCareer())) {
                    llCareer.setVisibility(View.VISIBLE);
                    tvCareer.setText(userInfo.getUserCareerInfo().getCareer());
                } else {
                    llCareer.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userInfo.getUserCareerInfo().getCompany())) {
                    llCompany.setVisibility(View.VISIBLE);
                    tvCompany.setText(userInfo.getUserCareerInfo().getCompany());
                }else {
                    llCompany.setVisibility(View.GONE);
                }
                if (userInfo.getUserCareerInfo().getWorkSeniority() != 0) {
                    llWorkTime.setVisibility(View.VISIBLE);
                    // Joins the number of years with two string resources, e.g. 3, then the year
                    // label, then the work-time label.
                    tvWorkTime.setText(userInfo.getUserCareerInfo().getWorkSeniority() + getString(R.string.edit_user_work_time_year) + getString(R.string.edit_user_work_time));
                }else {
                    llWorkTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userInfo.getUserCareerInfo().getIncome())) {
                    llIncome.setVisibility(View.VISIBLE);
                    // Concatenating with "" turns the income into a String for setText.
                    tvIncome.setText("" + userInfo.getUserCareerInfo().getIncome());
                }else {
                    llIncome.setVisibility(View.GONE);
                }
            }else {
                rlCareerInfo.setVisibility(View.GONE);
            }
            // Only the presence of the three sub-objects counts here, not their contents. An
            // extend-info object whose fields are all unset still shows the data panel, even with
            // no chips.
            if(userInfo.getUserCareerInfo() == null && userInfo.getUserSchoolInfo() == null
                    && userInfo.getUserExtendInfo() == null && TextUtils.isEmpty(userInfo.getIntroductions())){
                // The two panels are always set opposite to each other.
                llNoData.setVisibility(View.VISIBLE);
                tvHaveData.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.GONE);
                tvHaveData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Creates one chip: a centered 14sp TextView on a rounded background, with 16dp horizontal
     * padding.
     */
    public void addView(String t) {
        TextView textView = new TextView(getActivity());
        textView.setBackground(getResources().getDrawable(R.drawable.color_f5f6f7_16));
        textView.setText(t);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_22));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(getActivity(),16);
        textView.setPadding(padding,0,padding,0);
        // The flexbox supplies layout params while adding the child, so margins and height can
        // only be changed afterwards. The instanceof check skips the change if the params are of
        // another type.
        flexbox.addView(textView);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Each chip gets a 10dp left margin, a 12dp top margin and a fixed 32dp height; the width
        // stays as the flexbox set it.
        if(layoutParams instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) layoutParams).setMargins(ScreenUtil.dip2px(getActivity(),10),ScreenUtil.dip2px(getActivity(),12), 0, 0);
            ((FlexboxLayout.LayoutParams) layoutParams).height = ScreenUtil.dip2px(getActivity(), 32);
        }
    }
}
