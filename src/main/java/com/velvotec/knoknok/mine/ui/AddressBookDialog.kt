/*
 * Shows the device contacts in a bottom sheet, split into registered users and people to invite.
 * Loaded contacts are stored by phone number and sent to the server for comparison. Matched users
 * are listed under an "already in use" header and removed from the local map. The numbers left
 * over are listed under an "invite" header. Tapping a user row sends a follow request, while
 * tapping a contact row opens the SMS composer with an invite text.
 */
package com.velvotec.knoknok.mine.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.net.NetConstant
import com.velvotec.knoknok.databinding.SheetDialogAddressBookBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.adapter.AddressBookAdapter
import com.velvotec.knoknok.main.data.AddressBookData
import com.velvotec.knoknok.main.data.ContactsComparData
import com.velvotec.knoknok.main.data.UserInviteIndexData
import com.velvotec.knoknok.main.data.MobileData
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.velvotec.knoknok.mine.data.PhoneContactData
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressBookDialog : BaseSheetFragmentKt<SheetDialogAddressBookBinding>() {

    /**
     * Both view models come from Koin and are scoped to this sheet.
     */
    private val mViewModel: MainViewModel by viewModel()
    private val mMineViewModel: MineViewModel by viewModel()

    companion object {
        const val TAG = "AddressBookDialog"
    }

    private lateinit var adapter: AddressBookAdapter

    /***
     * 通讯录的全部数据，移除相同好友的，待和服务器通讯录比对
     */
    private val allMobileData = mutableMapOf<String, PhoneContactData>()
    /**
     * Stays null until the invite-index request in initData succeeds, and toSmsInvite does nothing
     * while it is null.
     */
    private var inviteData: UserInviteIndexData? = null

    override fun getViewBinding(
        inflater: LayoutInflater,

        container: ViewGroup?,

        attachToParent: Boolean
    ): SheetDialogAddressBookBinding {
        return SheetDialogAddressBookBinding.inflate(inflater, container, attachToParent)
    }


    override fun initConfig() {
        // Observers are registered before initData starts loading, so the contact and follow
        // results are handled when they arrive.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        // Observes with this sheet as owner, so the callback is removed when the sheet is
        // destroyed.
        mMineViewModel.getContactLiveData.observe(this) { contactList ->
            val mobileList = mutableListOf<MobileData>()
            for (contact in contactList) {
                // The map is keyed by phone number, so two contacts with the same number collapse
                // into one entry, and the later one wins.
                allMobileData[contact.phone] = contact
                mobileList.add(MobileData(contact.phone))
            }
            //比对通讯录
            mViewModel.contactsCompare(mobileList).observe(this) {
                if (it.isSuccess() && !it.data.isNullOrEmpty()) {
                    for (action in it.data!!) {
                        // The current user and entries whose attentStatus is already 3 get no row.
                        // Every matched number is still removed from the invite pool on the next
                        // line.
                        if (action.userId != UserManager.instanct.userId && action.attentStatus != 3) {
                            adapter.addData(AddressBookData(action, true,isFrom = true))
                        }
                        //用户已经在使用的，移除
                        allMobileData.remove(action.mobile)
                    }
                    // The header is inserted at index 0 only after rows were added, so it sits
                    // above the matched users. With no matches, no header is added.
                    if (adapter.itemCount != 0) {
                        // 已经在使用
                        adapter.addData(
                            0,
                            AddressBookData(
                                data = null,
                                alreadyUse = true,
                                isFrom=true,
                                alreadyUseText = getString(R.string.already_in_use)
                            )
                        )
                    }
                }

                //其余未使用的，都归类到邀请列表
                adapter.addData(
                    AddressBookData(
                        null,
                        isFrom = true,
                        alreadyUse = true,
                        alreadyUseText = getString(R.string.invite_them_to_play)
                    )
                )

                // Every number the server did not match becomes an invite row with zero ids and
                // only the phone and name filled in. The invite header above it is added even when
                // this map is empty.
                for (contact in allMobileData.entries) {
                    val phoneData = contact.value
                    adapter.addData(AddressBookData(
                        data = ContactsComparData(0, 0, phoneData.phone, "", 0, phoneData.name),
                        alreadyUse = false,
                        isFrom = true
                    ))
                }
            }
        }

        mMineViewModel.addFriendLiveData.observe(this){
            dismissLoading()
        }
    }

    private fun initData() {
        mMineViewModel.getAllContacts(requireActivity())
        mViewModel.userInviteIndex().observe(this) {
            if (it.isSuccess()) {
                inviteData = it.data
            }
        }
    }

    private fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = AddressBookAdapter()

        //添加空视图
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.no_data_add_friend, mBinding.recycleView, false)
        adapter.setEmptyView(emptyView)

        mBinding.recycleView.adapter = adapter

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvAdd -> {
                    // A user row sends a follow request and sets attentStatus to 3 locally right
                    // away, without waiting for the server. Any other row takes its mobile number
                    // to the SMS invite.
                    if (adapter.getItem(position).isUser) {
                        //是手机用户
                        addFriend(adapter.getItem(position).data?.userId ?: 0)
                        adapter.getItem(position).data?.attentStatus = 3
                        adapter.notifyItemChanged(position)
                    } else {
                        //去邀请
                        toSmsInvite(adapter.getItem(position).data?.mobile ?: "")
                    }

                }

                R.id.ivAvatar -> {
                    //已在游戏中
                    MineSheetDialog.showMineSheetDialog(
                        adapter.getItem(position).data?.userId ?: 0,
                        parentFragmentManager
                    )
                }
            }
        }
    }


    fun toSmsInvite(phone: String) {
        if (phone.isEmpty()) {
            return
        }
        // The invite goes ahead only when the invite index has a non-null inviteCode. The text
        // itself uses the invite code stored on the current user.
        if (inviteData != null && inviteData!!.inviteCode != null) {
            val content: String = String.format(
                getString(R.string.copy_link_text),
                UserManager.instanct.mUserData?.inviteCode, NetConstant.userShareLink
            )
            // The smsto URI sets the recipient, and the sms_body extra fills in the message.
            val uri: Uri = Uri.parse("smsto:$phone")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.putExtra("sms_body", content)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the SMS intent, a toast is shown instead of crashing.
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }
    }


    fun cancelFriend(userId: Int) {
        showLoading()
        // The first argument is -1 here and 1 in addFriend. The loading shown here is hidden by
        // the addFriendLiveData observer.
        mMineViewModel.addFriend(-1, userId)
    }


    fun addFriend(userId: Int) {
        showLoading()
        mMineViewModel.addFriend(1, userId, AddFriendWay.AddressBook.value )
    }

    override fun isDefaultExpand(): Boolean {
        // Returning false keeps the sheet from opening fully expanded by default.
        return false
    }

}
