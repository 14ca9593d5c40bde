/*
 * Lets the user create a party, either right away or at a scheduled time. On setup it registers
 * two view-model observers and then requests the topic list. Each returned topic becomes a
 * selectable chip in flexBox, and one editable chip for a custom topic is added after them.
 * btnNext creates the party at once, while btnLater opens a time picker whose selection stores a
 * GMT appointment time and then creates it. createParty builds a JSON request from the name, type
 * and selected chip, and the result either opens the party screen or shows an appointment
 * confirmation.
 */
package com.velvotec.knoknok.party.ui

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.TimeUtils
import com.velvotec.knoknok.databinding.SheetDialogPartyCreateBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyTopicData
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.repo.PartyManager
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class PartyCreateDialog : BaseSheetFragmentKt<SheetDialogPartyCreateBinding>() {
    private val mViewModel: PartyViewModel by viewModel()
    /**
     * Mirrors flexBox children by position: entry i describes child i, including the trailing
     * custom entry with classId 0. createParty relies on this pairing.
     */
    private val topicList = mutableListOf<PartyTopicData>()
    /**
     * Stays VIDEO until the radio group reports a change.
     */
    private var partyType = PartyType.VIDEO
    private var mClassId = 0

    /**
     * Filled by createParty from the trimmed name field and reused in the appointment
     * confirmation.
     */
    var mPartyName: String = ""
    /**
     * Holds either the selected topic's name or the text typed into the editable chip.
     */
    var mClassName: String = ""
    /**
     * Empty means create now, and a GMT string from the picker means a scheduled party. The value
     * decides both the request fields and which screen follows success.
     */
    var appointmentTime: String = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogPartyCreateBinding {
        return SheetDialogPartyCreateBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Observers are registered before initData requests the topic list, so the response has a
     * handler when it arrives.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }


    private fun initViewModel() {
        mViewModel.topicListLiveData.observe(this) { resp ->
            if (resp.isSuccess) {
                topicList.clear()
                // A successful response must carry non-null data, because the !! throws otherwise.
                topicList.addAll(resp.data!!)
                // Only index 0 starts selected, so with topics [A, B] chip A is preselected and
                // mClassId takes A's classId.
                topicList.forEachIndexed { index, data ->
                    if (index == 0) {
                        mClassId = data.classId
                    }
                    addView(data.name, index == 0, false)
                }
                // The custom chip goes last with classId 0, which createParty uses to recognise it
                // and read its typed text.
                getString(R.string.party_custom_topic).let {
                    val data = PartyTopicData(0, it)
                    topicList.add(data)
                    addView(data.name, false, true)
                }
            }
        }
        mViewModel.createPartyLiveData.observe(this) { resp ->
            dismissLoading()
            if (resp.isSuccess) {
                if (partyType == PartyType.VIDEO)
                    AnalyticsUtils.logEvent(
                        "party_create_live_success",
                        "进入派对页面_创建按钮点击_混流派对点击_创建成功"
                    )
                else
                    AnalyticsUtils.logEvent(
                        "party_create_audio_success",
                        "进入派对页面_创建按钮点击_语音派对点击_创建成功"
                    )
                // An empty appointment time means immediate creation, so the user goes straight
                // into the new party.
                if (TextUtils.isEmpty(appointmentTime)) {

                    // Audio parties open AudioGameActivity and every other type opens
                    // PartyActivity, each receiving the returned id as "partyId".
                    if (partyType == PartyType.AUDIO) {
                        Intent(requireContext(), AudioGameActivity::class.java).apply {
                            putExtra("partyId", resp.data)
                            startActivity(this)
                        }
                    } else {
                        Intent(requireContext(), PartyActivity::class.java).apply {
                            putExtra("partyId", resp.data)
                            startActivity(this)
                        }
                    }

                } else {
                    // The id falls back to 0 when the response has none, and the appointment time
                    // is converted back from GMT for display.
                    PartyCreateAppointmentSuccessDialog.showPartyCreateAppointmentSuccessDialog(
                        parentFragmentManager,
                        resp.data ?: 0,
                        mPartyName,
                        mClassName,
                        TimeUtils.gmtString2String(appointmentTime)
                    )
                    // Setting this shared flag signals observers of the appointment list to
                    // reload.
                    PartyManager.getInstance().refreshAppointmentList.value = true
                }
                // The sheet is dismissed only on success; on failure it stays open and shows the
                // server message.
                dismiss()
            } else {
                ToastUtils.showShort(resp.resultMsg)
            }
        }
    }

    private fun initData() {
        mViewModel.getPartyTopicList()
    }

    private fun initView() {
        // Only the two radio ids change partyType, and any other id leaves it as it was.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btnAudio -> {
                    partyType = PartyType.AUDIO
                    AnalyticsUtils.logEvent(
                        "party_create_audio",
                        "进入派对页面_创建按钮点击_语音派对点击"
                    )

                }
                R.id.btnVideo -> {
                    partyType = PartyType.VIDEO
                    AnalyticsUtils.logEvent(
                        "party_create_live",
                        "进入派对页面_创建按钮点击_混流派对点击"
                    )

                }
            }
        }
        mBinding.btnNext.setOnClickListener {
            // Clearing here stops an earlier picker selection from turning an immediate creation
            // into a scheduled one.
            appointmentTime = ""
            createParty()
        }
        mBinding.btnLater.setOnClickListener {
            showTime()
        }
        mBinding.llSchedule.setOnClickListener {
            // Opens the user's existing appointments over this sheet.
            PartyMyAppointmentDialog.showPartyMyAppointmentDialog(parentFragmentManager)
        }
    }

    private fun createParty() {
        // The name is trimmed, so input made only of whitespace counts as empty and stops creation
        // with a hint.
        mPartyName = mBinding.etNickname.text.toString().trim()
        if (TextUtils.isEmpty(mPartyName)) {
            ToastUtils.showShort(R.string.party_input_name_hint)
            return
        }
        val params = hashMapOf<String, Any>()
        params["name"] = mPartyName
        params["partyType"] = partyType.value
        params["indexCount"] = 10
        if (!TextUtils.isEmpty(appointmentTime)) {
            params["appointmentTime"] = appointmentTime
            params["isPrivate"] = 1
        } else {
            params["isPrivate"] = 1
        }
        // Walks the chips by position, so topicList[i] must match child i. If no chip is selected,
        // no clazzId is sent and mClassName keeps its earlier value.
        for (i in 0 until mBinding.flexBox.childCount) {
            val child = mBinding.flexBox.getChildAt(i)
            if (child.isSelected) {
                params["clazzId"] = topicList[i].classId
                // classId 0 marks the custom chip, whose text is sent as "tag"; empty text stops
                // creation before any request.
                if (topicList[i].classId == 0) {
                    val text = (mBinding.flexBox.getChildAt(i) as EditText).text
                    val emoji = text.toString().trim()
                    if (TextUtils.isEmpty(emoji)) {
                        ToastUtils.showShort(R.string.party_custom_topic_tip)
                        return
                    }
                    params["tag"] = emoji
                    mClassName = emoji
                } else {
                    mClassName = topicList[i].name
                }
            }
        }
        // Loading is shown only after validation passes, and the createPartyLiveData observer
        // dismisses it.
        showLoading()
        Logger.e(params.toString())
        mViewModel.createParty(RetrofitUtil.createJsonRequest(params))
    }


    /**
     * Assigned in showTime before show() is called; the finish button's listener reads it, so it
     * must be built before that button can be tapped.
     */
    lateinit var pvTime: TimePickerView

    //时间选择器
    private fun showTime() {
        // earliest selectable time is 15 minutes from now
        val startDate = Calendar.getInstance().apply {
            this.add(Calendar.MINUTE, 15)
        }
        //设置合理的时间范围
        val endDate = Calendar.getInstance().apply {
            set(
                get(Calendar.YEAR),
                Calendar.DECEMBER,
                31
            )
        }
        //时间选择器
        pvTime =
            TimePickerBuilder(
                requireActivity(),
                object : OnTimeSelectListener {
                    override fun onTimeSelect(
                        date: Date?,
                        v: View?
                    ) {//选中事件回调
                        // The picked date is force-unwrapped, formatted as local time, then
                        // converted to GMT on the next step.
                        val dateStr = com.blankj.utilcode.util.TimeUtils.date2String(date!!, "yyyy-MM-dd HH:mm:ss")
                        Logger.e(dateStr)
                        // Storing the chosen time before calling createParty makes the request
                        // take the scheduled branch. A later tap on btnNext clears it first, so
                        // that request is sent without it.
                        appointmentTime = TimeUtils.string2GmtString(dateStr)
                        createParty()
                    }
                })
                .setLayoutRes(
                    R.layout.pickerview_party_time_custom_time,
                    object : CustomListener {
                        override fun customLayout(v: View?) {
                            // The custom finish button pushes the wheel selection to onTimeSelect
                            // through returnData and then closes the picker.
                            v?.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener {
                                pvTime.returnData()
                                pvTime.dismiss()
                            }
                        }
                    }
                )
                .setType(booleanArrayOf(false, true, true, true, true, false))
                .isCenterLabel(false)
                .setContentTextSize(20)
                .setLabel(
                    "",
                    getString(R.string.month),
                    getString(R.string.date),
                    getString(R.string.invite_hour),
                    getString(R.string.minute),
                    ""
                )
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .setDecorView(mBinding.root)
                .build()
        // The picker is drawn inside this sheet's root view and limited to a window from 15
        // minutes ahead to December 31 of the current year.
        pvTime.show()

    }

    /**
     * Every chip, regular or custom, clears the selection on all flexBox children before selecting
     * itself, so at most one chip is selected at a time.
     */
    private fun addView(text: String, isSelect: Boolean, isEdit: Boolean) {
        if (isEdit) {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.party_topic_input_edit, null)
                    .let {
                        (it as EditText).apply {
                            isSelected = isSelect
                            setOnClickListener {
                                for (i in 0 until mBinding.flexBox.childCount) {
                                    val child = mBinding.flexBox.getChildAt(i)
                                    child.isSelected = false
                                }
                                it.isSelected = true
                            }
                        }
                    }
            // Chips are appended in call order, which keeps each child's index equal to its index
            // in topicList.
            mBinding.flexBox.addView(view)
        } else {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.create_party_topic_text, null)
                    .let {
                        (it as TextView).apply {
                            this.text = text
                            isSelected = isSelect
                            setOnClickListener {
                                for (i in 0 until mBinding.flexBox.childCount) {
                                    val child = mBinding.flexBox.getChildAt(i)
                                    child.isSelected = false
                                }
                                it.isSelected = true
                            }
                        }
                    }
            mBinding.flexBox.addView(view)
        }
    }

    companion object {
        const val TAG = "PartyCreateDialog"
    }
}
