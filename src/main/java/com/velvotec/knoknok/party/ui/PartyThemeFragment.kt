/*
 * Shows theme items in a three-column grid, listing either the user's own bag or the shop,
 * depending on the isMy argument. initConfig first subscribes to the view model, then creates the
 * adapter, and only then sends the list request, so the result reaches an adapter that already
 * exists. Tapping an item's llBuy view works in two ways. In bag mode it applies the theme to the
 * current party. In shop mode it opens a buy dialog, and a purchase reloads the shop list.
 */
package com.velvotec.knoknok.party.ui

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentPartyThemeBinding
import com.velvotec.knoknok.mine.ui.RechargeSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.adapter.PartyThemeAdapter
import com.velvotec.knoknok.party.data.ShopType
import com.velvotec.knoknok.party.repo.PartyRepo
import org.koin.android.ext.android.getKoin

/**
 * 主题背景
 */
class PartyThemeFragment() : BaseFragmentKt(R.layout.fragment_party_theme) {

    // The flag is kept in the arguments, which the system restores when it recreates the page.
    constructor(isMy: Boolean) : this() {
        arguments = bundleOf("isMy" to isMy)
    }

    private val mBinding: FragmentPartyThemeBinding by FragmentBindingDelegate(FragmentPartyThemeBinding::class.java)

    var partyThemeAdapter: PartyThemeAdapter? = null

    /**
     * Read lazily from the arguments. The no-arg constructor sets no arguments, so
     * requireArguments throws unless a caller has supplied them.
     */
    val isMyBag by lazy { requireArguments().getBoolean("isMy") }

    /**
     * Assigned in initViewModel; any access before initConfig runs throws.
     */
    lateinit var mViewModel: PartyViewModel

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        val repo = getKoin().get<PartyRepo>()
        val factory = PartyViewModel.ViewModeFactory(repo)
        // Scoped to this fragment rather than the activity, so each theme page keeps its own view
        // model across configuration changes. The factory is used only when no instance exists
        // yet.
        mViewModel = ViewModelProvider(this, factory).get(PartyViewModel::class.java)
        mViewModel.shopListLiveData.observe(this, Observer {
            // Only successful responses reach the adapter; failed ones leave the current list as
            // it is.
            if (it.isSuccess()) {
                partyThemeAdapter?.setList(it.data)
            }
        })

        mViewModel.mSetThemeLiveData.observe(this, Observer {
            // Every emission counts as success and hides the loading indicator shown when a theme
            // was applied from the bag.
            ToastUtils.showShort(getString(R.string.success))
            dismissLoading()
        })
    }

    private fun initData() {
        // Both requests use the same theme shop type; only the source differs, bag or shop.
        if (isMyBag) {
            mViewModel.shopMyBagList(ShopType.Theme.value)
        } else {
            mViewModel.shopList(ShopType.Theme.value)
        }
    }

    private fun initView() {
        mBinding.run {
            recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
            partyThemeAdapter = PartyThemeAdapter(isMyBag)
            mBinding.recycleView.adapter = partyThemeAdapter
            partyThemeAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.llBuy -> {
                        // In bag mode a tap applies the theme instead of buying it. The host
                        // activity must be ShopActivity, or the cast throws.
                        if (isMyBag) {
                            partyThemeAdapter?.getItem(position)?.let {
                                showLoading()
                                val activity = requireActivity() as ShopActivity
                                mViewModel.setTheme(activity.partyId, it)
                            }
                            return@setOnItemChildClickListener
                        }
                        // In shop mode an item whose isBuy is 1 opens no dialog. A missing item
                        // has a null isBuy, which is not 1, so it still goes on to the dialog.
                        if (partyThemeAdapter?.getItem(position)?.isBuy == 1) {
                            return@setOnItemChildClickListener
                        }
                        PartyThemeBuyDialog(partyThemeAdapter?.getItem(position)).apply {
                            buyListener {
                                // The qualified this is needed because inside apply plain this is
                                // the dialog. The reloaded list arrives through the
                                // shopListLiveData observer.
                                this@PartyThemeFragment.mViewModel.shopList(ShopType.Theme.value)
                            }
                        }.show(parentFragmentManager, "PartyThemeBuyDialog")
                    }
                }
            }

        }
        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter places the empty view itself.
        partyThemeAdapter?.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.no_data_shop, mBinding.recycleView, false)
        )
    }

    private fun toPay() {
        RechargeSheetDialog().apply {
            paySuccess {

            }
        }.show(parentFragmentManager, "RechargeSheetDialog")
    }


}
