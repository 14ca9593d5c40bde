/*
 * A bottom sheet that shows the user's EKC amount and opens the EKC task dialog. initConfig
 * subscribes to GoldManager's mGoldLiveData before calling getWalletData, so the observer is
 * attached before that call runs. Each emission formats it.ekc with convertByBigDecimal and writes
 * it into tvEkc, which uses a font loaded from assets.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogEkcBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.UserWalletData

class EkcDialog : BaseSheetFragmentKt<DialogEkcBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogEkcBinding {
        return DialogEkcBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.instance.getWalletData()
    }

    private lateinit var userWalletData: UserWalletData
    private fun initViewModel() {
        // The dialog itself is the lifecycle owner. LiveData delivers its latest value once the
        // dialog becomes active and removes the observer when the dialog is destroyed.
        GoldManager.instance.mGoldLiveData.observe(this@EkcDialog){
            mBinding.tvEkc.text = it.ekc.convertByBigDecimal()
        }
    }

    private fun initView() {

        // "6" fills the format argument of the string resource.
        mBinding.tvTime.text=getString(R.string.reset_hours_after_a_single_task_is_completed,"6")

        // createFromAsset throws if the font file is not in assets.
        val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/impact.ttf")
        mBinding.tvEkc.typeface=typeface

        mBinding.llCheckSocial.setOnClickListener {
            // The task dialog opens on the parent fragment manager, and this sheet stays open
            // underneath it.
            EkcTaskDialog.showEkcTaskDialog(parentFragmentManager)
        }

        mBinding.llCheckGame.setOnClickListener {
            dismiss()
        }

        mBinding.tvGoGame.setOnClickListener {

        }
    }

    /**
     * The default is a no-op lambda, so calling listener before successListener assigns one does
     * nothing.
     */
    var listener:()->Unit={}

    fun successListener(event: () -> Unit) {
       this@EkcDialog.listener= event
    }

    companion object{
        const val TAG="EkcDialog"
        fun showEkcDialog(fragmentManager: FragmentManager){
            val ekcDialog = EkcDialog()
            ekcDialog.show(fragmentManager, TAG)
        }
    }
}
