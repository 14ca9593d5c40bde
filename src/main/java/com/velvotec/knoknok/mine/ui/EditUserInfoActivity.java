/*
 * Lets the signed-in user edit their profile and photo grid. getData loads one profile bean from
 * the server and copies its fields into the labels. Every picker, option dialog and editor
 * activity then writes its result into that same bean, and saveUserInfo posts the bean's data
 * object back, closing the screen with RESULT_OK if the server accepts it. Photos follow a
 * separate chain: getUserPicList fills the grid list, and selectPic, onActivityResult, luban and
 * upFile feed uploaded URLs to addUserPic or saveAvatar, with isUpdateAvatar choosing between
 * them. deleteUserPic removes a picture from the grid.
 */
package com.velvotec.knoknok.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.ActivityRequest;
import com.velvotec.knoknok.common.eventdata.EventBusData;
import com.velvotec.knoknok.common.net.RetrofitSingleton;
import com.velvotec.knoknok.common.utils.FileUtil;
import com.velvotec.knoknok.common.utils.PathUtils;
import com.velvotec.knoknok.common.utils.TimeUtils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.dialog.EditReligionDialog;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.adapter.UserAvaterAdapter;
import com.velvotec.knoknok.mine.data.DrinkType;
import com.velvotec.knoknok.mine.data.EmotionalType;
import com.velvotec.knoknok.mine.data.GraduationType;
import com.velvotec.knoknok.mine.data.HeightData;
import com.velvotec.knoknok.mine.data.ReligionType;
import com.velvotec.knoknok.mine.data.SmokeType;
import com.velvotec.knoknok.mine.data.UserInfomationData;
import com.velvotec.knoknok.mine.data.UserPicListData;
import com.velvotec.knoknok.widget.itemdecoration.UserPicDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Relies on BaseActivity for the context field and for showLoadingDialog and dismissLoadingDialog,
 * which the photo calls use around their requests.
 */
public class EditUserInfoActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate. They stay null until ButterKnife.bind has run
     * after setContentView, so no code may touch them earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_dating_ourpose)
    TextView tvDatingOurpose;
    @BindView(R.id.tv_whatapp)
    TextView tvWhatapp;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_emotional)
    TextView tvEmotional;
    @BindView(R.id.tv_religion)
    TextView tvReligion;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_home_town)
    TextView tvHomeTown;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_graduation)
    TextView tvGraduation;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * The picker is kept in a field because the finish and cancel listeners created inside its
     * builder must reach the built picker. Each call to showDate replaces it.
     */
    private TimePickerView pvTime;
    /**
     * Each of the three option pickers is rebuilt on every tap by its show method. It is held here
     * for the same reason as pvTime: its custom buttons call returnData and dismiss on it.
     */
    private OptionsPickerView pvCustomHeight;
    private OptionsPickerView pvCustomWeight;
    private OptionsPickerView pvCustomWorkTime;
    /**
     * One dialog exists per attribute. Each is built once in initData and shown again on every
     * tap, so its listener always writes into the current userInfomationData rather than into a
     * copy.
     */
    private EditReligionDialog editReligionDialog;
    private EditReligionDialog editGenderDialog;
    private EditReligionDialog editDrinkDialog;
    private EditReligionDialog editSmokeDialog;
    private EditReligionDialog editEmotionalDialog;
    private EditReligionDialog editGraduationDialog;

    /**
     * The select callback looks up its item by the wheel index options1, so this must be the same
     * list passed to setPicker. showHeight builds a fresh one each time.
     */
    private ArrayList<HeightData> heightCardItem;//身高
    private ArrayList<HeightData> weightCardItem;//体重
    private ArrayList<HeightData> workTimeCardItem;//工作时间

    /**
     * Stays null until getData receives code 200. Every edit changes its nested beans in place,
     * and saveUserInfo sends its getData() object as a whole.
     */
    private UserInfomationData userInfomationData;//用户所有数据

    private ArrayList<String> genderData;
    /**
     * These lists hold the integer codes shown by each option dialog, in order. The dialog reports
     * a position, and that position indexes the list to get the code stored in the bean. For
     * example, position 2 in religionData gives code 3.
     */
    private ArrayList<Integer> religionData;
    private ArrayList<Integer> drinkData;
    private ArrayList<Integer> smokeData;
    private ArrayList<Integer> emotionalData;
    private ArrayList<Integer> graduationData;

    //用户头像数据
    private List<UserPicListData.DataBean> avaterListBean;
    //用户头像列表
    private UserAvaterAdapter userAvaterAdapter;

    /**
     * These codes tell onActivityResult which editor returned. They must differ from each other
     * and from REQUEST_CODE_CHOOSE (101), or one result branch would handle another editor's data.
     */
    public static final int NICKNAME_REQUEST_CODE = 1001;//昵称
    public static final int DATINGOURPOSEt_REQUEST_CODE = 1002;//约会目的
    public static final int WHATAPP_REQUEST_CODE = 1003;//whatapp
    public static final int OCCUPATION_REQUEST_CODE = 1004;//职业
    public static final int COMPANY_REQUEST_CODE = 1005;//公司
    public static final int INCOME_REQUEST_CODE = 1006;//工資
    public static final int UNIVERSITY_REQUEST_CODE = 1007;//大學
    public static final int HOMETOWN_REQUEST_CODE = 1008;//hometown
    public static final int CITY_REQUEST_CODE = 1009;//所在城市


    /**
     * Set just before selectPic and read later, when an upload finishes in upFile. The value it
     * holds at response time decides whether the uploaded URL replaces the avatar or becomes a new
     * grid picture.
     */
    private boolean isUpdateAvatar;//true 更新头像，false 添加


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared first so that picture uploads count as additions unless the avatar's icon
        // explicitly switches this to true.
        isUpdateAvatar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        // Order matters here. initView creates avaterListBean and its adapter, which
        // getUserPicList appends to later. initData builds the dialogs that onClick shows. getData
        // and getUserPicList only start requests, and their results arrive later on the main
        // thread.
        initView();
        getData();
        initData();
        getUserPicList();
    }


    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //信息完整度设置
        tvCompletion.setText(getString(R.string.edit_user_data_completion) + "0%");

        // One list instance is shared by the adapter and by every network callback that adds or
        // removes pictures. Each change is followed by notifyDataSetChanged so the grid matches
        // the list.
        avaterListBean = new ArrayList<>();
        //照片适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.addItemDecoration(new UserPicDecoration(context));
        userAvaterAdapter = new UserAvaterAdapter(context, avaterListBean);
        recycleview.setAdapter(userAvaterAdapter);
        //点击添加照片事件
        userAvaterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing placeholder entry, whose id is -1 (appended in
                // getUserPicList), starts picking new pictures. Tapping a real picture's cell does
                // nothing here.
                if (avaterListBean.get(position).getUserPicId() == -1) {
                    isUpdateAvatar = false;//添加照片
                    selectPic();
                }
            }
        });
        //照片删除事件
        userAvaterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The icon means two different things. At position 0, the avatar cell, it starts a
                // replacement pick. At any other position it deletes that picture on the server by
                // its id, passing the position so the entry can be removed once the server
                // confirms.
                if (view.getId() == R.id.iv_delete) {
                    if (position != 0) {
                        deleteUserPic(avaterListBean.get(position).getUserPicId(), position);
                    } else {
                        isUpdateAvatar = true;
                        selectPic();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_nickname, R.id.rl_birthday, R.id.rl_dating_ourpose, R.id.rl_whatapp,
            R.id.rl_gender, R.id.rl_emotional, R.id.rl_religion, R.id.rl_drink, R.id.rl_smoke,
            R.id.rl_height, R.id.rl_weight, R.id.rl_city, R.id.rl_home_town, R.id.tv_save,
            R.id.rl_occupation,
            R.id.rl_monthly_income, R.id.rl_work_time, R.id.rl_university, R.id.rl_graduation,
            R.id.rl_company})
    public void onClick(View view) {
        // Editor activities, pickers and dialogs write into userInfomationData without null checks
        // of their own. Returning here keeps any of them from opening before the bean exists.
        if (userInfomationData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_nickname:
                // The nickname editor is given the current label text as its starting value, with
                // no prompt check, unlike the other text fields.
                ActivityRequest.goEditNicknameActivity(EditUserInfoActivity.this, tvNickname.getText().toString(), NICKNAME_REQUEST_CODE);
                break;
            case R.id.rl_birthday:
                //显示生成日期
                showDate();
                break;
            case R.id.rl_dating_ourpose:
                // An empty field's label shows the edit_user_click_input prompt. The prompt is
                // turned into "" so the editor opens blank rather than prefilled with the prompt.
                // For example, a label equal to the prompt sends "", and a label reading "Hiking"
                // sends "Hiking".
                String dating_ourpose =getResources().getString(R.string.edit_user_click_input);//约会目的
                if (tvDatingOurpose.getText().toString().equals(dating_ourpose)) {
                    dating_ourpose = "";
                } else {
                    dating_ourpose = tvDatingOurpose.getText().toString();//约会目的
                }
                ActivityRequest.goDatingOurposeActivity(EditUserInfoActivity.this, dating_ourpose, DATINGOURPOSEt_REQUEST_CODE);
                break;
            case R.id.rl_whatapp:
                // Same prompt-to-empty mapping as the dating purpose branch, so the WhatsApp
                // editor never receives the prompt text as a value.
                String what_app = getResources().getString(R.string.edit_user_click_input);//whatapp
                if (tvWhatapp.getText().toString().equals(what_app)) {
                    what_app = "";
                } else {
                    what_app = tvWhatapp.getText().toString();//whatapp
                }
                ActivityRequest.goEditWhatAppActivity(EditUserInfoActivity.this, what_app, WHATAPP_REQUEST_CODE);
                break;
            case R.id.rl_gender:
                break;
            case R.id.rl_religion:
                //显示宗教信仰
                if (editReligionDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(editReligionDialog).commit();
                }
                editReligionDialog.show(getSupportFragmentManager(), "ERD");
                break;
            case R.id.rl_drink:
                //显示饮酒
                if (editDrinkDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(editDrinkDialog).commit();
                }
                editDrinkDialog.show(getSupportFragmentManager(), "EDD");
                break;
            case R.id.rl_smoke:
                //显示吸烟
                if (editSmokeDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(editSmokeDialog).commit();
                }
                editSmokeDialog.show(getSupportFragmentManager(), "ESD");
                break;
            case R.id.rl_emotional:
                //显示情感状态
                if (editEmotionalDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(editEmotionalDialog).commit();
                }
                editEmotionalDialog.show(getSupportFragmentManager(), "EED");
                break;
            case R.id.rl_height:
                //显示身高
                showHeight();
                break;
            case R.id.rl_weight:
                //显示体重
                showWeight();
                break;
            case R.id.rl_city:
                // Same prompt-to-empty mapping, applied to the city label before the city chooser
                // opens.
                String city = getResources().getString(R.string.edit_user_click_input);//所在城市
                if (tvCity.getText().toString().equals(city)) {
                    city = "";
                } else {
                    city = tvCity.getText().toString();//所在城市
                }
                //选择所在城市
                ActivityRequest.goCityAppActivity(EditUserInfoActivity.this, city, CITY_REQUEST_CODE);
                break;
            case R.id.rl_home_town:
                // Same mapping for the hometown label. The chooser's result comes back under
                // HOMETOWN_REQUEST_CODE.
                String hometown = getResources().getString(R.string.edit_user_click_input);
                if (tvHomeTown.getText().toString().equals(hometown)) {
                    hometown = "";
                } else {
                    hometown = tvHomeTown.getText().toString();
                }
                //选择家乡
                ActivityRequest.goHomeTownAppActivity(EditUserInfoActivity.this, hometown, HOMETOWN_REQUEST_CODE);
                break;
            case R.id.tv_save:
                //保存数据
                saveUserInfo();
                break;
            case R.id.rl_occupation:
                //选择工作
                String occupation = getResources().getString(R.string.edit_user_click_input);
                if (tvOccupation.getText().toString().equals(occupation)) {
                    occupation = "";
                } else {
                    occupation = tvOccupation.getText().toString();
                }
                ActivityRequest.goEditOccupationActivity(EditUserInfoActivity.this, occupation, OCCUPATION_REQUEST_CODE);
                break;
            case R.id.rl_company:
                //选择公司
                String company = getResources().getString(R.string.edit_user_click_input);
                if (tvCompany.getText().toString().equals(company)) {
                    company = "";
                } else {
                    company = tvCompany.getText().toString();
                }
                ActivityRequest.goCompanyAppActivity(EditUserInfoActivity.this, company, COMPANY_REQUEST_CODE);
                break;
            case R.id.rl_monthly_income:
                //选择月收入
                String income = getResources().getString(R.string.edit_user_click_input);
                if (tvMonthlyIncome.getText().toString().equals(income)) {
                    income = "";
                } else {
                    income = tvMonthlyIncome.getText().toString();
                }
                ActivityRequest.goIncomeAppActivity(EditUserInfoActivity.this, income, INCOME_REQUEST_CODE);
                break;
            case R.id.rl_work_time:
                //选择工作时间
                showWorkTime();
                break;
            case R.id.rl_university:
                //选择大学
                String university = getResources().getString(R.string.edit_user_click_input);
                if (tvUniversity.getText().toString().equals(university)) {
                    university = "";
                } else {
                    university = tvUniversity.getText().toString();
                }
                ActivityRequest.goUniversityAppActivity(EditUserInfoActivity.this, university, UNIVERSITY_REQUEST_CODE);
                break;
            case R.id.rl_graduation:
                //选择毕业
                if (editGraduationDialog.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(editGraduationDialog).commit();
                }
                editGraduationDialog.show(getSupportFragmentManager(), "EGD");
                break;
            default:
                break;
        }
    }

    /**
     * Builds every option dialog once. Each dialog gets a Bundle whose "data" key holds its option
     * list and whose "type" key holds an int, plus a listener that turns the chosen position back
     * into a code. Each listener updates the label text and then the matching field of
     * userInfomationData.
     */
    private void initData() {
        //性别
        genderData = new ArrayList<>();
        genderData.add("男");
        genderData.add("女");
        editGenderDialog = new EditReligionDialog();
        Bundle bundlegender = new Bundle();
        bundlegender.putStringArrayList("data", genderData);
        editGenderDialog.setArguments(bundlegender);
        editGenderDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {

            }
        });


        //宗教信仰
        religionData = new ArrayList<>();
        // Codes 1 to 15 in order, so a dialog position p maps to code p + 1.
        religionData.add(1);
        religionData.add(2);
        religionData.add(3);
        religionData.add(4);
        religionData.add(5);
        religionData.add(6);
        religionData.add(7);
        religionData.add(8);
        religionData.add(9);
        religionData.add(10);
        religionData.add(11);
        religionData.add(12);
        religionData.add(13);
        religionData.add(14);
        religionData.add(15);
        editReligionDialog = new EditReligionDialog();
        Bundle bundlereligion = new Bundle();
        bundlereligion.putIntegerArrayList("data", religionData);
        // The type values passed to the dialogs are 1 for emotional, 2 for drink, 3 for smoke, 4
        // for religion and 5 for graduation.
        bundlereligion.putInt("type", 4);
        editReligionDialog.setArguments(bundlereligion);
        editReligionDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {
                // The label gets the ReligionType text for the code, and the bean gets the code
                // itself. If the bean has no extend info yet, a new extend-info object holding
                // only this field is attached, and later edits fill in that same object.
                tvReligion.setText(ReligionType.getString(religionData.get(position), context));
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setReligion(religionData.get(position));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setReligion(religionData.get(position));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
            }
        });

        //饮酒
        drinkData = new ArrayList<>();
        drinkData.add(1);
        drinkData.add(2);
        drinkData.add(3);
        editDrinkDialog = new EditReligionDialog();
        Bundle bundledrinktype = new Bundle();
        bundledrinktype.putIntegerArrayList("data", drinkData);
        bundledrinktype.putInt("type", 2);
        editDrinkDialog.setArguments(bundledrinktype);
        editDrinkDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {
                // Same label-then-bean pattern as religion, using the drinking codes 1 to 3 and
                // the drinking field of extend info.
                tvDrink.setText(DrinkType.getString(drinkData.get(position), context));
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setDrinking(drinkData.get(position));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setDrinking(drinkData.get(position));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
            }
        });

        //吸烟
        smokeData = new ArrayList<>();
        smokeData.add(1);
        smokeData.add(2);
        smokeData.add(3);
        editSmokeDialog = new EditReligionDialog();
        Bundle bundlesmoketype = new Bundle();
        bundlesmoketype.putIntegerArrayList("data", smokeData);
        bundlesmoketype.putInt("type", 3);
        editSmokeDialog.setArguments(bundlesmoketype);
        editSmokeDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {
                // Same pattern for smoking codes 1 to 3, which are written to the smoking field of
                // extend info.
                tvSmoke.setText(SmokeType.getString(smokeData.get(position), context));
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setSmoking(smokeData.get(position));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setSmoking(smokeData.get(position));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
            }
        });

        //情感状态
        emotionalData = new ArrayList<>();
        emotionalData.add(1);
        emotionalData.add(2);
        emotionalData.add(3);
        emotionalData.add(4);
        emotionalData.add(5);
        editEmotionalDialog = new EditReligionDialog();
        Bundle bundleemotionaltype = new Bundle();
        bundleemotionaltype.putIntegerArrayList("data", emotionalData);
        bundleemotionaltype.putInt("type", 1);
        editEmotionalDialog.setArguments(bundleemotionaltype);
        editEmotionalDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {
                // Same pattern for the emotional codes 1 to 5, which are stored as the affective
                // state of extend info.
                tvEmotional.setText(EmotionalType.getString(emotionalData.get(position), context));
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setAffectiveState(emotionalData.get(position));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setAffectiveState(emotionalData.get(position));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
            }
        });

        //毕业状态
        graduationData = new ArrayList<>();
        graduationData.add(1);
        graduationData.add(2);
        editGraduationDialog = new EditReligionDialog();
        Bundle bundlegraduationtype = new Bundle();
        bundlegraduationtype.putIntegerArrayList("data", graduationData);
        bundlegraduationtype.putInt("type", 5);
        editGraduationDialog.setArguments(bundlegraduationtype);
        editGraduationDialog.setOnSelectListener(new EditReligionDialog.OnSelectListener() {
            @Override
            public void selectIndex(int position) {
                // Graduation writes to the school info object, not to extend info, and creates a
                // school-info object holding only the status if none exists.
                tvGraduation.setText(GraduationType.getString(graduationData.get(position), context));
                if (userInfomationData.getData().getUserSchoolInfo() != null) {
                    userInfomationData.getData().getUserSchoolInfo().setStatus(graduationData.get(position));
                } else {
                    UserInfomationData.DataBean.UserSchoolInfoBean userSchoolInfoBean = new UserInfomationData.DataBean.UserSchoolInfoBean();
                    userSchoolInfoBean.setStatus(graduationData.get(position));
                    userInfomationData.getData().setUserSchoolInfo(userSchoolInfoBean);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void getData() {
        // Integer.parseInt on the current id throws NumberFormatException before any request
        // starts if that id is not a decimal number. The request runs on the io scheduler, and its
        // result is delivered on the main thread, where the labels can be changed.
        RetrofitSingleton.getInstance().getsApiService().getUserInformation(Integer.parseInt(IMManager.getInstance().getCurrentId())).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(userInfomationData -> {
            // Stored only when the code is 200, which also makes onClick stop ignoring taps.
            // The views are filled only on 200.
            if (userInfomationData.getCode() == 200) {
                this.userInfomationData = userInfomationData;
                //昵称
                tvNickname.setText(userInfomationData.getData().getUserName());
                //生日
                if (userInfomationData.getData().getBirthday() != 0) {
                    // A birthday of 0 means unset and leaves the label alone. Any other value is
                    // shown as its raw digits, for example 19950412, unlike the dashed text
                    // showDate writes.
                    tvBirthday.setText("" + userInfomationData.getData().getBirthday());
                }
                //约会目的
                if (!TextUtils.isEmpty(userInfomationData.getData().getIntroductions())) {
                    // Any text field that is empty keeps whatever text the layout gave its label.
                    tvDatingOurpose.setText(userInfomationData.getData().getIntroductions());
                }
                //whatapp
                if(userInfomationData.getData().getUserExtendInfo()!=null && !TextUtils.isEmpty(userInfomationData.getData().getUserExtendInfo().getWhatsapp())){
                    tvWhatapp.setText(userInfomationData.getData().getUserExtendInfo().getWhatsapp());
                }
                //性别 1：男，其他：女
                if (userInfomationData.getData().getGender() == 1) {
                    tvGender.setText(getResources().getString(R.string.man));
                } else {
                    tvGender.setText(getResources().getString(R.string.woman));
                }
                // When extend info is null, this whole block is skipped and all of its labels keep
                // their layout text.
                if (userInfomationData.getData().getUserExtendInfo() != null) {//用户扩展信息
                    // An empty lookup result, for a code the type table does not map, leaves the
                    // label unchanged.
                    String emotional = EmotionalType.getString(userInfomationData.getData().getUserExtendInfo().getAffectiveState(), context);//情感状态
                    if (!TextUtils.isEmpty(emotional)) {
                        tvEmotional.setText(emotional);
                    }
                    String religion = ReligionType.getString(userInfomationData.getData().getUserExtendInfo().getReligion(), context);//宗教信仰
                    if (!TextUtils.isEmpty(religion)) {
                        tvReligion.setText(religion);
                    }
                    String smoke = SmokeType.getString(userInfomationData.getData().getUserExtendInfo().getSmoking(), context);//吸烟
                    if (!TextUtils.isEmpty(smoke)) {
                        tvSmoke.setText(smoke);
                    }
                    String drink = DrinkType.getString(userInfomationData.getData().getUserExtendInfo().getDrinking(), context);//喝酒
                    if (!TextUtils.isEmpty(drink)) {
                        tvDrink.setText(drink);
                    }
                    int height = userInfomationData.getData().getUserExtendInfo().getHeight();//身高
                    // A height of 0 is treated as unset. Otherwise the label reads, for example,
                    // "170 CM".
                    if (height != 0) {
                        tvHeight.setText(height + " CM");
                    }
                    int weight = userInfomationData.getData().getUserExtendInfo().getWeight();//体重
                    if (weight != 0) {
                        tvWeight.setText(weight + " KG");
                    }
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserExtendInfo().getCity())) {
                        tvCity.setText(userInfomationData.getData().getUserExtendInfo().getCity());
                    }
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserExtendInfo().getHometown())) {
                        tvHomeTown.setText(userInfomationData.getData().getUserExtendInfo().getHometown());
                    }
                }

                // The career fields fill their labels only when present. A work seniority of 0
                // counts as unset, and any other value is followed by the edit_user_work_time_year
                // string.
                if (userInfomationData.getData().getUserCareerInfo() != null) {//工作信息
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserCareerInfo().getCareer())) {
                        tvOccupation.setText(userInfomationData.getData().getUserCareerInfo().getCareer());
                    }
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserCareerInfo().getCompany())) {
                        tvCompany.setText(userInfomationData.getData().getUserCareerInfo().getCompany());
                    }
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserCareerInfo().getIncome())) {
                        tvMonthlyIncome.setText(userInfomationData.getData().getUserCareerInfo().getIncome());
                    }
                    if (userInfomationData.getData().getUserCareerInfo().getWorkSeniority() != 0) {
                        tvWorkTime.setText(userInfomationData.getData().getUserCareerInfo().getWorkSeniority() +
                                getString(R.string.edit_user_work_time_year));
                    }
                }
                // School info may be null. Within it, the school name and the graduation text are
                // each shown only when not empty.
                if (userInfomationData.getData().getUserSchoolInfo() != null) {
                    if (!TextUtils.isEmpty(userInfomationData.getData().getUserSchoolInfo().getSchool())) {
                        tvUniversity.setText(userInfomationData.getData().getUserSchoolInfo().getSchool());
                    }
                    String graduation = GraduationType.getString(userInfomationData.getData().getUserSchoolInfo().getStatus(), context);
                    if (!TextUtils.isEmpty(graduation)) {//毕业
                        tvGraduation.setText(graduation);
                    }
                }

            }
        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Nothing is sent if the profile never loaded. On success, which needs code 200 and a true
        // data flag, the screen returns RESULT_OK and closes. Otherwise the server's message is
        // shown as a toast and the screen stays open.
        if(userInfomationData!=null && userInfomationData.getData()!=null) {
            RetrofitSingleton.getInstance().getsApiService().saveUserInfo(userInfomationData.getData()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                if (result.getCode() == 200 && result.getData()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(result.resultMsg);
                }
            }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matisse returns content URIs. PathUtils turns each into a file path, and all the
            // paths are handed to Luban together.
            case REQUEST_CODE_CHOOSE://选择图片
                if (resultCode == RESULT_OK && data != null) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < uris.size(); i++) {
                        // A path may come back empty. The Luban filter then skips compressing it.
                        String localUrl = PathUtils.getPath(context, uris.get(i));
                        paths.add(localUrl);
                    }
                    //调用压缩
                    luban(paths);
                }
                break;
            case NICKNAME_REQUEST_CODE://昵称
                // Each editor returns its value under its own extras key, here "nickname". With
                // null extras nothing changes. The bean is known to be loaded because only onClick
                // launches these editors, and it returns early until then.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String nickname;
                    if (b != null) {
                        nickname = b.getString("nickname");
                        // The bean is changed before the label. The server sees the change only
                        // when saveUserInfo runs.
                        userInfomationData.getData().setUserName(nickname);
                        tvNickname.setText(nickname);
                    }
                }
                break;
            case DATINGOURPOSEt_REQUEST_CODE://约会目的
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String datingourpose;
                    if (b != null) {
                        datingourpose = b.getString("dating_ourpose");
                        userInfomationData.getData().setIntroductions(datingourpose);
                        tvDatingOurpose.setText(datingourpose);
                    }
                }
                break;
            case WHATAPP_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String whatapp;
                    if (b != null) {
                        // The WhatsApp value lives in extend info. If that is null, a new
                        // extend-info object holding only this field is attached.
                        whatapp = b.getString("what_app");
                        if(userInfomationData.getData().getUserExtendInfo()!=null){
                            userInfomationData.getData().getUserExtendInfo().setWhatsapp(whatapp);
                        }else{
                            UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBeans = new UserInfomationData.DataBean.UserExtendInfoBean();
                            userExtendInfoBeans.setWhatsapp(whatapp);
                            userInfomationData.getData().setUserExtendInfo(userExtendInfoBeans);
                        }
                        tvWhatapp.setText(whatapp);
                    }
                }
                break;
            case OCCUPATION_REQUEST_CODE://工作
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String occupation;
                    if (b != null) {
                        occupation = b.getString("occupation");
                        tvOccupation.setText(occupation);
                        // Occupation, company and income all live in career info, and each branch
                        // creates it when it is absent.
                        if(userInfomationData.getData().getUserCareerInfo()!=null){
                            userInfomationData.getData().getUserCareerInfo().setCareer(occupation);
                        }else{
                            UserInfomationData.DataBean.UserCareerInfoBean userCareerInfoBeans = new UserInfomationData.DataBean.UserCareerInfoBean();
                            userCareerInfoBeans.setCareer(occupation);
                            userInfomationData.getData().setUserCareerInfo(userCareerInfoBeans);
                        }
                    }
                }
                break;
            case COMPANY_REQUEST_CODE://公司
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String company;
                    if (b != null) {
                        company = b.getString("company");
                        tvCompany.setText(company);
                        if(userInfomationData.getData().getUserCareerInfo()!=null){
                            userInfomationData.getData().getUserCareerInfo().setCompany(company);
                        }else{
                            UserInfomationData.DataBean.UserCareerInfoBean userCareerInfoBeans = new UserInfomationData.DataBean.UserCareerInfoBean();
                            userCareerInfoBeans.setCompany(company);
                            userInfomationData.getData().setUserCareerInfo(userCareerInfoBeans);
                        }
                    }
                }
                break;
            case INCOME_REQUEST_CODE://工資
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String income;
                    if (b != null) {
                        income = b.getString("income");
                        tvMonthlyIncome.setText(income);
                        if(userInfomationData.getData().getUserCareerInfo()!=null){
                            userInfomationData.getData().getUserCareerInfo().setIncome(income);
                        }else{
                            UserInfomationData.DataBean.UserCareerInfoBean userCareerInfoBeans = new UserInfomationData.DataBean.UserCareerInfoBean();
                            userCareerInfoBeans.setIncome(income);
                            userInfomationData.getData().setUserCareerInfo(userCareerInfoBeans);
                        }
                    }
                }
                break;
            case UNIVERSITY_REQUEST_CODE://大學
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String university;
                    if (b != null) {
                        university = b.getString("university");
                        tvUniversity.setText(university);
                        // The university name goes into school info, which is created if absent,
                        // the same way graduation does it.
                        if(userInfomationData.getData().getUserSchoolInfo()!=null){
                            userInfomationData.getData().getUserSchoolInfo().setSchool(university);
                        }else{
                            UserInfomationData.DataBean.UserSchoolInfoBean userCareerInfoBeans = new UserInfomationData.DataBean.UserSchoolInfoBean();
                            userCareerInfoBeans.setSchool(university);
                            userInfomationData.getData().setUserSchoolInfo(userCareerInfoBeans);
                        }
                    }
                }
                break;
            case HOMETOWN_REQUEST_CODE://hometown
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String hometown;
                    if (b != null) {
                        hometown = b.getString("hometown");
                        tvHomeTown.setText(hometown);
                        // Hometown and city both live in extend info and follow the same
                        // create-if-null rule.
                        if(userInfomationData.getData().getUserExtendInfo()!=null){
                            userInfomationData.getData().getUserExtendInfo().setHometown(hometown);
                        }else{
                            UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBeans = new UserInfomationData.DataBean.UserExtendInfoBean();
                            userExtendInfoBeans.setHometown(hometown);
                            userInfomationData.getData().setUserExtendInfo(userExtendInfoBeans);
                        }
                    }
                }
                break;
            case CITY_REQUEST_CODE://所在城市
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    String city;
                    if (b != null) {
                        city = b.getString("city");
                        tvCity.setText(city);
                        if(userInfomationData.getData().getUserExtendInfo()!=null){
                            userInfomationData.getData().getUserExtendInfo().setCity(city);
                        }else{
                            UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBeans = new UserInfomationData.DataBean.UserExtendInfoBean();
                            userExtendInfoBeans.setCity(city);
                            userInfomationData.getData().setUserExtendInfo(userExtendInfoBeans);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取用户所有照片
     */
    @SuppressLint("CheckResult")
    public void getUserPicList() {
        // Server pictures are appended to the list that initView created. The -1 placeholder is
        // appended only while fewer than 8 entries exist. For example, 5 pictures give 6 entries
        // with the placeholder last, while 8 or more pictures get no placeholder, so adding is no
        // longer offered.
        RetrofitSingleton.getInstance().getsApiService().getUserPicList(Integer.parseInt(IMManager.getInstance().getCurrentId())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data.getCode() == 200) {
                avaterListBean.addAll(data.getData());
                if (avaterListBean.size() < 8) {
                    avaterListBean.add(new UserPicListData.DataBean(-1, ""));
                }
                userAvaterAdapter.notifyDataSetChanged();
            }
        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 显示日期
     */
    private void showDate() {
        //Calendar的月份从0开始
        Calendar startDate = Calendar.getInstance();
        // The wheel opens on 1 January 2000 rather than on today's date.
        startDate.set(2000, 0, 1);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows yyyy-MM-dd; the data bean keeps yyyyMMdd, as the server gives it.
                String time = TimeUtils.getBirthdayTime(date);
                tvBirthday.setText(time);
                // The dashes are stripped before parsing, so "1995-04-12" is stored as the long
                // 19950412.
                userInfomationData.getData().setBirthday(Long.parseLong(time.replace("-", "")));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onTimeSelect with the wheel's date, and
                        // the picker is then closed. Cancel only closes it, so the bean and the
                        // label stay as they were.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0f)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setDate(startDate)
                .setLabel("", "", "", "", "", "")
                .isDialog(true)
                .build();
        pvTime.show();
    }


    /**
     * 显示身高
     */
    private void showHeight() {
        //条件选择器
        pvCustomHeight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index. With items starting at 50, index 120 gives the text
                // "170", which is parsed and stored as 170.
                String tx = heightCardItem.get(options1).getPickerViewText();
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setHeight(Integer.parseInt(tx));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setHeight(Integer.parseInt(tx));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
                // Picked heights are shown with a lowercase "cm" suffix, while getData writes "
                // CM".
                tvHeight.setText(tx + "cm");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText(R.string.edit_user_height_cm);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finish reports the current wheel index through onOptionsSelect and then
                        // closes the picker. Cancel closes it without any callback.
                        pvCustomHeight.returnData();
                        pvCustomHeight.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomHeight.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setItemVisibleCount(3) //设置显示行数
                .setLineSpacingMultiplier(3.0f)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSelectOptions(170)  //默认选中项
                .isDialog(true)
                .build();

        // The list is filled after build but before setPicker. It holds 250 values, 50 to 299, so
        // value = index + 50, and the default index 170 selects 220.
        heightCardItem = new ArrayList<>();
        for (int i = 50; i < 300; i++) {
            heightCardItem.add(new HeightData(i, i + ""));
        }
        // setPicker has to come before show so that the wheel has items when it appears.
        pvCustomHeight.setPicker(heightCardItem);
        pvCustomHeight.show();

    }

    /**
     * 显示体重
     */
    private void showWeight() {
        //条件选择器
        pvCustomWeight = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same index lookup as height. With values starting at 20, index 50 gives the text
                // "70", which is stored as 70.
                String tx = weightCardItem.get(options1).getPickerViewText();
                if (userInfomationData.getData().getUserExtendInfo() != null) {
                    userInfomationData.getData().getUserExtendInfo().setWeight(Integer.parseInt(tx));
                } else {
                    UserInfomationData.DataBean.UserExtendInfoBean userExtendInfoBean = new UserInfomationData.DataBean.UserExtendInfoBean();
                    userExtendInfoBean.setWeight(Integer.parseInt(tx));
                    userInfomationData.getData().setUserExtendInfo(userExtendInfoBean);
                }
                tvWeight.setText(tx + "kg");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText(R.string.edit_user_weight_kg);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomWeight.returnData();
                        pvCustomWeight.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomWeight.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setItemVisibleCount(3) //设置显示行数
                .setLineSpacingMultiplier(3.0f)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSelectOptions(50)  //默认选中项
                .isDialog(true)
                .build();

        // The list holds 381 values, 20 to 400 inclusive, so value = index + 20, and the default
        // index 50 selects 70.
        weightCardItem = new ArrayList<>();
        for (int i = 20; i <= 400; i++) {
            weightCardItem.add(new HeightData(i, i + ""));
        }
        pvCustomWeight.setPicker(weightCardItem);
        pvCustomWeight.show();

    }


    /**
     * 显示工作时间
     */
    private void showWorkTime() {
        //条件选择器
        pvCustomWorkTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The value comes from the index, so index 4 stores 5 years. The career object is
                // created if none exists.
                String tx = workTimeCardItem.get(options1).getPickerViewText();
                if (userInfomationData.getData().getUserCareerInfo() != null) {//工作时间
                    userInfomationData.getData().getUserCareerInfo().setWorkSeniority(Integer.parseInt(tx));
                } else {
                    UserInfomationData.DataBean.UserCareerInfoBean userCareerInfoBean = new UserInfomationData.DataBean.UserCareerInfoBean();
                    userCareerInfoBean.setWorkSeniority(Integer.parseInt(tx));
                    userInfomationData.getData().setUserCareerInfo(userCareerInfoBean);
                }
                tvWorkTime.setText(tx + getString(R.string.edit_user_work_time_year));
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText(R.string.edit_user_weight_time);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomWorkTime.returnData();
                        pvCustomWorkTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomWorkTime.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setItemVisibleCount(5) //设置显示行数
                .setLineSpacingMultiplier(3.0f)
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSelectOptions(4)  //默认选中项
                .isDialog(true)
                .build();

        // The list holds 50 values, 1 to 50, so the default index 4 selects 5, and the wheel shows
        // 5 rows at a time.
        workTimeCardItem = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            workTimeCardItem.add(new HeightData(i, i + ""));
        }
        pvCustomWorkTime.setPicker(workTimeCardItem);
        pvCustomWorkTime.show();

    }

    /**
     * Identifies the Matisse result in onActivityResult. It must not match any editor request
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 101;//图片选择
    private void selectPic() {
        // RxPermissions emits true only when all three permissions are granted. A single denial
        // shows the settings toast and opens no picker.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // For an addition, the count is 9 minus the list size, and the size includes the
                // placeholder. For example, 3 pictures plus the placeholder gives 9 - 4 = 5.
                // Replacing the avatar always allows exactly one picture.
                int count = isUpdateAvatar ? 1 : 9 - avaterListBean.size();//true 更新头像 一张 false 9-已经有的数量

                // Offers images only, numbered selection and in-picker camera capture. Captured
                // photos use the app's FileProvider authority with private storage (the false
                // flag). Selections come back through onActivityResult under REQUEST_CODE_CHOOSE.
                Matisse.from(this).choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(count)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(false, "com.velvotec.knoknok.fileprovider"))
                        .forResult(REQUEST_CODE_CHOOSE);
            } else {
                ToastUtils.showToast(R.string.toast_set_permission);
            }
        });
    }

    /**
     * 压缩照片
     *
     * @param paths
     */
    private void luban(ArrayList<String> paths) {
        // Files of 100 KB or less are not compressed. Compressed output goes to the directory
        // returned by FileUtil.getLuBanPath.
        Luban.with(context)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getLuBanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false for empty paths and GIF files keeps Luban from
                        // compressing them.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoadingDialog();
                        // Each compressed file reaches onSuccess on its own and is uploaded by its
                        // own upFile call, so a multi-picture pick sends one upload per file.
                        upFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error closes the loading dialog, and no upload happens for
                        // that file.
                        dismissLoadingDialog();
                    }
                }).launch();
    }

    /**
     * 上传照片
     *
     * @param file
     */
    private void upFile(File file) {
        // The dialog is shown again because onSuccess closed it just before calling this method.
        showLoadingDialog();
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(),
                requestFile);

        // doOnError runs before the error consumer, so the dialog closes before the error toast
        // appears.
        RetrofitSingleton.getInstance().getsApiService().uploadImage(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            dismissLoadingDialog();
        }).subscribe(result -> {
            dismissLoadingDialog();
            if (result.getCode() == 200) {
                // result.data is the uploaded URL. isUpdateAvatar is read now, when the response
                // arrives, not when the picture was picked.
                if (isUpdateAvatar) {//修改头像
                    saveAvatar(result.data);
                } else {
                    addUserPic(result.data);//添加照片
                }
            } else {
                ToastUtils.showToast(result.getResultMsg());
            }

        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 添加照片
     *
     * @param picUrl
     */
    private void addUserPic(String picUrl) {
        // The request body is a JSON object with a single "picUrl" entry holding the uploaded URL.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("picUrl", picUrl);
        RequestBody requestBody = RetrofitUtil.createJsonRequest(paramMap);
        RetrofitSingleton.getInstance().getsApiService().addUserPic(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            dismissLoadingDialog();
        }).subscribe(result -> {
            dismissLoadingDialog();
            if (result.getCode() == 200) {
                // On success, getData is the new picture id. Inserting at size() - 1 places it
                // just before the trailing placeholder.
                avaterListBean.add(avaterListBean.size() - 1, new UserPicListData.DataBean(result.getData(), picUrl));

                // The cap is eight entries. For example, 6 pictures plus the placeholder become 7
                // pictures plus the placeholder, which makes 8 entries, so the placeholder at the
                // end is removed and adding stops.
                if (avaterListBean.size() == 8) {
                    avaterListBean.remove(avaterListBean.size() - 1);
                }
                userAvaterAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(result.getResultMsg());
            }

        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 删除照片
     *
     * @param picId
     */
    private void deleteUserPic(int picId, int position) {
        // The deletion is sent by the server picture id. The grid changes only after the server
        // confirms.
        showLoadingDialog();
        RetrofitSingleton.getInstance().getsApiService().deleteUserPic(picId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            dismissLoadingDialog();
        }).subscribe(result -> {
            dismissLoadingDialog();
            // Success needs both code 200 and a true data flag. In any other case the picture
            // stays and the server's message is shown.
            if (result.getCode() == 200 && result.getData()) {
                // Removes the entry at the position captured when the delete icon was tapped.
                avaterListBean.remove(position);
                userAvaterAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(result.getResultMsg());
            }

        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 修改头像
     *
     * @param url
     */
    private void saveAvatar(String url) {
        // Sends the uploaded URL as the new avatar. The grid changes only after the server replies
        // with code 200.
        showLoadingDialog();
        RetrofitSingleton.getInstance().getsApiService().saveUSerAvatar(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            dismissLoadingDialog();
        }).subscribe(result -> {
            dismissLoadingDialog();
            if (result.getCode() == 200) {
                // Slot 0 is replaced with an entry holding id 0 and the new URL, so the avatar
                // cell stays first.
                avaterListBean.remove(0);
                avaterListBean.add(0, new UserPicListData.DataBean(0, url));
                userAvaterAdapter.notifyDataSetChanged();
                //本地数据进行缓存
                new UserCache(context).saveUserAvatar(url);
                //通知头像已更新
                EventBus.getDefault().post(new EventBusData(2));
            } else {
                ToastUtils.showToast(result.getResultMsg());
            }

        }, throwable -> ToastUtils.showToast(String.valueOf(throwable.getMessage())));
    }

    /**
     * 设置信息完整度
     */
    public void setInfoCompleteness() {
        // Writes the completion prefix followed by a fixed 0, without the percent sign that
        // initView adds.
        tvCompletion.setText(getString(R.string.edit_user_data_completion) + "0");
    }
}
