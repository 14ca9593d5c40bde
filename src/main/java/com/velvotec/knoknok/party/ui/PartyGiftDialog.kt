/*
 * A bottom-sheet dialog for sending party gifts, either bought gifts paid with gold or items from
 * the user's wallet ("knapsack"), to one or more people in the room. It shares the activity-scoped
 * PartyViewModel, registers its observers, builds the recipient list and pagers, and only then
 * requests gifts, wallet items and the gold balance, so each reply refills the 8-per-page lists
 * behind the two ViewPager2s. Picking an item in either pager clears the other pager's selection,
 * so at most one of giftData and partyWalletData is set. Sending hands the chosen item, the
 * selected recipients and the count to listener or walletListener and then dismisses; the dialog
 * does not send gifts itself.
 */
package com.velvotec.knoknok.party.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.AnalyticsUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyGiftBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.ZegoManager
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.GiftViewPagerAdapter
import com.velvotec.knoknok.party.adapter.GiftsUserAdapter
import com.velvotec.knoknok.party.adapter.KnapsackViewPagerAdapter
import com.velvotec.knoknok.party.data.GiftData
import com.velvotec.knoknok.party.data.GiftType
import com.velvotec.knoknok.party.data.GiftUserData
import com.velvotec.knoknok.party.data.PartyWalletData
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.velvotec.knoknok.party.game.data.LiveStream
import com.velvotec.knoknok.party.game.data.LiveUser
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import kotlin.math.ceil

class PartyGiftDialog : BaseSheetFragmentKt<SheetDialogPartyGiftBinding>() {

    /**
     * Latest gold amount pushed by GoldManager; the send button checks a bought gift's price
     * against it.
     */
    private var balance = 0
    lateinit var mViewModel: PartyViewModel
    var giftViewPagerAdapter: GiftViewPagerAdapter? = null
    var knapsackViewPagerAdapter: KnapsackViewPagerAdapter? = null
    var giftsUserAdapter: GiftsUserAdapter? = null
    private val giftUserList = mutableListOf<GiftUserData>()
    /**
     * Gift pages for giftViewPagerAdapter; each inner list is one page of up to 8 gifts, refilled
     * in place so the adapter keeps the same list object.
     */
    val mList = mutableListOf<MutableList<GiftData>>()
    private val mKnapsackList = mutableListOf<MutableList<PartyWalletData>>()
    /**
     * Exactly one of this and partyWalletData is set after a pick, because each pager's select
     * callback nulls the other; if both are null, Send does nothing.
     */
    private var giftData: GiftData? = null
    private var partyWalletData: PartyWalletData? = null
    /**
     * Reused buffer of selected recipients, cleared and refilled on every send; the same list
     * object is passed to the listeners.
     */
    private val selectGiftList = mutableListOf<LiveStream>()
    /**
     * Gifts per send, set from GiftCountPopup; it starts at 1 to match the "1" put in tvCount.
     */
    private var amount = 1
    var listener: (GiftData, MutableList<LiveStream>, Int) -> Unit = { _, _, _ -> }
    var walletListener: (PartyWalletData, MutableList<LiveStream>, Int) -> Unit = { _, _, _ -> }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogPartyGiftBinding {
        return SheetDialogPartyGiftBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Order matters: initView reads mViewModel.partyInfoData, so the ViewModel must exist first,
     * and the loads in initData run only after the observers are in place.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // The observer keeps the send-time balance check and the label in step with every wallet
        // refresh, including the one started below.
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            balance = it.gold
            mBinding?.tvGold?.text = it.gold.toString()
        }
        GoldManager.getInstance().getWalletData()
        mViewModel.getGift(GiftType.Party)
        mViewModel.loadPartyWallet()
    }

    private fun initViewModel() {
        // Scoped to the activity, so party info, party id and the loaded lists are shared with the
        // host screen.
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        mViewModel.giftLiveData.observe(this) { resp ->
            if (resp.isSuccess) {
                resp.data?.let {
                    // Page count rounds up: 19 gifts give ceil(2.375) = 3 pages of 8, 8 and 3, and
                    // an empty list gives 0 pages.
                    val num = ceil(it.size / 8.0).toInt()
                    mList.clear()
                    mList.addAll(splitList(it, 8, num))
                    giftViewPagerAdapter?.notifyDataSetChanged()
                    // Goes back to the first page so the page matches the first dot, which is the
                    // one drawn as enabled below.
                    mBinding?.viewpager?.currentItem = 0
                    mBinding?.llDot?.removeAllViews()
                    // No dots are shown for a single page, and the page-change callback then finds
                    // no children to update.
                    if (num > 1) {
                        for (i in 0 until num) {
                            val view = ImageView(context)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
                            view.layoutParams = layoutParams
                            if (i == 0) {
                                view.setImageResource(R.mipmap.banner_point_enabled)
                            } else {
                                view.setImageResource(R.mipmap.banner_point_disabled)
                            }
                            mBinding?.llDot?.addView(view)
                        }
                    }
                }
            }
        }
        mViewModel.partyWallet.observe(this) { resp ->
            if (resp.isSuccess) {
                resp.data?.let {
                    // Same paging as the gift list: 8 items per page, rounded up.
                    val num = ceil(it.size / 8.0).toInt()
                    mKnapsackList.clear()
                    mKnapsackList.addAll(splitList(it, 8, num))
                    knapsackViewPagerAdapter?.notifyDataSetChanged()
                    mBinding?.viewpagerKnapsack?.currentItem = 0
                    mBinding?.llDotKnapsack?.removeAllViews()
                    if (num > 1) {
                        for (i in 0 until num) {
                            val view = ImageView(context)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
                            view.layoutParams = layoutParams
                            if (i == 0) {
                                view.setImageResource(R.mipmap.banner_point_enabled)
                            } else {
                                view.setImageResource(R.mipmap.banner_point_disabled)
                            }
                            mBinding?.llDotKnapsack?.addView(view)
                        }
                    }
                }
            }
        }
        mViewModel.lotteryHistory.observe(this) {
            // The shortcut to PartySpreeDialog is shown only when the call succeeded and returned
            // false; on failure it stays hidden.
            mBinding?.tvOneSpree?.visibility = if (it.isSuccess && it.data == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun initView() {
        mBinding?.tvCount?.text = 1.toString()
        // Toggles between selecting every recipient and keeping only the first one selected, which
        // is the owner whenever the owner was found while the list was built.
        mBinding?.llCheckAll?.setOnClickListener {
            mBinding?.llCheckAll?.isSelected = mBinding?.llCheckAll?.isSelected == false
            if (mBinding?.llCheckAll?.isSelected == true) {
                for (data in giftUserList) {
                    data.isSelect = true
                }
                giftsUserAdapter?.notifyDataSetChanged()
            } else {
                giftUserList.forEachIndexed { index, data ->
                    data.isSelect = index == 0
                }
                giftsUserAdapter?.notifyDataSetChanged()
            }
        }
        mBinding?.llWallet?.setOnClickListener {
            toPay()
        }
        mBinding?.llCount?.setOnClickListener {
            showGiftCount()
        }
        mBinding?.tvOneSpree?.setOnClickListener {
            PartySpreeDialog().show(parentFragmentManager, "PartySpreeDialog")
        }
        mBinding?.rVStreamUser?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val activity = requireActivity()
        // Stream entries from PartyActivity hold Zego user info whose user name is JSON, so it is
        // parsed into a LiveUser; AudioGameActivity already supplies LiveStream objects.
        if (activity is PartyActivity) {
            activity.streamList.forEach {
                val liveUser = ZegoManager.getInstance().jsonToUser(it.user.userName)
                val data = LiveStream(
                    LiveUser(
                        it.user.userID.toInt(),
                        liveUser.name,
                        liveUser.avatar,
                        liveUser.avatarFrame
                    ), it.streamID, it.extraInfo
                )
                // The party owner is put first and preselected; everyone else is appended
                // unselected. If partyInfoData is null, nobody is preselected.
                if (mViewModel.partyInfoData != null && mViewModel.partyInfoData?.ownerUserId == it.user.userID.toInt()) {
                    giftUserList.add(0, GiftUserData(true, data))
                } else {
                    giftUserList.add(GiftUserData(false, data))
                }
            }
        } else {
            (activity as AudioGameActivity).streamList.forEach {
                if (mViewModel.partyInfoData != null && mViewModel.partyInfoData?.ownerUserId == it.liveUser.userId) {
                    giftUserList.add(0, GiftUserData(true, it))
                } else {
                    giftUserList.add(GiftUserData(false, it))
                }
            }
        }

        giftsUserAdapter = GiftsUserAdapter(giftUserList)
        // Tapping a recipient flips only that person, so any mix of people can be chosen.
        giftsUserAdapter?.setOnItemClickListener { _, _, position ->
            giftUserList[position].isSelect = giftUserList[position].isSelect == false
            giftsUserAdapter?.notifyItemChanged(position)
        }
        mBinding?.rVStreamUser?.adapter = giftsUserAdapter

        giftViewPagerAdapter = GiftViewPagerAdapter(requireContext(), mList).apply {
            // Choosing a bought gift resets every wallet item's isSelect to 0 and clears
            // partyWalletData, so the Send branch can tell which kind was picked.
            selectGift {
                if (knapsackViewPagerAdapter?.mData != null) {
                    knapsackViewPagerAdapter?.mData?.forEach {
                        it.forEach { data ->
                            data.isSelect = 0
                        }
                    }
                    knapsackViewPagerAdapter?.notifyDataSetChanged()
                }
                giftData = it
                partyWalletData = null
            }
        }
        mBinding?.viewpager?.adapter = giftViewPagerAdapter
        mBinding?.viewpager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Enables the dot at the shown page and disables the rest; with 3 pages and
                // position 1, only the middle dot is enabled.
                for (i in 0 until (mBinding?.llDot?.childCount ?: 0)) {
                    if (i == position) {
                        mBinding?.llDot?.getChildAt(i)?.let {
                            (it as ImageView).setImageResource(R.mipmap.banner_point_enabled)
                        }
                    } else {
                        mBinding?.llDot?.getChildAt(i)?.let {
                            (it as ImageView).setImageResource(R.mipmap.banner_point_disabled)
                        }
                    }
                }
            }
        })
        knapsackViewPagerAdapter = KnapsackViewPagerAdapter(requireContext(), mKnapsackList).apply {
            // Mirror of the gift pager: choosing a wallet item clears every gift's select flag and
            // the gift selection.
            selectGift {
                if (giftViewPagerAdapter?.mData != null) {
                    giftViewPagerAdapter?.mData?.forEach {
                        it.forEach { data ->
                            data.select = 0
                        }
                    }
                    giftViewPagerAdapter?.notifyDataSetChanged()
                }
                partyWalletData = it
                giftData = null
            }
        }
        mBinding?.viewpagerKnapsack?.adapter = knapsackViewPagerAdapter
        mBinding?.viewpagerKnapsack?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (i in 0 until (mBinding?.llDotKnapsack?.childCount ?: 0)) {
                    if (i == position) {
                        mBinding?.llDotKnapsack?.getChildAt(i)?.let {
                            (it as ImageView).setImageResource(R.mipmap.banner_point_enabled)
                        }
                    } else {
                        mBinding?.llDotKnapsack?.getChildAt(i)?.let {
                            (it as ImageView).setImageResource(R.mipmap.banner_point_disabled)
                        }
                    }
                }
            }
        })

        mBinding?.tvSend?.setOnClickListener {
            when {
                giftData != null && partyWalletData == null -> {
                    // Only the gift's gold is compared with balance; when it is higher, the user
                    // gets a toast and the recharge sheet and nothing is sent.
                    if ((giftData?.gold ?: 0) > balance) {
                        ToastUtils.showShort(getString(R.string.party_no_balance))
                        toPay()
                        return@setOnClickListener
                    }
                    selectGiftList.clear()
                    giftUserList.forEach {
                        if (it.isSelect) {
                            selectGiftList.add(it.data)
                        }
                    }
                    // With no recipient selected the tap is ignored and the dialog stays open.
                    if (selectGiftList.size == 0) {
                        return@setOnClickListener
                    }
                    listener(giftData!!, selectGiftList, amount)
                    dismiss()
                }
                giftData == null && partyWalletData != null -> {
                    // A wallet item can be sent only if the chosen count fits its stock: with
                    // giftQuantity 3, an amount of 5 shows the fail toast.
                    if (amount > (partyWalletData?.giftQuantity ?: 0)) {
                        ToastUtils.showShort(getString(R.string.fail))
                        return@setOnClickListener
                    }
                    selectGiftList.clear()
                    giftUserList.forEach {
                        if (it.isSelect) {
                            selectGiftList.add(it.data)
                        }
                    }
                    if (selectGiftList.size == 0) {
                        return@setOnClickListener
                    }
                    walletListener(partyWalletData!!, selectGiftList, amount)
                    dismiss()
                }
            }
        }

        // The Gift tab shows the gift pager and hides the send-all button, which belongs to the
        // wallet tab only.
        mBinding?.tvGift?.setOnClickListener {
            mBinding?.tvGift?.setTextColor(Color.parseColor("#ffffff"))
            mBinding?.tvKnapsack?.setTextColor(Color.parseColor("#80FFFFFF"))
            mBinding?.llGift?.visibility = View.VISIBLE
            mBinding?.llKnapsack?.visibility = View.GONE
            mBinding?.tvSendAll?.visibility = View.GONE
        }

        mBinding?.tvKnapsack?.setOnClickListener {
            mBinding?.tvKnapsack?.setTextColor(Color.parseColor("#ffffff"))
            mBinding?.tvGift?.setTextColor(Color.parseColor("#80FFFFFF"))
            mBinding?.llGift?.visibility = View.GONE
            mBinding?.llKnapsack?.visibility = View.VISIBLE
            mBinding?.tvSendAll?.visibility = View.VISIBLE
        }

        // Send-all needs exactly one selected recipient; with zero or several selected the tap
        // does nothing.
        mBinding?.tvSendAll?.setOnClickListener {
            selectGiftList.clear()
            giftUserList.forEach {
                if (it.isSelect) {
                    selectGiftList.add(it.data)
                }
            }
            if (selectGiftList.size != 1) {
                return@setOnClickListener
            }
            showLoading()
            // The server call is observed with the fragment as lifecycle owner; loading is cleared
            // on every reply, whether it succeeded or not.
            mViewModel.clearPartyWallet(
                mViewModel.mPartyId,
                selectGiftList[0].liveUser.userId
            ).observe(this) {
                dismissLoading()
                if (it.isSuccess && it.data == true) {
                    // After a successful clear, a room broadcast carries the recipient's id. The
                    // follow-up runs in the result callback whatever errorCode comes back.
                    mViewModel.sendBroadcastMessage(
                        20, "${selectGiftList[0].liveUser.userId}",
                        object : IZegoIMSendBroadcastMessageCallback {
                            override fun onIMSendBroadcastMessageResult(
                                errorCode: Int,
                                messageID: Long
                            ) {
                                val userId = selectGiftList[0].liveUser.userId
                                // The income request body holds the party id and a one-element
                                // user id list for the same recipient.
                                val map = HashMap<String, Any>().apply {
                                    put("partyId", mViewModel.mPartyId)
                                    put("userIdList", arrayListOf(userId))
                                }
                                mViewModel.partyOnlineIncome(
                                    RetrofitUtil.createJsonRequest(map)
                                )
                                dismiss()
                            }

                        })
                } else {
                    // On failure or a false result, the server message is shown and the dialog
                    // stays open.
                    ToastUtil.showToastShort(it.resultMsg)
                }
            }
        }
    }

    /**
     * Opened from the wallet row and from a failed balance check. Only analytics events are logged
     * on success; the balance label changes through the GoldManager observer.
     */
    private fun toPay() {
        AnalyticsUtils.logEvent("party_topon", "进入派对页面_充值弹窗展示")
        // Shown with childFragmentManager, so the recharge sheet is tied to this dialog's
        // lifecycle.
        var topUpDialog = RechargeSheetDialog()
        topUpDialog.paySuccess {
            AnalyticsUtils.logEvent("party_topon_success", "进入派对页面_充值弹窗展示_充值成功")
        }
        topUpDialog.show(childFragmentManager, "RechargeSheetDialog")
    }

    private fun showGiftCount() {
        val window = GiftCountPopup(requireContext())
        // The chosen count is kept for both send paths and shown with the localized unit suffix.
        window.selectCount {
            amount = it
            mBinding?.tvCount?.text = "$it${getString(R.string.party_ge)}"
        }
        // The popup is placed above llCount by subtracting 168 + 36 dp plus the status bar height
        // from the row's top on screen.
        val popupHeight = SizeUtils.dp2px(168f + 36f) + ImmersionBar.getStatusBarHeight(requireActivity())
        // Left-to-right layouts align the popup at the screen width minus 116 dp, for example 1080
        // - 348 = 732 px at density 3; right-to-left layouts use the row's own left edge.
        val popupWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(116f)
        val location = IntArray(2)
        mBinding?.llCount?.getLocationOnScreen(location)
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            window.showAtLocation(mBinding?.llCount, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight)
        } else {
            window.showAtLocation(mBinding?.llCount, Gravity.NO_GRAVITY, popupWidth, location[1] - popupHeight)
        }
    }

    /**
     * Cuts the list into groupCount consecutive chunks of groupSize, clamping the last end index
     * to the list size; 19 items with size 8 and count 3 give index ranges 0-7, 8-15 and 16-18.
     * Callers pass the rounded-up count, so no chunk starts past the end.
     */
    private fun <T> splitList(messagesList: List<T>, groupSize: Int, groupCount: Int): List<MutableList<T>> {
        val listSize = messagesList.size
        val newList: MutableList<MutableList<T>> = mutableListOf()
        for (i in 0 until groupCount) {
            val fromIndex = i * groupSize
            var toIndex = (i + 1) * groupSize
            if (toIndex >= listSize) {
                toIndex = listSize
            }
            val list = mutableListOf<T>()
            for (j in fromIndex until toIndex) {
                list.add(messagesList[j])
            }
            newList.add(list)
        }
        return newList
    }

    /**
     * Sets the callback for bought gifts; it must be set before the user taps Send, or the default
     * no-op swallows the send while the dialog still closes.
     */
    fun selectGift(listener: (GiftData, MutableList<LiveStream>, Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Same for wallet items: receives the chosen item, the selected recipients and the count.
     */
    fun selectWalletGift(listener: (PartyWalletData, MutableList<LiveStream>, Int) -> Unit) {
        this.walletListener = listener
    }

    companion object {
        const val TAG = "PartyGiftDialog"
    }

}
