/*
 * Lets the user search phone contacts by name and send an SMS invitation to a chosen contact. On
 * start, the view model is asked for all contacts and for a user parameter, and their LiveData
 * callbacks fill allList and build inviteLink. The search key on the keyboard filters allList into
 * list, which the adapter shows. Tapping a row opens an SMS app with inviteLink as the message
 * body.
 */
package com.velvotec.knoknok.mine.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivitySearchContactsBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.PhoneContactsAdapter
import com.velvotec.knoknok.mine.data.PhoneContactData
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchContactsActivity : BaseActivityKt() {

    private val mViewModel: MineViewModel by viewModel()
    private val mBinding by lazy { ActivitySearchContactsBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    lateinit var phoneContactsAdapter: PhoneContactsAdapter
    /**
     * The adapter gets this same list object, so searchData clears and refills it in place and
     * never reassigns it.
     */
    val list: ArrayList<PhoneContactData> = arrayListOf()
    /**
     * Holds every loaded contact and is replaced in full on each contacts emission; a search run
     * before the first emission matches nothing.
     */
    val allList: ArrayList<PhoneContactData> = arrayListOf()
    private var inviteLink: String? = null

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.getContactLiveData.observe(this) {
            allList.clear()
            allList.addAll(it)
        }
        mViewModel.getAllContacts(this)
        mViewModel.mUserParamLiveData.observe(this) {
            // Until this callback runs, inviteLink stays null and the row click listener below
            // does nothing.
            inviteLink = String.format(
                getString(R.string.invite_sms_text),
                UserManager.instanct.mUserData?.userName,
                "http://m.invite-host.example?params=$it"
            )
        }
        mViewModel.generatorUserParam()
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        phoneContactsAdapter = PhoneContactsAdapter(list)
        mBinding.recyclerView.adapter = phoneContactsAdapter

        phoneContactsAdapter.setOnItemClickListener { adapter, view, position ->
            inviteLink?.let {
                // Position indexes the filtered list, which is the same list the adapter shows, so
                // the tapped row and the phone number match.
                toSmsInvite(it, list[position].phone)
            }
        }

        mBinding.et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val value = mBinding.et.text.toString().trim()
                    // A blank or whitespace-only query does not change the results; the action is
                    // still consumed below.
                    if (value.isNotEmpty()) {
                        searchData(value)
                        // The mask is hidden once, after the first non-empty search.
                        if (mBinding.mask.isVisible) {
                            mBinding.mask.isGone = true
                        }
                    }
                    return true
                }
                return false
            }
        })
        mBinding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable falls through to the else branch and shows the delete icon.
                if (s != null && s.toString().isEmpty()) {
                    mBinding.ivDelete.isGone = true
                } else {
                    mBinding.ivDelete.isVisible = true
                }
            }
        })
        mBinding.ivDelete.setOnClickListener {
            // Clearing the text hides the delete icon through afterTextChanged but leaves the last
            // results in place.
            mBinding.et.setText("")
        }
        mBinding.ivCancel.setOnClickListener {
            finish()
        }
        // Waits 500 ms before asking showKeyboard to show the keyboard for the search field.
        mBinding.et.postDelayed({
            showKeyboard(mBinding.et)
        }, 500)
    }

    private fun searchData(value: String) {
        list.clear()
        allList.forEach {
            // The match is a case-sensitive substring test, so the query "An" matches "Anna" and
            // "Joan" but not "anna".
            if (it.name.contains(value))
                list.add(it)
        }
        // A full refresh, because the list contents were replaced without tracking which rows
        // changed.
        phoneContactsAdapter.notifyDataSetChanged()
    }

    fun toSmsInvite(link: String, phone: String) {
        //调起短信应用，添加文字内容
        val uri: Uri = Uri.parse("smsto:${phone}")
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        intent.run {
            putExtra("sms_body", link) //添加文字内容
        }
        // The toast below appears only when an app was found to handle smsto:.
        try {
            startActivity(intent) //尝试启动
        } catch (e: ActivityNotFoundException) {
            return
        }
        ToastUtils.showShort(getString(R.string.invite_get_gold_toast))
    }
}
