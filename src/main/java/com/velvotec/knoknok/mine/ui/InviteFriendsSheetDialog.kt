/*
 * Builds a bottom sheet for inviting friends, filling it from three MineViewModel LiveData
 * streams: the device contact list, a server parameter that becomes the invite URL and message,
 * and a resource count. Contacts go into a shared list backing PhoneContactsAdapter, and they load
 * only once READ_CONTACTS is granted, either already at open or after the bind button's
 * PermissionX request. Row clicks and share buttons send the invite through an SMS intent, an
 * ACTION_SEND intent aimed at one package, or the clipboard. The contact observer uses
 * phoneContactsAdapter, so initView must assign it before the first contact list is delivered.
 */
package com.velvotec.knoknok.mine.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.databinding.FragmentInviteFriendBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.PhoneContactsAdapter
import com.velvotec.knoknok.mine.data.PhoneContactData
import com.velvotec.knoknok.mine.repo.UserResourceCountData
import com.permissionx.guolindev.PermissionX
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendsSheetDialog : BaseSheetFragmentKt<FragmentInviteFriendBinding>() {

    companion object {
        const val TAG = "INVITE_FRIEND"
    }

    /**
     * Assigned in initView, and read by the contact observer in initViewModel.
     */
    lateinit var phoneContactsAdapter: PhoneContactsAdapter

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Holds the full formatted invite message. It stays null until mUserParamLiveData emits, so
     * the SMS button and row clicks do nothing before then.
     */
    private var inviteLink: String? = null
    /**
     * Holds only the bare invite URL, which is shown in tvLink and copied by both copy-link
     * buttons.
     */
    private var link: String? = null

    /**
     * The adapter receives this same instance, so the observer changes its contents in place
     * instead of replacing it.
     */
    val list = arrayListOf<PhoneContactData>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentInviteFriendBinding {
        // Always inflates unattached, whatever attachToParent says.
        return FragmentInviteFriendBinding.inflate(inflater, container, false)
    }

    override fun initConfig() {
        // Registers the observers and starts the requests before initView builds the views and
        // adapter.
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.getContactLiveData.observe(viewLifecycleOwner) {
            // Clears before adding, so each emission replaces the whole list and does not append
            // to it.
            list.clear()
            list.addAll(it)
            phoneContactsAdapter.notifyDataSetChanged()
        }

        mViewModel.mUserParamLiveData.observe(viewLifecycleOwner) {
            val name = UserManager.instanct.mUserData?.userName
            val format = getString(R.string.invite_sms_text)
            // The format string gets the user name first and the URL second. A server value of abc
            // gives a URL ending in ?params=abc.
            inviteLink = format.format(name, "http://m.app-invite.example?params="+it.data)
            link = "http://m.app-invite.example?params="+it.data
            mBinding.tvLink.text = link
        }
        
        mViewModel.mUserResourceLiveData.observe(viewLifecycleOwner) {
            // The second view shows twice the count, so a total of 3 displays as 3 and 6.
            mBinding.tvOpenTime.text = it.data?.totalCount.toString()
            mBinding.tvGetGold.text = (it.data?.totalCount?.times(2)).toString()
        }

        // Both calls return their results through the observers registered above.
        mViewModel.generatorUserParam()
        mViewModel.getUserResourceCount()
    }

    private fun initView() {
        mBinding.tvBind.setOnClickListener {
            AnalyticsUtils.logEvent("homepage_add_invite_friend", "\u8fdb\u5165\u9996\u9875_\u6dfb\u52a0\u6309\u94ae\u70b9\u51fb_\u9080\u8bf7\u6309\u94ae\u70b9\u51fb_\u901a\u8baf\u5f55\u597d\u53cb\u9080\u8bf7\u6309\u94ae\u70b9\u51fb")
            // The contacts load and the panels swap only when every requested permission is
            // granted. A denial leaves the bind panel showing.
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_CONTACTS)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        mViewModel.getAllContacts(requireActivity())
                        mBinding.llBind.visibility = View.GONE
                        mBinding.llSearch.visibility = View.VISIBLE
                    }
                }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        phoneContactsAdapter = PhoneContactsAdapter(list)
        // The position indexes the same list the adapter renders, so the tapped row's phone number
        // becomes the SMS recipient.
        phoneContactsAdapter.setOnItemClickListener { adapter, view, position ->
            inviteLink?.let { toSmsInvite(it, list[position].phone) }
        }
        mBinding.recyclerView.adapter = phoneContactsAdapter


        // Repeats the grant path at open, so users who already granted access never see the bind
        // panel.
        if (PermissionX.isGranted(context, Manifest.permission.READ_CONTACTS)) {
            mViewModel.getAllContacts(requireActivity())
            mBinding.llBind.visibility = View.GONE
            mBinding.llSearch.visibility = View.VISIBLE
        } else {
            mBinding.llBind.visibility = View.VISIBLE
            mBinding.llSearch.visibility = View.GONE
        }

        mBinding.llSearch.setOnClickListener {
            startActivity(Intent(activity, SearchContactsActivity::class.java))
        }

        mBinding.rlCopyLink.setOnClickListener {
            ClipboardUtils.copyText(link)
            ToastUtils.showShort(R.string.copy_success)
        }

        mBinding.rlSms.setOnClickListener {
            // An empty phone gives an smsto: URI with no recipient, which leaves the choice of
            // recipient to the user.
            inviteLink?.let { it1 -> toSmsInvite(it1, "") }
        }

        mBinding.rlWhatsApp.setOnClickListener {
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/*"
                share.putExtra(Intent.EXTRA_TEXT, inviteLink)
                // setPackage limits delivery to that one app. If no activity matches,
                // startActivity throws and the catch shows the install toast.
                share.setPackage("com.whatsapp")
                requireActivity().startActivity(share)
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }

        mBinding.rlSnapChat.setOnClickListener {
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/*"
                share.putExtra(Intent.EXTRA_TEXT, inviteLink)
                share.setPackage("com.snapchat.android")
                requireActivity().startActivity(share)
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }

        mBinding.rlInstagram.setOnClickListener {
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/*"
                share.putExtra(Intent.EXTRA_TEXT, inviteLink)
                share.setPackage("com.instagram.android")
                requireActivity().startActivity(share)
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }

        mBinding.rlTiktok.setOnClickListener {
            // The text goes to the clipboard first because the launched intent carries no extra
            // text.
            ClipboardUtils.copyText(inviteLink)
            try {
                val intent = Intent()
                intent.setPackage("com.zhiliaoapp.musically")
                requireActivity().startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.install_app))
            }
        }

        mBinding.tvCopyLink.setOnClickListener {
            ClipboardUtils.copyText(link)
            ToastUtils.showShort(R.string.copy_success)
        }
    }

    //邀请短信
    fun toSmsInvite(link: String, phone: String) {
        // The invite text travels in the sms_body extra. The gold toast appears only if
        // startActivity returns, because a missing SMS handler returns early after the install
        // toast.
        val uri = Uri.parse("smsto:"+phone)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra("sms_body", link)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(getString(R.string.install_app))
            return
        }

        ToastUtils.showShort(getString(R.string.invite_get_gold_toast))
    }

    override fun isAllowTwoScroll(): Boolean {
        return true
    }
}
