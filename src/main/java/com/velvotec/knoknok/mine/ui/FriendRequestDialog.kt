/*
 * Shows a bottom sheet that lists pending friend requests and contacts who already have accounts,
 * and lets the user accept, reject, add, ignore or invite them. initConfig registers the LiveData
 * observers first, then builds the views and adapters, then sends the friend-list request and the
 * contacts permission request. Friend results fill FriendRequestAdapter. Phone contacts are read,
 * matched against the server through MainViewModel, and then fill AddressBookAdapter. Add and
 * remove actions show a loading state, which is cleared when the add-friend result or an error
 * arrives.
 */
package com.velvotec.knoknok.mine.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.ui.FriendApplicationDialog
import com.velvotec.knoknok.common.net.NetConstant
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogFriendRequestBinding
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.adapter.AddressBookAdapter
import com.velvotec.knoknok.main.data.AddressBookData
import com.velvotec.knoknok.main.data.MobileData
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.FriendRequestAdapter
import com.velvotec.knoknok.mine.data.AddFriendWay
import com.permissionx.guolindev.PermissionX
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  好友请求对话框
 */
class FriendRequestDialog : BaseSheetFragmentKt<SheetDialogFriendRequestBinding>() {
    companion object {
        const val TAG = "FriendRequestDialog"

        /**
         * Same key as the literal "userId" that initView puts in the bundle for MineSheetDialog.
         */
        const val USER_ID = "userId"
    }


    /**
     * Koin view models scoped to this fragment, so each dialog instance gets its own set.
     */
    private val mViewModel by viewModel<ChatViewModel>()
    private val mMineViewModel by viewModel<MineViewModel>()
    internal val mMainViewModel by viewModel<MainViewModel>()

    /**
     * Both adapters are created in initView, and the observers in initViewModel use them, so
     * initView must run before any result is delivered.
     */
    private lateinit var adapter: FriendRequestAdapter
    internal lateinit var bookAdapter: AddressBookAdapter

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogFriendRequestBinding {
        return SheetDialogFriendRequestBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Observers come first so that results from the requests in initData have a receiver.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.errorLiveData.observe(this) {
            ToastUtils.showShort(it.message)
            dismissLoading()
        }
        // A successful result with items shows the request section and replaces the list; an empty
        // result hides the section.
        mViewModel.friendLiveData.observe(this) {
            if (it.isSuccess) {
                if (!it.data.isNullOrEmpty()) {
                    mBinding.tvCheck.visibility = View.VISIBLE
                    mBinding.recycleView.visibility = View.VISIBLE
                    mBinding.tvApplyTip.visibility = View.VISIBLE
                    adapter.setList(it.data)
                } else {
                    mBinding.tvCheck.visibility = View.GONE
                    mBinding.recycleView.visibility = View.GONE
                    mBinding.tvApplyTip.visibility = View.GONE
                }


                // Loading more is ended without offering another page. tvCheck is then set again
                // from hasNext, which overrides the visibility set just above, so the "check"
                // entry shows only when more requests exist.
                adapter.loadMoreModule.loadMoreEnd(true)
                mBinding.tvCheck.visibility =
                    if (it.hasNext) View.VISIBLE else View.GONE
            } else {
                mBinding.tvCheck.visibility = View.GONE
            }
        }
        mMineViewModel.addFriendLiveData.observe(this) {
            dismissLoading()
        }

        // Observed with this dialog as owner, so the observer is removed with the dialog. The
        // context check below stops it from touching the dialog's views after detach.
        mMineViewModel.getContactLiveData.observe(this) {
            // Each contact is reduced to its phone number before being sent for matching.
            val list = arrayListOf<MobileData>()
            it.forEach { b ->
                list.add(MobileData(b.phone))
            }
            if (context == null) {
                return@observe
            }
            // Matches are appended, not replaced. The user's own account and entries with
            // attentStatus 3 are skipped.
            mMainViewModel.contactsCompare(list).observe(this@FriendRequestDialog) { data ->
                if (data.isSuccess && !data.data.isNullOrEmpty()) {
                    data.data!!.forEach { d ->
                        if (d.userId != UserManager.instanct.userId) {
                            if (d.attentStatus != 3) {
                                bookAdapter.addData(AddressBookData(d, isAdd = true, isRequest = false))
                            }
                        }
                    }

                    mBinding.addressRecycleView.visibility = View.VISIBLE
                    mBinding.tvAddress.visibility = View.VISIBLE
                } else {
                    mBinding.addressRecycleView.visibility = View.GONE
                    mBinding.tvAddress.visibility = View.GONE

                }
            }
        }
        // The emitted value is ignored. Any emission reloads the friend requests with the same
        // arguments as initData.
        WholeManager.instance.onFriendLiveData.observe(this) {
            mViewModel.getFriend(
                UserManager.instanct.userId.toString(),
                2,
                1,
                0,
                null,
                3
            )
        }
    }

    private fun initData() {
        mViewModel.getFriend(
            UserManager.instanct.userId.toString(),
            2,
            1,
            0,
            null,
            3
        )

        // Contacts are read only when READ_CONTACTS is granted. On denial the address-book section
        // stays as the layout defines it.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_CONTACTS)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    mMineViewModel.getAllContacts(requireActivity())
                }
            }

    }

    private fun initView() {

        mBinding.llSearch.setOnClickListener {
            FriendSearchDialog().show(parentFragmentManager, "FriendSearchDialog")
        }

        mBinding.rlInvite.setOnClickListener {
            val text = getString(R.string.copy_link_text)
            // Fills the copy_link_text template with the user's invite code and the share link. If
            // mUserData is null, a null code is passed in.
            val copyText = String.format(text, UserManager.instanct.mUserData?.inviteCode, NetConstant.userShareLink)

            ClipboardUtils.copyText(copyText)
            ToastUtil.showToastShort(getString(R.string.success))

        }

        mBinding.recycleView.layoutManager = LinearLayoutManager(context)

        adapter = FriendRequestAdapter()
        mBinding.recycleView.adapter = adapter

        // Rows are FriendData. llDel rejects the request, llAdd accepts it through the
        // address-book channel, and the avatar opens that user's profile sheet.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llDel -> {
                    cancelFriend((adapter.getItem(position) as FriendData).userId)
                }

                R.id.llAdd -> {
                    addFriend(
                        (adapter.getItem(position) as FriendData).userId,
                        AddFriendWay.AddressBook.value
                    )
                }

                R.id.ivAvatar -> {
                    val sheetDialog = MineSheetDialog()
                    val bundle = Bundle()
                    bundle.putInt("userId", (adapter.getItem(position) as FriendData).userId)
                    sheetDialog.arguments = bundle
                    sheetDialog.show(parentFragmentManager, "MINE_SHEET_DIALOG")
                }
            }
        }
        mBinding.llAddressBook.setOnClickListener {
            AnalyticsUtils.logEvent(
                "homepage_add_invite_friend",
                "进入首页_添加按钮点击_邀请按钮点击_通讯录好友邀请按钮点击"
            )

            // The address-book dialog opens only after the contacts permission is granted. Nothing
            // happens on denial.
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val addressBookDialog = AddressBookDialog()
                        addressBookDialog.show(parentFragmentManager, "AddressBookDialog")
                    }
                }
        }
        mBinding.addressRecycleView.layoutManager = LinearLayoutManager(context)

        bookAdapter = AddressBookAdapter()
        mBinding.addressRecycleView.adapter = bookAdapter

        // Rows are AddressBookData, whose data may be null, and a missing user id becomes 0.
        bookAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.ivAvatar -> {
                    val data = bookAdapter.getItem(position) as AddressBookData
                    val userId = data.data?.userId?:0
                    MineSheetDialog.showMineSheetDialog(userId,fragmentManager = parentFragmentManager)

                }

                // The row is read before removeAt, because removing it first would shift the
                // positions. It is removed at once, without waiting for the add result.
                R.id.tvAdd -> {
                    addFriend(
                        (adapter.getItem(position) as AddressBookData).data?.userId ?: 0,
                        AddFriendWay.AddressBook.value
                    )
                    bookAdapter.removeAt(position)
                }

                R.id.tvIgnore -> {
                    // The ignore request is keyed by the contact's mobile number as a string.
                    mMainViewModel.contactsIgnore(
                        (adapter.getItem(position) as AddressBookData).data?.mobile.toString()
                    )
                    bookAdapter.removeAt(position)
                }
            }

        }

        mBinding.tvCheck.setOnClickListener {
            FriendApplicationDialog().show(parentFragmentManager, "FriendApplicationDialog")
        }
    }

    /**
     * Uses the same call as adding, with type -1. The loading state is cleared by the
     * addFriendLiveData or errorLiveData observer.
     */
    fun cancelFriend(userId: Int) {

        showLoading()
        //type 1 = 添加，-1 = 解除
        mMineViewModel.addFriend(-1, userId)
    }


    /**
     * fromChannel defaults to 0. The callers in this class pass AddFriendWay.AddressBook.value.
     */
    fun addFriend(userId: Int, fromChannel: Int = 0) {
        showLoading()
        mMineViewModel.addFriend(1, userId, fromChannel)
    }

}
