/*
 * Shows the user's gold bean balance next to a list of fixed exchange packages, and sends an
 * exchange request through MineViewModel when a package is tapped or a custom amount is confirmed
 * in a dialog. The balance comes from GoldManager's shared wallet LiveData. After a successful
 * exchange the wallet is fetched again, so the balance label updates through the same observer.
 * initConfig registers observers first, then builds the adapter over mList, and only then fills
 * mList and notifies the adapter.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityWalletGoldExchangeBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.ExchangeGoldAdapter
import com.velvotec.knoknok.mine.data.ExchangeGoldRequestData
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletGoldExchangeActivity : BaseActivityKt() {

    private val mBinding: ActivityWalletGoldExchangeBinding by inflate()
    private val mViewModel: MineViewModel by viewModel()
    private val mList: MutableList<ExchangeGoldRequestData> = mutableListOf()

    var adapter: ExchangeGoldAdapter? = null

    override fun initConfig(savedInstanceState: Bundle?) {
        // initView must run before initData: otherwise adapter is still null when initData
        // notifies it, and the safe call silently skips the refresh.
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this) {
            // This runs on every wallet update, including the refetch that follows a successful
            // exchange.
            mBinding.tvGold.text = it.goldBean.toString()
        }

        mViewModel.exchangeGoldLiveData.observe(this) {
            // The loading shown by either click path is dismissed on every result, whether it
            // succeeded or failed.
            dismissLoading()
            // The wallet is refreshed only when the request succeeded and its data is exactly
            // true; a success with false or null data falls through to the toast.
            if (it.isSuccess && it.data == true) {
                GoldManager.getInstance().getWalletData()
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        }
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
        mList.add(ExchangeGoldRequestData(0, 60, 1000))
        mList.add(ExchangeGoldRequestData(0, 120, 2000))
        mList.add(ExchangeGoldRequestData(0, 300, 5000))
        mList.add(ExchangeGoldRequestData(0, 1200, 20000))
        mList.add(ExchangeGoldRequestData(0, 3000, 50000))
        mList.add(ExchangeGoldRequestData(0, 6000, 100000))
        // The adapter was created over mList in initView, so the six entries added above reach the
        // screen only through this notification.
        adapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mBinding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }

            recyclerview.layoutManager = LinearLayoutManager(this@WalletGoldExchangeActivity)
            adapter = ExchangeGoldAdapter(mList)
            recyclerview.adapter = adapter
            // position is used directly as an index into mList, so the adapter's rows must stay in
            // the same order as mList.
            adapter?.setOnItemClickListener { _, _, position ->
                showLoading()
                mViewModel.exchangeGold(mList[position])
            }
            val noDataView = LayoutInflater.from(this@WalletGoldExchangeActivity)
                .inflate(
                    R.layout.no_data_add_friend,
                    recyclerview,
                    false
                )
            val tv: TextView = noDataView.findViewById(R.id.tvEmpty)
            tv.setText(R.string.no_data)
            adapter?.setEmptyView(noDataView)

            tvRule.setOnClickListener {
                val dialog = GoldExchangeRuleDialog()
                dialog.show(supportFragmentManager, "GoldExchangeRuleDialog")
            }

            tvCustomMoney.setOnClickListener {

                // If no wallet data has been loaded yet, the click does nothing.
                GoldManager.getInstance().mUserWalletData?.let {
                    // A custom exchange needs at least 10 gold beans
                    if (it.goldBean < 10) {
                        return@setOnClickListener
                    }
                    val dialog = ExchangeGoldCustomDialog()
                    val bundle = Bundle()
                    // The dialog receives the current balance under the "goldBean" key.
                    bundle.putInt("goldBean", it.goldBean)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "ExchangeGoldCustomDialog")
                    // The custom dialog's request goes through the same exchangeGold call as a
                    // list tap, so its result is handled by the observer in initViewModel.
                    dialog.exchangeGold{
                        showLoading()
                        mViewModel.exchangeGold(it)
                    }
                }
            }

            tvExchangeRecord.setOnClickListener {
                startActivity(Intent(this@WalletGoldExchangeActivity, ExchangeRecordActivity::class.java))

            }
        }
    }
}
