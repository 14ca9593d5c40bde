/*
 * Shows a toolbar screen with a two-column grid of goods. initConfig first creates the views and
 * the adapter, then fills the adapter with ten identical GoodDetailData entries built from
 * constant strings. The companion launcher starts the screen with a plain intent that carries no
 * extras.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityCuteElfBuyBinding
import com.velvotec.knoknok.game.adapter.GoodDetailsAdapter
import com.velvotec.knoknok.game.data.GoodDetailData

class CuteElfBuyActivity : BaseActivityKt() {

    /**
     * The binding is inflated lazily, and setContentView runs on first access, which happens
     * inside initView. Touching mBinding before the activity has a context would fail.
     */
    private val mBinding: ActivityCuteElfBuyBinding by lazy {
        ActivityCuteElfBuyBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The order matters: initData uses goodDetailsAdapter, which initView assigns. Swapping the
     * two calls would throw UninitializedPropertyAccessException.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        val list=ArrayList<GoodDetailData>()
        for (i in 1..10){
            list.add(GoodDetailData("12","212"))
        }
        goodDetailsAdapter.setList(list)
    }

    private lateinit var goodDetailsAdapter: GoodDetailsAdapter

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Span count 2 lays out the ten items as five rows.
        mBinding.recyclerView.layoutManager=GridLayoutManager(this,2)

        goodDetailsAdapter=GoodDetailsAdapter()
        mBinding.recyclerView.adapter=goodDetailsAdapter
    }

    companion object{
        fun toCuteElfBuyActivity(context: Context){
            context.startActivity(Intent(context,CuteElfBuyActivity::class.java))
        }
    }


}
