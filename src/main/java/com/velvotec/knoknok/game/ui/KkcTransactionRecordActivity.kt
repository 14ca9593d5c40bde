/*
 * Lists the user's kkc transactions one page at a time and shows the ekc and kkc balances. The
 * page number in index is shared by the loader and the observer. Page 1 replaces the list and
 * later pages are appended, while hasNext decides whether the adapter's load-more module may fire
 * again. Balances come from the shared GoldManager LiveData, and this screen does not request them
 * itself. initConfig creates the adapter in initView before initData asks for page 1, so the
 * lateinit adapter exists when the response reaches the observer.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.common.net.BaseResp
import com.velvotec.knoknok.databinding.ActivityKkcTransactionRecordBinding
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.adapter.KkcRecordAdapter
import com.velvotec.knoknok.game.data.KKCTransactionsData
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.UserWalletData
import org.koin.androidx.viewmodel.ext.android.viewModel

class KkcTransactionRecordActivity : BaseActivityKt() {

    companion object {
        fun toKkcTransactionRecordActivity(context: Context) {
            context.startActivity(Intent(context, KkcTransactionRecordActivity::class.java))
        }
    }

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * lazily when the binding is first touched.
     */
    val mBinding: ActivityKkcTransactionRecordBinding by lazy {
        ActivityKkcTransactionRecordBinding.inflate(
            layoutInflater
        ).apply { setContentView(root) }
    }

    private val mViewModel: GameEkcViewModel by viewModel()

    /**
     * This is the 1-based page number sent to getTransactions. For example, after two load-more
     * triggers it is 3 and the results are appended.
     */
    private var index = 1
    private lateinit var kkcRecordAdapter: KkcRecordAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        mViewModel.transactionsStateLiveData.observe(this, object : Observer<BaseResp<List<KKCTransactionsData>>> {
            override fun onChanged(t: BaseResp<List<KKCTransactionsData>>) {
                if (t.isSuccess()) {
                    // Page 1 resets the list with setList, and later pages extend it through
                    // addData when data is not null.
                    if (index == 1) {
                        kkcRecordAdapter.setList(t.data)
                    } else {
                        t.data?.let {
                            kkcRecordAdapter.addData(
                                it
                            )
                        }
                    }
                }
                // hasNext is read whether or not the call succeeded. loadMoreComplete lets the
                // module trigger again, and loadMoreEnd stops further load-more calls.
                if (t.hasNext) {
                    kkcRecordAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    kkcRecordAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        })
        GoldManager.instance.mGoldLiveData.observe(this, object : Observer<UserWalletData> {
            override fun onChanged(userWalletData: UserWalletData) {
                mBinding.tvEkc.text = userWalletData.ekc.convertByBigDecimal()
                mBinding.tvKkc.text = userWalletData.kkc.convertByBigDecimal()
            }
        })
    }

    private fun initData() {
        mViewModel.getTransactions(index)
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        kkcRecordAdapter = KkcRecordAdapter()
        mBinding.recyclerView.adapter = kkcRecordAdapter
        kkcRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            // Bump the page first so that initData requests the next page and the observer treats
            // the result as an append.
            index++
            initData()
        }
        // Load-more starts when the list scrolls within 3 items of its end, ahead of the user
        // reaching the bottom.
        kkcRecordAdapter.loadMoreModule.preLoadNumber = 3

    }
}
