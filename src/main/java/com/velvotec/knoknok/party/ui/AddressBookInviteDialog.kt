/*
 * Bottom sheet that lists the phone's contacts so the user can text a party invite to one of them,
 * or add or cancel a friend. The mine view model loads the contacts into the adapter, and its
 * friend results close the loading indicator. The main view model supplies the invite index, which
 * must load before any SMS is sent. The party view model is taken from the activity, so the share
 * link uses the party the host screen has open.
 */
package com.velvotec.knoknok.party.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogAddressBookInviteBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.data.UserInviteIndexData
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.mine.data.PhoneContactData
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.AddressBookPartyInviteAdapter
import com.velvotec.knoknok.common.net.NetConstant
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressBookInviteDialog :
    BaseSheetFragmentKt<SheetDialogAddressBookInviteBinding>() {

    companion object {
        const val TAG = "AddressBookInviteDialog"
    }

    private val mViewModel: MainViewModel by viewModel()
    lateinit var mPartyViewModel: PartyViewModel
    private val mMineViewModel: MineViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = SheetDialogAddressBookInviteBinding.inflate(inflater, container, attachToParent)

    /**
     * initView must run before any contacts arrive, because the contact observer writes to the
     * lateinit adapter; initData goes last so that its requests start only after the observers
     * exist.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    override fun isDefaultExpand(): Boolean {
        return false
    }

    private fun initViewModel() {
        // Activity scope gives the same PartyViewModel instance as the hosting screen, so mPartyId
        // is that screen's party.
        mPartyViewModel =
            ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        // The contact list is observed with this dialog as owner, so the observer is removed
        // when the dialog is destroyed.
        mMineViewModel.getContactLiveData.observe(this) {
            adapter.setList(it)
        }
        mMineViewModel.addFriendLiveData.observe(this) {
            dismissLoading()
        }
    }


    private fun initData() {
        mMineViewModel.getAllContacts(requireActivity())
        // Only a successful response is stored; on failure inviteData stays null and SMS invites
        // do nothing.
        mViewModel.userInviteIndex().observe(this) {
            if (it.isSuccess()) {
                inviteData = it.data
            }
        }
    }

    private lateinit var adapter: AddressBookPartyInviteAdapter
    private var inviteData: UserInviteIndexData? = null

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)

        adapter = AddressBookPartyInviteAdapter()
        val emptyView =
            LayoutInflater.from(context)
                .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        adapter.setEmptyView(emptyView)
        mBinding.recycleView.adapter = adapter

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvInvite) {
                // Clicks on other child views are ignored; the row item is cast to
                // PhoneContactData and its phone number is passed on.
                val data = adapter.getItem(position) as PhoneContactData
                toSmsInvite(data.phone)
            }
        }
    }

     fun toSmsInvite(phone: String) {
        if (phone.isEmpty()) return
        //打开短信应用并预填邀请内容
        if (inviteData != null && inviteData?.inviteCode != null) {
            val sms = String.format(
                getString(R.string.copy_link_text_party),
                UserManager.getInstanct().mUserData?.inviteCode,
                NetConstant.getPartyShareLink(mPartyViewModel.mPartyId)
            )
            // The smsto URI addresses the message to the number, and the sms_body extra prefills
            // the text in whichever app handles ACTION_VIEW; if no app can, a toast is shown.
            val url = "smsto:$phone"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.putExtra("sms_body", sms)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }

    }


    fun cancelFriend(userId: Int) {
        // Loading is dismissed when addFriendLiveData emits; this path passes -1 instead of 1 and
        // sends no add-friend way.
        showLoading()
        mMineViewModel.addFriend(-1, userId)
    }

    fun addFriend(userId: Int) {
        showLoading()
        mMineViewModel.addFriend(1, userId, AddFriendWay.AddressBook.value)
    }

}
