/*
 * Builds a bottom-sheet profile card for one user, switching between an editable own-profile
 * layout and a read-only view of another user depending on whether the passed id matches the
 * signed-in id. initConfig reads the id, registers LiveData observers, wires the views, then fires
 * the requests whose responses those observers render, mostly through setUserData. Media upload
 * runs as a chain: a picker result, optional Luban compression, a multipart upload, then an
 * addUserPic call whose reply appends the new item to mList. Social accounts, dynamics and NFTs
 * load separately, with dynamics paged by index. The fields mList, avatarUrl, changeUserName and
 * isImageType carry state from a request to its response handler.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.StringUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.bean.user.Interest
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.bean.user.UserPic
import com.velvotec.knoknok.chat.ui.ImageActivity
import com.velvotec.knoknok.common.FriendStatus
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogMineBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.ui.DynamicActivity
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.main.ui.HtmlActivity
import com.velvotec.knoknok.main.ui.ReportDialog
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.GenderType
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.MineDynamicAdapter
import com.velvotec.knoknok.mine.adapter.MineMediaAdapter
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType
import com.velvotec.knoknok.mine.data.UserPurposeFriendsData
import com.velvotec.knoknok.mine.ui.assets.AssetsActivity
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.ui.PartyActivity
import com.velvotec.knoknok.party.ui.ShopActivity
import com.orhanobut.logger.Logger
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Overrides getViewBinding, initConfig, getLifecycleViewModel, close and isDefaultExpand of
 * BaseSheetFragmentKt, so when each of them runs is decided by that base class.
 */
class MineSheetDialog : BaseSheetFragmentKt<SheetDialogMineBinding>() {

    companion object {
        const val TAG = "MINE_SHEET_DIALOG"
        const val USER_ID = "userId"
        /**
         * Upper bound on social accounts for the own profile: when the fetched count equals this,
         * the add tile is not shown.
         */
        const val SocailAccounCount = 6
        /**
         * Puts the id in the arguments bundle before show, because initConfig reads it back with a
         * non-null assertion. Example: showMineSheetDialog(42, fm) opens the sheet for user 42
         * under the tag MINE_SHEET_DIALOG.
         */
        fun showMineSheetDialog(userId: Int, fragmentManager: FragmentManager) {
            val mineFragment = MineSheetDialog()
            val bundle = Bundle()
            bundle.putInt(USER_ID, userId)
            mineFragment.arguments = bundle
            mineFragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Set once in initConfig; it is 0 when the bundle holds no USER_ID entry.
     */
    var userId = 0
    /**
     * True when userId equals the signed-in id; it selects the own-profile layout and what a tap
     * on a media item does.
     */
    var isMe = false
    /**
     * Filled only from userInfoLiveData; refreshUserInfoLiveData redraws without storing here.
     * Click handlers that need profile data return early while this is null.
     */
    internal var userData: UserInfoData? = null
    /**
     * Assigned in initView; setUserData calls notifyDataSetChanged on it, so it must exist before
     * any user data is rendered.
     */
    lateinit var adapter: MineMediaAdapter

    internal val mViewModel: MineViewModel by viewModel()
    private val mDynamicViewModel: DynamicViewModel by viewModel()
    /**
     * Page number for the dynamics request, starting at 1 and raised by one before each load-more
     * request.
     */
    private var index = 1
    private lateinit var mineDynamicAdapter: MineDynamicAdapter

    /**
     * Appended to on every social-account response and never cleared here; internal so code
     * elsewhere in the module can read it.
     */
    internal val socailAccountList: MutableList<SocialAccountData> = ArrayList()  // 我的账号列表
    internal val nftList: MutableList<NftData> = ArrayList() // Nft列表

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): SheetDialogMineBinding {
        return SheetDialogMineBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        // The non-null assertion throws if the fragment has no arguments bundle;
        // showMineSheetDialog always supplies one.
        userId = arguments?.getInt(USER_ID, 0)!!
        isMe = userId == UserManager.instanct.userId
        // Observers are registered before initData issues its requests, so each response finds a
        // listener. initView runs between the two so the adapters exist when setUserData is first
        // reached.
        initViewModel()
        initView()
        initData()
    }

    override fun getLifecycleViewModel(): LifecycleObserver {
        return mViewModel
    }

    private fun initViewModel() {
        // Stores the fetched profile, mirrors it into UserManager when it belongs to the signed-in
        // user, then redraws. Responses with null data are ignored.
        mViewModel.userInfoLiveData.observe(this) {
            it.data?.let { data ->
                this.userData = data
                // 自己的话刷新下
                if (userId == UserManager.instanct.userId) {
                    UserManager.instanct.setUserInfoData(data)
                }
                setUserData(it.data)
            }
        }

        mViewModel.refreshUserInfoLiveData.observe(this) {
            setUserData(it)
        }

        // Requests the refresh stream right after its observer is attached; its results only
        // redraw the views.
        mViewModel.getUserInfoRefresh()

        mViewModel.logoutLiveData.observe(this) {
            // The three flags start the login screen in a new task and clear the existing one, so
            // Back does not return to the signed-in screens.
            val intent = Intent(activity, LoginMethodActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            dismiss()
        }

        mViewModel.addFriendLiveData.observe(this) {
            // Both the add-friend and the remove-friend requests end here; any result, success or
            // not, closes the sheet.
            dismissLoading()
            this.dismiss()
        }

        UserManager.instanct.mOpenVipLiveData.observe(this) {
            // On true the profile is fetched again, which redraws the sheet through
            // userInfoLiveData; the context check skips this once the fragment is detached.
            context?.let { _ ->
                if (it) {
                    mViewModel.getUserInfo(userId)
                }
            }
        }

        UserManager.instanct.mAvatarChangeLiveData.observe(this) {
            // Only the own avatar follows global avatar changes; another user's avatar stays as
            // setUserData loaded it.
            context?.let { _ ->
                if (isMe) {
                    ImageLoader.loadAvatar(requireContext(), it, mBinding.ivAvatar)
                }
            }
        }

        mViewModel.uploadLiveData.observe(this) {
            // First step after upFile: the returned URL is kept in avatarUrl for the addUserPic
            // reply, then sent as picUrl. On failure only the loading indicator is removed.
            if (it.isSuccess) {
                avatarUrl = it.data!!
                val params: MutableMap<String, Any?> = hashMapOf()
                params["picUrl"] = it.data!!
                val jsonBody = RetrofitUtil.createJsonRequest(params)
                mViewModel.addUserPic(jsonBody)
            } else {
                dismissLoading()
            }
        }

        mViewModel.addUserPicLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                // Builds the new item from avatarUrl: type 1 for URLs ending in mp4, otherwise 0,
                // with the id returned by addUserPic. Example: a URL ending in .mp4 with returned
                // id 88 gives UserPic(1, url, 88).
                mList.add(UserPic(if (avatarUrl?.endsWith("mp4") == true) 1 else 0, avatarUrl!!, it.data!!))
                adapter.notifyDataSetChanged()
                // 上传事件
                AnalyticsUtils.logEvent("mine_upload_success", "我的弹窗展示_上传媒体点击_上传成功")
            }
        }

        // changeUserName was set by changeNickname before the request, so on a true result that
        // name is saved locally and the profile fetched again.
        mViewModel.saveUserNameLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                UserManager.instanct.saveNickname(changeUserName)
                mViewModel.getUserInfo(userId)
            }
        }

        // Only clears the loading indicator; the switch already shows the state the user picked.
        mViewModel.saveSetLiveData.observe(this) {
            dismissLoading()
        }

        // 删除媒体
        mViewModel.delUserPicLiveData.observe(this) {
            // After a successful delete the whole profile is fetched again, and setUserData
            // rebuilds mList from it instead of removing the item locally.
            dismissLoading()
            if (it.isSuccess && it.data == true) {
                mViewModel.getUserInfo(userId)
            }
        }

        // 改变头像框
        WholeManager.instance.changeAvatarFrame.observe(this) { data ->
            context?.let { _ ->
                if (data.inUse == null || data.inUse != 1) {
                    ImageLoader.loadAvatar(requireContext(), data.gif, mBinding.ivAvatarFrame)
                } else {
                    mBinding.ivAvatarFrame.setImageDrawable(null)
                }
            }
        }

        // 动态列表
        mDynamicViewModel.dynamicListLiveData.observe(this) { it ->
            if (it.isSuccess) {
                // A non-empty page shows the section. An empty or null page hides it only on the
                // first page and only on another user's sheet, so the own sheet keeps the section
                // visible.
                if (it.data != null && (it.data?.size != 0)) {
                    mBinding.tvMyDynamic.visibility = View.VISIBLE
                    mBinding.cardDynamic.visibility = View.VISIBLE
                } else {
                    if (index == 1 && userId != UserManager.instanct.userId) {
                        mBinding.tvMyDynamic.visibility = View.GONE
                        mBinding.cardDynamic.visibility = View.GONE
                    }
                }

                if (it.data != null) {
                    // The pics of each entry are appended to the adapter; entries with null pics
                    // add nothing.
                    it.data!!.forEach { item ->
                        item.pics?.let {
                            mineDynamicAdapter.addData(it)
                        }
                    }
                }

                // hasNext decides whether the adapter may ask for another page; loadMoreEnd(true)
                // stops any further load-more calls.
                if (it.hasNext) {
                    mineDynamicAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mineDynamicAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    private fun initData() {
        // 刷新下用户信息
        mViewModel.getUserInfo(userId)
        // Loads the first page; later pages come from the load-more listener set in initView.
        mDynamicViewModel.getDynamicList(index, userId)
        // 社交账号列表
        mViewModel.getSocialAccount(userId).observe(this) {
            // Counts every returned entry, including types with no matching branch, so count ends
            // up as the list size.
            var count = 0
            if (it.data != null) {
                // 我的社交账号，自己的话最多添加六个账号
                socailAccountList.addAll(it.data!!)
                it.data!!.forEach { accountData ->
                    ++count
                    // Each known type adds one tile with its icon to particleChainView; an
                    // unmatched type adds no tile.
                    when {
                        accountData.type == SocialAccountType.Tiktok.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Tiktok.value, R.mipmap.mine_tiktok)
                        }
                        accountData.type == SocialAccountType.Instagram.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Instagram.value, R.mipmap.mine_instagram)
                        }
                        accountData.type == SocialAccountType.Discord.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Discord.value, R.mipmap.mine_discord)
                        }
                        accountData.type == SocialAccountType.Twitter.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Twitter.value, R.mipmap.mine_twitter)
                        }
                        accountData.type == SocialAccountType.Snapchat.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Snapchat.value, R.mipmap.mine_snapchat)
                        }
                        accountData.type == SocialAccountType.Eth.value -> {
                            mBinding.particleChainView.addData(SocialAccountType.Eth.value, R.mipmap.mine_eth)
                        }
                    }
                }
            }
            // The add tile appears only on the own sheet and only while the count differs from
            // SocailAccounCount. Example: 4 accounts give 4 tiles plus the add tile; 6 give 6
            // tiles and no add tile.
            if (userId == UserManager.instanct.userId && count != SocailAccounCount) {
                mBinding.particleChainView.addData(SocialAccountType.Add.value, R.mipmap.mine_social_add)
            }
        }
        // nft 列表
        mViewModel.nftList(userId).observe(this) {
            // A response with null data leaves nftList unchanged; each non-null response is
            // appended.
            it.data?.let { data ->
                nftList.addAll(data)
            }
        }
    }

    private fun initView() {
        AnalyticsUtils.logEvent("mine", "我的弹窗展示")
        // Handles only the keyboard Done action: it hides the keyboard and sends the trimmed name
        // when it is not empty. Returning true consumes Done; other actions return false and keep
        // their default handling.
        mBinding.etNickname.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(mBinding.etNickname)
                val name = mBinding.etNickname.text.toString().trim()
                if (name.isNotEmpty()) {
                    changeNickname(name)
                }
                true
            } else {
                false
            }
        }

        // 编辑信息
        mBinding.llEditProfile.setOnClickListener {
            // EditProfileDialog needs loaded profile data, so taps before the first userInfo
            // response do nothing.
            if (userData == null) {
                return@setOnClickListener
            }
            EditProfileDialog().showDialog(this@MineSheetDialog, childFragmentManager, null, userData!!)
            AnalyticsUtils.logEvent("mine_editprofile", "我的弹窗展示_编辑资料点击")
        }
        // 退出登录
        mBinding.llLogOut.setOnClickListener {
            mViewModel.louout()
            AnalyticsUtils.logEvent("mine_logout", "我的弹窗展示_退出登录点击")
        }
        // 设置
        mBinding.llSetting.setOnClickListener {
            val settingDialog = SettingSheetDialog()
            settingDialog.show(childFragmentManager, "SETTING")
            AnalyticsUtils.logEvent("mine_moresetting", "我的弹窗展示_更多设置点击")
        }
        // 添加目的
        mBinding.tvPurpose.setOnClickListener {
            startActivity(Intent(activity, AddPurposeActivity::class.java))
        }
        // 添加兴趣
        mBinding.tvHobby.setOnClickListener {
            startActivity(Intent(activity, AddHobbyActivity::class.java))
        }
        // 我的钱包
        mBinding.llMyWallet.setOnClickListener {
            AssetsActivity.toAssetsActivity(requireContext())
            AnalyticsUtils.logEvent("mine_wallet", "我的弹窗展示_我的钱包按钮点击")
        }
        // 我的好友
        mBinding.llMyFriend.setOnClickListener {
            val dialog = MyFriendDialog()
            dialog.show(this.parentFragmentManager, "MyFriendDialog")
            AnalyticsUtils.logEvent("mine_myfriend", "我的弹窗展示_我的加好友点击")
        }
        // 移除好友
        mBinding.llRemove.setOnClickListener {
            val tipsDialog = TipsDialog()
            // Removal is sent only after the TipsDialog confirmation; the addFriend response then
            // closes this sheet.
            tipsDialog.setTipsListener {
                KeyboardUtils.hideSoftInput(mBinding.etNickname)
                mViewModel.addFriend(0, userId)
            }
            tipsDialog.showDialog(parentFragmentManager)
        }
        // vip
        mBinding.llVip.setOnClickListener {
            val dialog = OpenVipDialog()
            dialog.show(this.parentFragmentManager, "OpenVipDialog")
            AnalyticsUtils.logEvent("mine_vip", "我的弹窗展示_会员按钮点击")
        }
        // 添加好友
        mBinding.llAddFriends.setOnClickListener {
            val friendDialog = FriendRequestDialog()
            friendDialog.show(parentFragmentManager, "FriendRequestDialog")
            AnalyticsUtils.logEvent("mine_add", "我的弹窗展示_添加好友点击")
        }
        // 加好友
        mBinding.llAdd.setOnClickListener {
            // Loading is dismissed in the addFriendLiveData observer, which also closes the sheet.
            showLoading()
            mViewModel.addFriend(1, userId)
        }

        // 是否接收在线通知
        mBinding.switchNotify.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val params: MutableMap<String, Any?> = hashMapOf()
                // Example: switching on for user 42 sends onlineNotification 1 and peerUserId 42.
                params["onlineNotification"] = if (isChecked) 1 else 0
                params["peerUserId"] = userId
                val jsonBody = RetrofitUtil.createJsonRequest(params)
                showLoading()
                mViewModel.saveUserSet(jsonBody)
            }
        }

        // 方向
        mBinding.rvMedia.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter is bound to mList itself, so setUserData and the upload handler change mList
        // and then notify the adapter instead of passing it a new list.
        adapter = MineMediaAdapter(mList)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isMe) {
                upMidia(mList[position])
            } else {
                val intent = Intent(requireActivity(), ImageActivity::class.java)
                intent.putExtra("image_path", ImageLoader.getImageUrl(mList[position].picUrl))
                // The shared-element transition uses the ivAvatar view inside the tapped item,
                // under the transition name image.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.ivAvatar), "image").toBundle())
            }

        }
        mBinding.rvMedia.adapter = adapter

        if (userId == UserManager.instanct.userId) {
            mBinding.tvMyDynamic.text = getString(R.string.my_now)
        } else {
            mBinding.tvMyDynamic.text = getString(R.string.other_now)
        }
        // 方向
        mBinding.rvDynamic.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mineDynamicAdapter = MineDynamicAdapter()
        mBinding.rvDynamic.adapter = mineDynamicAdapter
        // Each load-more request raises index first, so the first load-more asks for page 2.
        mineDynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            ++index
            mDynamicViewModel.getDynamicList(index, userId)
        }
        // 点击入口
        mineDynamicAdapter.setOnItemClickListener { _, _, _ ->
            DynamicActivity.toDynamicActivity(requireContext(), userId)
        }
        // Only on the own sheet, a null entry is placed first in the dynamics adapter before any
        // page arrives.
        if (userId == UserManager.instanct.userId) {
            mineDynamicAdapter.addData(null as String?)
        }
        // 我的商店
        mBinding.llMyShop.setOnClickListener {
            startActivity(Intent(requireContext(), ShopActivity::class.java))
        }
        //头像
        mBinding.rlAvatar.setOnClickListener {
            if (isMe && userData != null) {
                // The dialog is built from UserManager's stored data rather than from userData;
                // the tap does nothing until userData has loaded.
                val dialog = AvatarDialog(UserManager.instanct.mUserInfoData?.avatar, UserManager.instanct.mUserInfoData?.userAvatar?.gif)
                dialog.show(parentFragmentManager, "AvatarDialog")
            }
        }
        // 进入派对
        mBinding.tvToParty.setOnClickListener {
            // The party screen opens only when neither PartyActivity nor AudioGameActivity reports
            // an active party; partyId is null when userData is.
            if (!PartyActivity.isInParty && !AudioGameActivity.isInParty()) {
                val intent = Intent(requireActivity(), AudioGameActivity::class.java)
                intent.putExtra("partyId", userData?.partyId)
                startActivity(intent)
            }
        }
        // 复制搜索id
        mBinding.ivCopyKnoknok.setOnClickListener {
            // Copies the uid that setUserData shows in tvKnoknok; nothing happens before the
            // profile loads.
            if (userData != null) {
                ClipboardUtils.copyText(userData!!.uid)
                ToastUtil.showToastShort(getString(R.string.success))
            }
        }
        // Nft
        mBinding.llNft.setOnClickListener {
            // Opens a fixed web page in an external viewer once the profile has loaded; userData
            // is not used to build the address.
            if (userData != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.social-app.example/nfts/cuteelf"))
                startActivity(intent)
            }
        }

        // 举报用户
        mBinding.llUserReport1.setOnClickListener {
            // Both report entries open the same dialog with type 1 and this user's id; setUserData
            // shows at most one of them, depending on friendship.
            ReportDialog.showReportDialog(parentFragmentManager, 1, userId.toLong())
        }
        mBinding.llUserReport2.setOnClickListener {
            ReportDialog.showReportDialog(parentFragmentManager, 1, userId.toLong())
        }
    }

    /**
     * Set when the picker is launched and read when its result arrives, choosing compression for
     * images and direct upload for videos.
     */
    private var isImageType: Boolean = false // 是否是照片类型

    //上传媒体文件
    private fun upMidia(mUserPic: UserPic) {
        // An empty picUrl marks the placeholder that setUserData puts first on the own sheet, so
        // it starts a new upload; any real item opens DeleteMediaDialog.
        if (mUserPic.picUrl.isEmpty()) {
            AnalyticsUtils.logEvent("mine_upload", "我的弹窗展示_上传媒体点击")
            val selectDialog = SelectAvatarTypeDialog()
            selectDialog.selectUpTypeImage { isImage ->
                if (isImage) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    // isImageType is set after launch, which works because it is read only when
                    // the picker result comes back.
                    launcher.launch(intent)
                    isImageType = true
                } else {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "video/*"
                    launcher.launch(intent)
                    isImageType = false
                }
            }
            selectDialog.show(parentFragmentManager, "SelectAvatarTypeDialog")
        } else {
            val deleteMediaDialog = DeleteMediaDialog()
            deleteMediaDialog.deleteListener {
                showLoading()
                // Loading stays up until delUserPicLiveData responds, which then fetches the
                // profile again.
                mViewModel.delUserPic(mUserPic.userPicId)
            }
            deleteMediaDialog.bigPictureListener {
                val mIntent = Intent(requireActivity(), ImageActivity::class.java)
                mIntent.putExtra("image_path", ImageLoader.getImageUrl(mUserPic.picUrl))
                startActivity(mIntent)
            }
            deleteMediaDialog.show(parentFragmentManager, "DeleteMediaDialog")
        }
    }

    // 设置用户数据
    private fun setUserData(user: UserInfoData?) {
        // Called from both user-info streams; each call resets every view it touches, so it can
        // run repeatedly with fresh data.
        mBinding.etNickname.setText(user?.userName)
        // 我的话获取数据
        if (isMe) {
            // Only the own nickname is editable: focus is enabled here, and the Done handler then
            // saves the name.
            mBinding.etNickname.isFocusable = true
            mBinding.etNickname.isFocusableInTouchMode = true
            mBinding.rlWallerAds.visibility = View.VISIBLE
            // Picks the wallet icon from the stored wallet type; any other type leaves the icon as
            // it was.
            when (BlockchainManager.instanct.walletType) {
                WalletType.APTOS.value -> {
                    mBinding.ivWalletIcon.setImageResource(R.mipmap.mine_aptos)
                }
                WalletType.POLYGON.value -> {
                    mBinding.ivWalletIcon.setImageResource(R.mipmap.mine_polygon)
                }
                WalletType.BSC.value -> {
                    mBinding.ivWalletIcon.setImageResource(R.mipmap.mine_bsc)
                }
            }
            // The address shown comes from BlockchainManager, not from the viewed user's data.
            mBinding.tvToken.text = StringUtil.getShowEthText(BlockchainManager.instanct.currData?.address)
        } else {
            mBinding.etNickname.isFocusable = false
            mBinding.etNickname.isFocusableInTouchMode = false
            mBinding.rlWallerAds.visibility = View.GONE
        }

        // The context check skips image loading once the fragment is detached.
        context?.let { _ ->
            ImageLoader.loadAvatar(requireContext(), user?.avatar, mBinding.ivAvatar)
            ImageLoader.loadAvatar(requireContext(), user?.userAvatar?.gif, mBinding.ivAvatarFrame)
        }

        // 用户id
        mBinding.tvKnoknok.text = user?.uid
        // 性别和年龄
        val builder = StringBuilder()
        //性别
        if (user != null && user.gender == GenderType.Man.value) {
            builder.append(getString(R.string.boy))
        } else {
            builder.append(getString(R.string.girl))
        }
        //年龄
        builder.append(" · ").append(user?.age)
        // 国家
        if (!(user?.country.isNullOrEmpty() && user?.city.isNullOrEmpty())) {
            builder.append(" · ").append(if (user?.country == null) user?.city else user.country)
        }
        mBinding.tvSexAge.text = builder

        // 接收通知状态
        mBinding.switchNotify.isChecked = user != null && user.onlineNotification == 1
        // 签名
        mBinding.tvIntroductions.text = user?.introductions
        // 会员类型
        mBinding.ivVip.visibility =
            if (user != null && user.isVip == 1) View.VISIBLE else View.GONE

        // 我的积分
        if (isMe) {
            // Points are hidden on the own sheet and shown for other users.
            mBinding.tvEvaluate.text = "0"
            mBinding.tvEvaluate.visibility = View.GONE
        } else {
            mBinding.tvEvaluate.text = user?.userPoints.toString()
            mBinding.tvEvaluate.visibility = View.VISIBLE
        }
        // 会员过期时间
        if (UserManager.instanct.isVip) {
            mBinding.tvVipExpire.visibility = View.VISIBLE
            val dateFormat = getString(R.string.expire_date)
            val endTime = TimeUtils.millis2String(UserManager.instanct.mUserData?.vipEndTime!!, "yyyy.MM.dd")
            val expireDate = String.format(dateFormat, endTime)
            mBinding.tvVipExpire.text = expireDate
        } else {
            mBinding.tvVipExpire.visibility = View.GONE
        }

        // 目的
        if (user?.datingPurposeList.isNullOrEmpty() && user?.interestList.isNullOrEmpty()) {
            mBinding.tvProfile.visibility = View.GONE
            mBinding.cardProfile.visibility = View.GONE
        } else {
            mBinding.tvProfile.visibility = View.VISIBLE
            mBinding.cardProfile.visibility = View.VISIBLE
            addPurposeView(user?.datingPurposeList)
            addHobbyView(user?.interestList)
        }

        // 加入天数符号
        if (isMe) {
            // Own sheet: join days only, with both report entries hidden.
            mBinding.tvJoin.text = String.format(getString(R.string.me_joined_knoknok_in), user?.joinDays)
            mBinding.llUserReport1.visibility = View.GONE
            mBinding.llUserReport2.visibility = View.GONE
        } else {
            // Friends also see the meeting date and report entry 2; non-friends see only the join
            // days and report entry 1.
            if (user != null && user.attentStatus == FriendStatus.Follow.value) {
                val days = String.format(getString(R.string.he_joined_knoknok_in), user.userName, user.joinDays.toString())
                val date = String.format(getString(R.string.meet_on), TimeUtils.millis2String(user.friendDate, "yyyy.MM.dd"))
                mBinding.tvJoin.text = "$days $date"
                mBinding.llUserReport1.visibility = View.GONE
                mBinding.llUserReport2.visibility = View.VISIBLE
            } else {
                val days = String.format(getString(R.string.he_joined_knoknok_in), user?.userName, user?.joinDays.toString())
                mBinding.tvJoin.text = "$days"
                mBinding.llUserReport1.visibility = View.VISIBLE
                mBinding.llUserReport2.visibility = View.GONE
            }
        }

        // 媒体文件
        mList.clear()
        if (isMe) {
            // This placeholder with an empty picUrl stays at position 0 and is the upload entry
            // handled by upMidia.
            mList.add(UserPic(0, "", 0))
        }
        user?.userPicInfoList?.forEach {
            mList.add(it)
        }
        adapter.notifyDataSetChanged()
        // The size can be 0 only for another user with no media, since the own list always holds
        // the placeholder.
        if (mList.size == 0) {
            mBinding.tvMedia.visibility = View.GONE
            mBinding.cardMedia.visibility = View.GONE
        } else {
            mBinding.tvMedia.visibility = View.VISIBLE
            mBinding.cardMedia.visibility = View.VISIBLE
        }
        // 其他人的时候显示其他布局
        if (isMe) {
            mBinding.tvOtherName.visibility = View.GONE
            mBinding.cardVipWallet.visibility = View.VISIBLE
            mBinding.tvOther.visibility = View.VISIBLE
            mBinding.llSetting.visibility = View.VISIBLE
            mBinding.llLogOut.visibility = View.VISIBLE
            mBinding.llRemove.visibility = View.GONE
            mBinding.tvPurpose.visibility = View.VISIBLE
            mBinding.tvHobby.visibility = View.VISIBLE
            mBinding.tvOptions.visibility = View.VISIBLE
            mBinding.cardViewOptions.visibility = View.VISIBLE
            mBinding.cardAdd.visibility = View.GONE
            mBinding.tvNotification.visibility = View.GONE
            mBinding.cardNotification.visibility = View.GONE
        } else {
            mBinding.tvOtherName.visibility = View.VISIBLE
            mBinding.tvOtherName.text = user?.userName
            mBinding.cardVipWallet.visibility = View.GONE
            mBinding.tvPurpose.visibility = View.GONE
            mBinding.tvHobby.visibility = View.GONE
            mBinding.tvOptions.visibility = View.GONE
            mBinding.cardViewOptions.visibility = View.GONE

            // 是否是好友
            if (user != null && user.attentStatus == FriendStatus.Follow.value) {
                mBinding.tvOther.visibility = View.VISIBLE
                mBinding.llSetting.visibility = View.GONE
                mBinding.llLogOut.visibility = View.GONE
                mBinding.llRemove.visibility = View.VISIBLE
                mBinding.cardAdd.visibility = View.GONE
                mBinding.tvNotification.visibility = View.VISIBLE
                mBinding.cardNotification.visibility = View.VISIBLE
            } else {
                mBinding.tvOther.visibility = View.GONE
                mBinding.cardOther.visibility = View.GONE
                mBinding.cardAdd.visibility = View.VISIBLE
                mBinding.tvNotification.visibility = View.GONE
                mBinding.cardNotification.visibility = View.GONE
            }
        }

        // The party row shows when the viewed user is in a party. The join button is hidden on the
        // own sheet and while PartyActivity reports an active party.
        mBinding.rlParty.visibility = if (user?.isInParty == 1) View.VISIBLE else View.GONE
        if (isMe) {
            mBinding.tvToParty.visibility = View.GONE // 自己的不显示
        } else {
            mBinding.tvToParty.visibility = if (PartyActivity.isInParty) View.GONE else View.VISIBLE
        }

        // The click handler receives this fragment and is set again on every call.
        mBinding.particleChainView.clickListener(SocialAccountTypeClickHandler(this))
    }

    // 查看社交账号
    internal fun toCheckAccount(data: SocialAccountData) {
        // Opens the account according to its type; a type with no branch does nothing.
        when (data.type) {
            // tiktok
            SocialAccountType.Tiktok.value -> {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("snssdk1180://user/profile/" + data.account);
                // The deep link is started only if some installed app can resolve it; otherwise a
                // toast asks the user to install the app.
                val resolveInfo = activity?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    startActivity(intent);
                } else {
                    ToastUtil.showToastShort(getString(R.string.install_tiktok))
                }
            }
            // Instagram
            SocialAccountType.Instagram.value -> {
                val appName = data.account
                val uri = Uri.parse("http://instagram.com/_u/$appName")
                val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
                // Tries the named app package first; if starting it throws, the profile page opens
                // through any app that handles the web address.
                instagramIntent.setPackage("com.instagram.android")
                try {
                    startActivity(instagramIntent)
                } catch (e: java.lang.Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$appName")))
                }
            }
            // discord
            SocialAccountType.Discord.value -> {
                // 点击discord，跳转到h5页面
                val intent = Intent(requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://discord.gg/${data.account}")
                intent.putExtra("title", "Discord")
                startActivity(intent)
            }
            // twitter
            SocialAccountType.Twitter.value -> {
                val twitterUserUrl = "https://twitter.com/${data.account}"
                // Same fallback as Instagram: the app package is tried first, then a plain view
                // intent for the same address.
                try {
                    val intent = Intent(Intent.ACTION_VIEW);
                    intent.data = Uri.parse(twitterUserUrl);
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                } catch (e: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitterUserUrl)))
                }
            }
            // eth
            SocialAccountType.Eth.value -> {
                // eth地址
                ClipboardUtils.copyText(data.account)
                ToastUtil.showToastShort(getString(R.string.copy_success))
            }
            // snapchat
            SocialAccountType.Snapchat.value -> {
                val appName = data.account
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$appName"))
                    intent.setPackage("com.snapchat.android")
                    startActivity(intent)
                } catch (e: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://snapchat.com/add/$appName")))
                }
            }
        }
    }

    // 添加兴趣数据
    private fun addHobbyView(interestList: List<Interest>?) {
        // Each interest becomes a chip inflated from a shared layout; on another user's sheet a
        // chip is selected when the signed-in user has an interest with the same interestId.
        if (interestList.isNullOrEmpty()) {
            mBinding.tvHobby.visibility = View.GONE
            mBinding.flexBoxHobby.visibility = View.GONE
        } else {
            mBinding.tvHobby.visibility = View.VISIBLE
            mBinding.flexBoxHobby.visibility = View.VISIBLE
            // Old chips are removed first because setUserData can run many times.
            mBinding.flexBoxHobby.removeAllViews()
            interestList.forEach { interest ->
                val view = layoutInflater.inflate(R.layout.user_info_insterest_textview, null) as TextView
                view.text = interest.name
                if (!isMe && UserManager.instanct.mUserInfoData?.interestList != null) {
                    UserManager.instanct.mUserInfoData!!.interestList!!.forEach { userInterest ->
                        if (interest.interestId == userInterest.interestId) {
                            view.isSelected = true
                        }
                    }
                }
                mBinding.flexBoxHobby.addView(view)
            }
        }
    }

    // 添加目的
    private fun addPurposeView(datingPurposeList: List<Int>?) {
        // Purposes are int codes turned into text by UserPurposeFriendsData. On another user's
        // sheet a chip is selected when the signed-in user's list holds the same code; for
        // example, a viewed list [2, 5] and own list [5] select only the second chip.
        if (datingPurposeList.isNullOrEmpty()) {
            mBinding.tvPurpose.visibility = View.GONE
            mBinding.flexBoxPurpose.visibility = View.GONE
        } else {
            mBinding.tvPurpose.visibility = View.VISIBLE
            mBinding.flexBoxPurpose.visibility = View.VISIBLE
            mBinding.flexBoxPurpose.removeAllViews()
            datingPurposeList.forEach { s ->
                val purpose = s.toInt()
                val view = layoutInflater.inflate(R.layout.user_info_insterest_textview, null) as TextView
                // The text stays null if the fragment is detached.
                view.text = context?.let { UserPurposeFriendsData.getPurposeString(purpose, it) }
                if (!isMe && UserManager.instanct.mUserInfoData?.datingPurposeList != null) {
                    UserManager.instanct.mUserInfoData!!.datingPurposeList!!.forEach { userPur ->
                        if (purpose == userPur) {
                            view.isSelected = true
                        }
                    }
                }
                mBinding.flexBoxPurpose.addView(view)
            }
        }
    }


    // 上传相册投稿
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result that is not RESULT_OK does nothing, and a URI that PathUtils cannot turn
            // into a path ends the flow without a message.
            val realPath = PathUtils.getPath(requireContext(), result.data?.data) ?: return@registerForActivityResult
            if (isImageType) {
                lubanCompress(realPath)
            } else {
                upFile(File(realPath))
            }
        }
    }

    // 图片进行压缩
    private fun lubanCompress(imagePath: String) {
        // Luban skips compression for images of 90 KB or less, and the filter keeps empty paths
        // and .gif files out of compression. The resulting file goes to upFile; on error only a
        // log line is written and no upload starts.
        Luban.with(requireContext())
            .load(imagePath)
            .ignoreBy(90)
            .filter(CompressionPredicate { path -> !path.isNullOrEmpty() && !path.lowercase().endsWith(".gif") })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    //压缩开始前调用 可以在这里启动进度条
                }

                override fun onSuccess(file: File?) {
                    Logger.e("onSuccess-${file?.absolutePath}")
                    // The non-null assertion throws if Luban reports success without a file.
                    upFile(file!!)
                }

                override fun onError(e: Throwable?) {
                    Logger.e(e?.message.toString())
                }
            }).launch()
    }

    /**
     * Wraps the file as the single form-data part named file and passes that part to uploadImage.
     * Loading is cleared by uploadLiveData on failure, or by addUserPicLiveData after the picture
     * is added.
     */
    private fun upFile(file: File) {
        showLoading()
        val fileBody = file.asRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        val requestBody: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("file", file.name, fileBody)
            .build()
        mViewModel.uploadImage(requestBody.part(0))
    }

    /**
     * Holds the requested name until saveUserNameLiveData reports success.
     */
    private var changeUserName = ""
    private fun changeNickname(name: String) {
        changeUserName = name
        val params: MutableMap<String, Any?> = hashMapOf()
        params["userName"] = name
        val jsonBody = RetrofitUtil.createJsonRequest(params)
        showLoading()
        mViewModel.saveUserName(jsonBody)
    }

    // 上传的头像连接
    private var avatarUrl: String? = null
    /**
     * Backing list of the media adapter; on the own sheet position 0 is the upload placeholder.
     */
    val mList: MutableList<UserPic> = ArrayList()

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the keyboard from the nickname field before the dialog goes away.
        KeyboardUtils.hideSoftInput(mBinding.etNickname)
        super.onDismiss(dialog)
    }

    override fun close() {
        // Clears the particle view's stored particles and hides it.
        mBinding.particleChainView.mRandomParticles.clear()
        mBinding.particleChainView.visibility = View.GONE
    }

    override fun isDefaultExpand(): Boolean {
        return true
    }
}
