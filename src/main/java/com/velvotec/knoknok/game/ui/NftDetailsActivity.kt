/*
 * Shows an NFT details screen. initConfig calls initView, which applies the Impact font from
 * assets to tvRare and makes the toolbar's navigation button close the activity.
 */
package com.velvotec.knoknok.game.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle

import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityNftDetailsBinding

class NftDetailsActivity : BaseActivityKt() {

    /**
     * Because of lazy with apply, the first read of mBinding also calls setContentView. Here that
     * first read happens in initView.
     */
    private val mBinding: ActivityNftDetailsBinding by lazy {
        ActivityNftDetailsBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    //统一初始化配置
    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        // createFromAsset loads fonts/impact.ttf on every call and throws if the asset is missing.
        val typeface = Typeface.createFromAsset(assets, "fonts/impact.ttf")
        mBinding.tvRare.typeface = typeface
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {

        fun toNftDetailsActivity(context: Context, id: Long) {
            val intent = Intent(context, NftDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
