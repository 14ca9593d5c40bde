/*
 * Provides a menu screen with two guild destinations and a back button. The guild info screen is
 * launched for a result, and this screen closes itself when that result is RESULT_OK. The party
 * data screen is opened plainly, and nothing it returns is used.
 */
package com.velvotec.knoknok.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityMyGuildBinding
import com.velvotec.knoknok.mine.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGuildActivity : BaseActivityKt() {

    /**
     * The first access inflates the layout and sets it as the content view. Because of this, the
     * listener setup in initView is what attaches the layout to the screen.
     */
    private val mBinding: ActivityMyGuildBinding by lazy {
        ActivityMyGuildBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val mViewModel: MineViewModel by viewModel()

    // Close this screen when the guild info screen reports success
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The guild info screen goes through launcher so that its result can close this screen.
        mBinding.rlGuild.setOnClickListener {
            val intent = Intent(this@MyGuildActivity, GuildInfoActivity::class.java)
            launcher.launch(intent)
        }

        mBinding.rlParty.setOnClickListener {
            val intent = Intent(this@MyGuildActivity, GuildPartyDataActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initData() {

    }
}
