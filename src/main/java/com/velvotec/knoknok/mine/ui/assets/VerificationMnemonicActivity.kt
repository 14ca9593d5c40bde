/*
 * Checks that the user wrote down the current wallet mnemonic by having them pick its 3rd, 6th and
 * 9th words from a shuffled grid. Grid taps go through isFull and addOrDel into the three-slot
 * selectArray. Slot taps clear a slot and remove its word's highlight through cancelSelect.
 * refreshText copies selectArray into the slot views and the confirm button state, and confirm
 * compares the slots with the stored phrase.
 */
package com.velvotec.knoknok.mine.ui.assets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityMnemonicWordsBinding
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.mine.adapter.MnemonicWordsAdapter
import com.velvotec.knoknok.mine.data.MnemonicWordsData

class VerificationMnemonicActivity : BaseActivityKt() {


    /**
     * First access inflates the layout and calls setContentView, so nothing is shown until
     * mBinding is touched, which initView does first.
     */
    private val mBinding by lazy {
        ActivityMnemonicWordsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    lateinit var adapter: MnemonicWordsAdapter

    /**
     * Chosen words for the 3rd, 6th and 9th positions, in that order; null means the slot is
     * empty, and words are kept by text, not grid position.
     */
    private val selectArray = arrayOfNulls<String>(3)

    /**
     * Order here matches adapter positions, which the click listener and cancelSelect rely on.
     */
    var shufflledData = mutableListOf<MnemonicWordsData>()

    lateinit var textArray: Array<TextView>

    override fun initConfig(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        textArray = arrayOf(mBinding.tv3rd, mBinding.tv6rd, mBinding.tv9rd)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = MnemonicWordsAdapter()
        mBinding.recyclerView.adapter = adapter


        val mnemonic = BlockchainManager.getInstanct().getCurrData()?.mnemonic


        // With no current data or mnemonic the grid stays empty.
        mnemonic?.split(" ")?.shuffled()?.forEach { word ->
            shufflledData.add(MnemonicWordsData(word, false))
        }

        adapter.setList(shufflledData)
        adapter.notifyDataSetChanged()

        // isFull must run before addOrDel, because addOrDel assumes a free slot exists whenever
        // the word is not already selected.
        adapter.setOnItemClickListener { _, view, position ->
            if (isFull(shufflledData.get(position))) return@setOnItemClickListener
            addOrDel(shufflledData.get(position))
            shufflledData.get(position).isSelect = !shufflledData.get(position).isSelect
            adapter.notifyItemChanged(position)
        }

        mBinding.ll3.setOnClickListener {
            if (!selectArray[0].isNullOrEmpty()) {
                cancelSelect(selectArray[0]!!)
                selectArray[0] = null
                refreshText()
            }
        }
        mBinding.ll6.setOnClickListener {
            if (!selectArray[1].isNullOrEmpty()) {
                cancelSelect(selectArray[1]!!)
                selectArray[1] = null
                refreshText()
            }
        }
        mBinding.ll9.setOnClickListener {
            if (!selectArray[2].isNullOrEmpty()) {
                cancelSelect(selectArray[2]!!)
                selectArray[2] = null
                refreshText()
            }
        }
        mBinding.btnConfirm.setOnClickListener {
            val currData = BlockchainManager.getInstanct().getCurrData()
            val mnemonic = currData?.mnemonic
            val mnemonicArray = mnemonic?.split(" ")
            // For a phrase "a b c d e f g h i", the slots must hold c, f and i, in that order.
            if (TextUtils.equals(selectArray.get(0), mnemonicArray?.get(2))
                && TextUtils.equals(selectArray.get(1), mnemonicArray?.get(5))
                && TextUtils.equals(selectArray.get(2), mnemonicArray?.get(8))
            ) {
                BlockchainManager.getInstanct().backupMnemonic()
                finish()
            } else {
                ToastUtil.showError()
            }
        }
    }

    /**
     * Flips isSelect on every grid word whose text equals content and redraws it, removing the
     * highlight of the word whose slot was just cleared.
     */
    private fun cancelSelect(content: String) {
        for ((index, word) in shufflledData.withIndex()) {
            if (TextUtils.equals(word.content, content)) {
                word.isSelect = !word.isSelect
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * If the word's text already sits in a slot, that slot is cleared; otherwise it fills the
     * first empty slot found in idx, so with slots [c, null, i] a tap on f fills the middle slot.
     */
    private fun addOrDel(mnemonicWordsData: MnemonicWordsData) {
        var idx = -1
        for ((index, word) in selectArray.withIndex()) {
            if (word.isNullOrEmpty() && idx == -1) idx = index
            if (TextUtils.equals(mnemonicWordsData.content, selectArray[index])) {
                selectArray[index] = null
                refreshText()
                return
            }
        }
        selectArray[idx] = mnemonicWordsData.content
        refreshText()
    }

    /**
     * False when any slot is empty or the tapped word is already chosen, so a chosen word can
     * still be removed once all three are filled.
     */
    private fun isFull(msg: MnemonicWordsData): Boolean {

        for (word in selectArray) {
            if ((word.isNullOrEmpty() || TextUtils.equals(msg.content, word))) {
                return false
            }
        }
        return true
    }

    /**
     * Confirm is enabled only when none of the three slots is null or empty.
     */
    private fun refreshText() {
        var isEnable = false
        for ((index, word) in selectArray.withIndex()) {
            textArray[index].text = selectArray[index]
            if (word.isNullOrEmpty()) isEnable = true

        }
        mBinding.btnConfirm.isEnabled = !isEnable
    }

    companion object {
        fun toVerificationMnemonicActivity(context: Context) {
            context.startActivity(Intent(context, VerificationMnemonicActivity::class.java))
        }
    }

    private fun initData() {

    }
}
