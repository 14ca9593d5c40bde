/*
 * A fragment lists goods in a horizontal RecyclerView and links to the detail, purchase and
 * receive screens. initView must run before initData, because initView creates the lateinit
 * adapter that initData fills; reversing them would throw on the uninitialized property.
 */
package com.velvotec.knoknok.game.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentGoodsBinding
import com.velvotec.knoknok.game.adapter.GoodsNftAdapter

class GoodsFragment : BaseFragmentKt(R.layout.fragment_goods) {

    companion object {
        const val TAG = "GoodsFragment"
    }

    private lateinit var goodsNftAdapter: GoodsNftAdapter

    private val mBinding by FragmentBindingDelegate<FragmentGoodsBinding>(FragmentGoodsBinding::class.java)

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // The list is filled with ten entries, all the same file name string.
        val list = ArrayList<String>()
        for (i in 1..10) {
            list.add("1642066372648.png")
        }
        goodsNftAdapter.setList(list)
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        goodsNftAdapter = GoodsNftAdapter()
        mBinding.recyclerView.adapter = goodsNftAdapter
        goodsNftAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Every item opens NftDetailsActivity with 0, whichever position was tapped.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
               NftDetailsActivity.toNftDetailsActivity(requireActivity(),0)
            }
        })

        mBinding.llReceiveCuteElf.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog goes on the parent fragment manager, not this fragment's child
                // manager.
                ReceiveCuteElfDialog.showReceiveCuteElfDialog(parentFragmentManager)
            }
        })

        mBinding.btnBuy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CuteElfBuyActivity.toCuteElfBuyActivity(requireActivity())
            }
        })

        // Opens the same purchase screen as btnBuy.
        mBinding.btnBuyMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CuteElfBuyActivity.toCuteElfBuyActivity(requireActivity())
            }
        })

    }

    private fun initViewModel() {

    }


}
