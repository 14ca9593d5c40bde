/*
 * Shows the current wallet's mnemonic words in a three-column grid and opens the verification
 * screen from the backup button. The activity closes itself whenever backupMnemonicLiveData emits,
 * and it also closes from the toolbar's navigation button.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityBackupMnemonicBinding
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.adapter.BackupMnemonicAdapter

/**
 * 备份助记词
 */
class BackupMnemonicActivity : BaseActivityKt() {

    companion object {
        fun toBackupMnemonicActivity(context: Context) {
            context.startActivity(Intent(context, BackupMnemonicActivity::class.java))
        }
    }

    /**
     * Inflating the binding also sets it as the content view, so the first use of mBinding in
     * initView is what puts the layout on screen.
     */
    private val mBinding by lazy {
        ActivityBackupMnemonicBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Assigned in initView; reading it before initConfig runs would throw.
     */
    lateinit var adapter: BackupMnemonicAdapter

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        BlockchainManager.instanct.backupMnemonicLiveData.observe(this, Observer {
            finish()
        })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = BackupMnemonicAdapter()
        mBinding.recyclerView.adapter = adapter
        // Splits on single spaces, so "a b c" gives three cells. With no current wallet the list
        // is null and is passed to setList unchanged.
        val list = BlockchainManager.instanct.currData?.mnemonic?.split(" ")
        adapter.setList(list)
        adapter.notifyDataSetChanged()
        mBinding.llBackup.setOnClickListener {
            // to verification mnemonic activity
            VerificationMnemonicActivity.toVerificationMnemonicActivity(this)
        }
    }
}
