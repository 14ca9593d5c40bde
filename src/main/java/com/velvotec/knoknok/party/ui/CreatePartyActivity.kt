/*
 * Lets the user name a party, pick one topic from a server-loaded list or type a custom one, and
 * submit it while a front-camera preview runs. initConfig wires the view-model observers and
 * starts the topic fetch first, then asks for the camera permission. Only when that permission is
 * granted does initView attach the input listeners and start the preview, so a denial leaves the
 * create button without a handler. Topic chips are added to the flexbox in the same order as
 * topicList, and createParty relies on child index i matching topicList[i]. A successful create
 * opens PartyActivity with the returned id and finishes this screen.
 */
package com.velvotec.knoknok.party.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityCreatePartyBinding
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyTopicData
import com.permissionx.guolindev.PermissionX
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建派对页面
 */
class CreatePartyActivity : BaseActivityKt() {
    /**
     * Inflation and setContentView happen on first access, which may come from either the topic
     * observer or initView, whichever runs first.
     */
    private val mBinding by lazy { ActivityCreatePartyBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val mViewModel: PartyViewModel by viewModel()
    /**
     * Set to the first topic's classId each time the topic list loads.
     */
    private var mClassId = 0
    /**
     * Mirrors the flexbox children index for index; the last entry is the custom-topic placeholder
     * with classId 0, matching the input field added last.
     */
    private val topicList = mutableListOf<PartyTopicData>()

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    initView()
                }
            }
    }

    private fun initViewModel() {
        mViewModel.createPartyLiveData.observe(this) {
            // The loading dialog shown by createParty is closed here for both success and failure
            // results.
            dismissLoading()
            if (it.isSuccess()) {
                val intent = Intent(this, PartyActivity::class.java)
                intent.putExtra("partyId", it.data)
                startActivity(intent)
                finish()
            } else {
                ToastUtils.showShort(it.getResultMsg())
            }
        }

        // On success the first topic starts selected and a custom entry is appended, so topics A
        // and B give chips A (selected), B and an input field, with topicList [A, B, custom].
        mViewModel.topicListLiveData.observe(this) {
            if (it.isSuccess()) {
                topicList.clear()
                topicList.addAll(it.data!!)
                topicList.forEachIndexed { index, data ->
                    if (index == 0) mClassId = data.classId
                    addView(data.name, index == 0, false)
                }
                val data = PartyTopicData(0, getString(R.string.party_custom_topic))
                topicList.add(data)
                addView(data.name, false, true)
            }
        }
        mViewModel.getPartyTopicList()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only warns once the text reaches 28 characters, repeating on every further
                // change; the text itself is not shortened here.
                if (s.length >= 28) {
                    ToastUtils.showShort(getString(R.string.party_create_et_input_max))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.btnOpen.setOnClickListener { createParty() }
        startPreview()
    }

    /**
     * 创建派对
     */
    private fun createParty() {
        val partyName = mBinding.etNickname.text.toString().trim()
        if (partyName.isEmpty()) {
            ToastUtils.showShort(R.string.party_input_name_hint)
            return
        }
        val mMap: MutableMap<String, Any> = HashMap()
        mMap["name"] = partyName
        // isPrivate is always sent as 0 from this screen.
        mMap["isPrivate"] = 0
        // With chips A, B and the custom field, selecting the field sends its trimmed text as tag
        // plus clazzId 0, while selecting B sends only B's classId; if no chip is selected, no
        // clazzId is sent.
        for (i in 0 until mBinding.flexbox.childCount) {
            val topicView = mBinding.flexbox.getChildAt(i)
            if (topicView.isSelected) {
                // classId 0 marks the custom topic input
                if (topicList[i].classId == 0) {
                    val inputTopic = (topicView as EditText).text.toString().trim()
                    if (inputTopic.isEmpty()) {
                        ToastUtils.showShort(R.string.party_custom_topic_tip)
                        return
                    }
                    mMap["tag"] = inputTopic
                }
                mMap["clazzId"] = topicList[i].classId
            }
        }
        showLoading()
        mViewModel.createParty(RetrofitUtil.createJsonRequest(mMap))
    }

    private fun startPreview() {
        ZegoManager.getInstance().engine.useFrontCamera(true)
        ZegoManager.getInstance().engine.enableCamera(true)
        // The preview renders into surfaceView, scaled to fill it while keeping the aspect ratio.
        val canvas = ZegoCanvas(mBinding.surfaceView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        ZegoManager.getInstance().engine.startPreview(canvas)
    }

    /**
     * 添加topic view
     */
    private fun addView(text: String, selected: Boolean, isEdit: Boolean) {
        if (isEdit) {
            val inputEt = LayoutInflater.from(this).inflate(R.layout.party_topic_input_edit, null) as EditText
            inputEt.isSelected = selected
            // Clicking any chip clears the selection on all flexbox children and then selects the
            // clicked one, so at most one chip is selected, which createParty expects.
            inputEt.setOnClickListener { v ->
                for (i in 0 until mBinding.flexbox.childCount) {
                    mBinding.flexbox.getChildAt(i).isSelected = false
                }
                v.isSelected = true
            }
            mBinding.flexbox.addView(inputEt)
        } else {
            val topicTv = LayoutInflater.from(this).inflate(R.layout.create_party_topic_text, null) as TextView
            topicTv.text = text
            topicTv.isSelected = selected
            topicTv.setOnClickListener { v ->
                for (i in 0 until mBinding.flexbox.childCount) {
                    mBinding.flexbox.getChildAt(i).isSelected = false
                }
                v.isSelected = true
            }
            mBinding.flexbox.addView(topicTv)
        }
    }

    override fun onPause() {
        super.onPause()
        // The preview and camera are released only when the screen is closing, so a pause from
        // moving to the background leaves them running.
        if (isFinishing) {
            ZegoManager.getInstance().engine.stopPreview()
            ZegoManager.getInstance().engine.enableCamera(false)
        }
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }
}
