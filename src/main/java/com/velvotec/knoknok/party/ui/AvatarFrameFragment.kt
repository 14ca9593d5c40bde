/*
 * Shows avatar frames in a three-column grid, either as the shop catalogue or as the user's own
 * bag, depending on the "isMy" argument. initConfig creates the PartyViewModel and its observers,
 * then builds the list, then requests data; results from shopListLiveData replace the adapter's
 * items. In the bag, tapping an item's button asks MineViewModel to equip that frame, and the
 * shared changeAvatarFrame signal from WholeManager then ends loading, reloads the bag and
 * refreshes user data. In the shop, the button opens a purchase dialog, and a successful purchase
 * reloads the catalogue.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentPartyThemeBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.AvatarFrameAdapter
import com.velvotec.knoknok.party.data.ShopType
import com.velvotec.knoknok.party.repo.PartyRepo
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarFrameFragment() :
    BaseFragmentKt(R.layout.fragment_party_theme) {
    private val mBinding: FragmentPartyThemeBinding by FragmentBindingDelegate(FragmentPartyThemeBinding::class.java)
    lateinit var mViewModel: PartyViewModel

    private var avatarFrameAdapter: AvatarFrameAdapter? = null
    /**
     * Read lazily on first use; requireArguments throws if the fragment has no arguments, and a
     * missing "isMy" key reads as false, which selects shop mode.
     */
    private val isMyBag by lazy { requireArguments().getBoolean("isMy") }
    private val mMineViewModel: MineViewModel by viewModel()

    // The flag is kept in the arguments, which the system restores when it recreates the page.
    constructor(isMy: Boolean) : this() {
        arguments = bundleOf("isMy" to isMy)
    }

    /**
     * Observers are registered before initData sends any request, so the first list result is not
     * missed.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        val viewModeFactory = PartyViewModel.ViewModeFactory(getKoin().get<PartyRepo>())
        mViewModel = ViewModelProvider(this, viewModeFactory)[PartyViewModel::class.java]
        // Only successful results reach the grid; a failed load leaves the previous items shown.
        mViewModel.shopListLiveData.observe(this) {
            if (it.isSuccess) {
                avatarFrameAdapter?.setList(it.data)
            }

        }
        // Every instance observes this shared signal, but only the bag page reacts; this is where
        // the loading started by an equip tap is dismissed.
        WholeManager.getInstance().changeAvatarFrame.observe(this) {
            if (!isMyBag) return@observe
            dismissLoading()
            mViewModel.shopMyBagList(ShopType.Avatar.value)
            UserManager.getInstanct().getUserDataV2()
            ToastUtils.showShort(getString(R.string.success))
        }
    }

    private fun initData() {
        if (isMyBag) {
            mViewModel.shopMyBagList(ShopType.Avatar.value)
        } else {
            mViewModel.shopList(ShopType.Avatar.value)
        }
    }

    private fun initView() {
        mBinding.recycleView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        avatarFrameAdapter = AvatarFrameAdapter(isMyBag)
        mBinding.recycleView.adapter = avatarFrameAdapter
        // The same child view id means "equip" in the bag and "buy" in the shop.
        avatarFrameAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llBuy -> {
                    if (isMyBag) {
                        avatarFrameAdapter?.getItem(position)?.let {
                            showLoading()
                            mMineViewModel.changeAvatarFrame(it)
                        }
                    } else {
                        // Items with isBuy equal to 1 are ignored here, so no purchase dialog
                        // opens for them.
                        if (avatarFrameAdapter?.getItem(position)?.isBuy == 1) {
                            return@setOnItemChildClickListener
                        }
                        PartyThemeBuyDialog(avatarFrameAdapter?.getItem(position)).apply {
                            this.buyListener {
                                // The qualified receiver is required because inside apply, a bare
                                // this refers to the dialog.
                                this@AvatarFrameFragment.mViewModel.shopList(ShopType.Avatar.value)
                            }
                        }.show(parentFragmentManager, "PartyThemeBuyDialog")
                    }

                }

            }
        }
        // Inflated with attachToRoot false so it takes layout params from the RecyclerView without
        // being added to it; the adapter shows it while the list is empty.
        val getEmpty =
            LayoutInflater.from(context).inflate(R.layout.no_data_shop, mBinding.recycleView, false)

        avatarFrameAdapter?.setEmptyView(getEmpty)
    }

    private fun toPay() {
        RechargeSheetDialog().apply {
            paySuccess {

            }
        }.show(parentFragmentManager, "RechargeSheetDialog")
    }

}
