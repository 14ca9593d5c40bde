/*
 * Collects a nickname, gender and birthday for a new account, submits them through LoginViewModel,
 * then opens either the invite-code screen or the main screen. Typing, the gender sheet and the
 * date picker each store their value and call nextState, which enables the next button only when
 * all three are filled. Pressing next reads the nickname and calls completeMaterial. The observer
 * set up in initViewModel handles that result, saves nickname and gender to UserManager and
 * fetches the invite config to choose the next screen.
 */
package com.velvotec.knoknok.login.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.MainActivity
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.ActivityCompleteInfoBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.UserManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteInfoActivity: BaseActivityKt() {

    private var nickname: String? = null
    /**
     * Zero means no gender chosen yet; nextState treats it as missing.
     */
    private var gender:Int = 0
    /**
     * Holds the date as eight digits with dashes removed, e.g. "20000101"; it stays null until a
     * date is confirmed in the picker.
     */
    private var birthday: String? = null
    /**
     * Reassigned on every showTime call; the finish and cancel handlers read it only when clicked,
     * after build has assigned it.
     */
    lateinit var pvTime: TimePickerView


    internal val mBinding by inflate<ActivityCompleteInfoBinding>()
    internal val mViewModel: LoginViewModel by viewModel()

    fun getBirthday(): String? {
        return birthday
    }

    fun setBirthday(birthday: String?) {
        this.birthday = birthday
    }

    fun getNickname(): String? {
        return nickname
    }

    fun setNickname(nickname: String?) {
        this.nickname = nickname
    }

    fun getGender(): Int {
        return gender
    }

    fun setGender(gender: Int) {
        this.gender = gender
    }

    /**
     * The observer is registered before the views get their listeners, so a result from
     * completeMaterial is never missed.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        AnalyticsUtils.logEvent("login_phone_input_next_password_success_profile","手机号登录点击_输入手机号页面_下一步_输入密码_成功_完善资料")
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.completeMaterialLiveData.observe(this){

            dismissLoading()
            if (it.isSuccess){
                AnalyticsUtils.logEvent("login_phone_input_next_password_success_profile_next","手机号登录点击_输入手机号页面_下一步_输入密码_成功_完善资料_下一步")

                // The next button sets nickname before calling completeMaterial, so it is non-null
                // once a result arrives.
                UserManager.instanct.upInfo(nickname!!,gender)
                showLoading()
//                邀请码入口
                mViewModel.getInviteIndexConfig().observe(this@CompleteInfoActivity,{
                    // Only a successful response with isEnable equal to 1 leads to the invite-code
                    // screen; a failed request or any other value goes to MainActivity.
                    if (it.isSuccess && it.getData()?.isEnable == 1) {
                        startActivity(Intent(this@CompleteInfoActivity,InviteCodeActivity::class.java))
                        finish()
                    }else{
                        Intent(this@CompleteInfoActivity, MainActivity::class.java).apply {
                            // Clearing the task leaves the login screens out of the back stack.
                            flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }.also { data ->

                            startActivity(data)

                        }
                        finish()
                    }
                })
            }else{
                // On failure the loading view is already dismissed and the button stays enabled,
                // so the user can retry.
                ToastUtils.showShort(it.resultMsg)
            }
        }

    }

    private fun initView(){
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                nextState()
            }

        })

        mBinding.tvGender.setOnClickListener {
            GenderSheetDialog().apply {
                selectGender {

                    // Any value other than Man is stored and shown as Woman.
                    if (it == GenderType.Man.value){
                        setGender(GenderType.Man.value)
                        this@CompleteInfoActivity.mBinding.tvGender.text = this@CompleteInfoActivity.getString(R.string.boy)
                    }else{
                        this@CompleteInfoActivity.mBinding.tvGender.text = this@CompleteInfoActivity.getString(R.string.girl)
                        setGender(GenderType.Woman.value)
                    }
                    this@CompleteInfoActivity.mBinding.tvGender.setTextColor(ContextCompat.getColor(this@CompleteInfoActivity,R.color.color22))
                    nextState()
                }
                show(this@CompleteInfoActivity.supportFragmentManager,"GENDER")

            }
        }
        mBinding.tvBirthday.setOnClickListener {
            hideInputKeyboard()
            showTime()
        }
        mBinding.btnNext.setOnClickListener {
            nickname = mBinding.etNickname.text.toString()
            showLoading()
            // The button is enabled only when birthday is non-empty, so the non-null assertion
            // holds when it is tapped.
            mViewModel.completeMaterial(nickname!!,gender,birthday!!)
        }
    }


    fun showTime() {
        val selectedDate = Calendar.getInstance()
        // The indexed set maps to set(year, month, day), so with zero-based months the picker
        // opens on 1 January 2000.
        selectedDate[2000, 0] = 1
        //时间选择器 ，自定义布局
        pvTime = TimePickerBuilder(this) { date: Date?, v: View? ->
            val time = getTime(date!!)
            // "2000-01-01" becomes "20000101" for the request.
            setBirthday(time.replace("-".toRegex(), ""))
            val split = time.split("-")
            val year = split[0]
            val month = split[1]
            val day = split[2]
            // The same date is displayed as "01.01.2000".
            mBinding.tvBirthday.text = "$month.$day.$year"
            mBinding.tvBirthday.setTextColor(ContextCompat.getColor(this, R.color.color22))
            nextState()

        }
            .setLayoutRes(R.layout.pickerview_custom_time,
                CustomListener { v: View? ->
                    val tvFinish = v?.findViewById<TextView>(R.id.tv_finish)
                    val tvCancel = v?.findViewById<TextView>(R.id.tv_cancel)
                    tvFinish?.setOnClickListener(View.OnClickListener {
                        pvTime.returnData()
                        pvTime.dismiss()
                    })
                    tvCancel?.setOnClickListener(View.OnClickListener {
                        pvTime.dismiss()
                    })
                    // This runs when the custom layout is bound, before any date is picked, so the
                    // button reflects the current fields.
                    nextState()
                })
            .isCenterLabel(false)
            .setContentTextSize(20)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3f)
            .setLabel("", "", "", "", "", "")
            .setDate(selectedDate)
            .build()
        pvTime.show()
    }

    fun nextState(){
        // For example, gender 1 with birthday "20000101" and an empty nickname leaves the button
        // disabled.
        mBinding.btnNext.setEnabled(gender!=0 && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(mBinding.etNickname.getText().toString()))
    }

    private fun getTime(date: Date): String {
        // Formats in the default time zone, with month and day zero-padded so the split in
        // showTime always yields three parts.
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
}
