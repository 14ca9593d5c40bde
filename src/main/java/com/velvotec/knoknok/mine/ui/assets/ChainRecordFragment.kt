/*
 * Shows a paged list of chain records for one direction and asset kind, both read from the
 * fragment arguments. Each request goes through GameEkcViewModel with the current page number. One
 * LiveData observer writes every result into the adapter: page 1 replaces the list, and later
 * pages append to it. Pull-to-refresh resets the page to 1, and the adapter's load-more hook
 * advances it.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentKkcRecordBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.ChainRecordAdapter
import com.velvotec.knoknok.manger.BlockchainManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChainRecordFragment: BaseFragmentKt(R.layout.fragment_kkc_record) {
    /**
     * Argument keys and their integer codes; the TYPE_ENUM and ASSET_TYPE_ENUM values are what the
     * TYPE and ASSET_TYPE arguments are compared against.
     */
    companion object {
        const val TAG               = "ChainRecordFragment"
        const val TYPE              = "type"
        const val ASSET_TYPE        = "asset_type"

        enum class TYPE_ENUM(val value: Int) {
            IN(0),
            OUT(1)
        }

        enum class ASSET_TYPE_ENUM(val value: Int) {
            ASSET(0),
            KKC(1)
        }
    }

    private val mBinding by FragmentBindingDelegate(FragmentKkcRecordBinding::class.java)

    private val mViewModel: GameEkcViewModel by viewModel()

    /**
     * Created in initView, and the observer uses it, so it must exist before any result arrives.
     */
    private lateinit var chainRecordAdapter: ChainRecordAdapter

    private var type            = TYPE_ENUM.IN.value
    private var assetType       = ASSET_TYPE_ENUM.ASSET.value
    /**
     * 1-based page number sent with each request; the observer checks it against 1 to choose
     * between replacing and appending.
     */
    private var index           = 1

    override fun initConfig() {
        // getInt gives 0 for a missing key, and ?: 0 covers missing arguments, so either case
        // falls back to IN and ASSET.
        type        = arguments?.getInt(TYPE) ?: 0
        assetType   = arguments?.getInt(ASSET_TYPE) ?: 0

        // The observer is registered first, then initView creates the adapter, then initData sends
        // the request for page 1.
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // The wallet type is read from BlockchainManager on every call, so each page uses the
        // value current at that moment.
        mViewModel.getChainRecord(type, BlockchainManager.instanct.getWalletType(), assetType,  index)
    }

    private fun initViewModel() {
        mViewModel.chainRecordStateLiveData.observe(this, Observer {
            // Stops the refresh spinner on every result, whether or not it succeeded.
            mBinding.swipeRefresh.isRefreshing = false

            if (it.isSuccess) {
                // Reads the fragment's current index: after a refresh (index 1) the list is
                // replaced, and after load-more to page 2 or beyond the new items are appended.
                if ((index) == 1) {
                    chainRecordAdapter.setList(it.data)
                } else {
                    // A null page list appends nothing.
                    it.data?.let { list ->
                        chainRecordAdapter.addData(list)
                    }
                }
            }

            // hasNext decides whether load-more stays ready for another page or is ended.
            if (it.hasNext) {
                chainRecordAdapter.loadMoreModule.loadMoreComplete()
            } else {
                chainRecordAdapter.loadMoreModule.loadMoreEnd(true)
            }
        })
    }

    private fun initView() {
        mBinding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            index = 1
            initData()
        })

        mBinding.recycleview.layoutManager = LinearLayoutManager(requireContext())
        chainRecordAdapter = ChainRecordAdapter()
        mBinding.recycleview.adapter = chainRecordAdapter

        chainRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            // Advanced before the request, so the observer sees an index above 1 and appends.
            index++
            initData()
        }
        // Load-more starts before the last item is reached, when the list is within 3 items of its
        // end.
        chainRecordAdapter.loadMoreModule.preLoadNumber = 3

        var notDataView = LayoutInflater.from(context).inflate(R.layout.no_data_dark_ui, mBinding.recycleview, false)
        // The adapter shows this view while its list is empty.
        chainRecordAdapter.setEmptyView(notDataView)
    }
}
