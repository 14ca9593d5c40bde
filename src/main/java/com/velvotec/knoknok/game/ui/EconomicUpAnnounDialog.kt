/*
 * A dialog fragment that inflates its binding and closes when the OK button is tapped. The
 * companion shows it under the TAG constant.
 */
package com.velvotec.knoknok.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.knoknok.databinding.DialogEconomUpAnnounBinding

class EconomicUpAnnounDialog : BaseDialogFragmentKt<DialogEconomUpAnnounBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogEconomUpAnnounBinding {
      // The caller's attachToParent flag is passed straight through to the binding's inflate call.
      return DialogEconomUpAnnounBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initViewModel() {
    }

    private fun initView() {
        mBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    companion object{
        /**
         * The fragment manager stores the dialog under this tag, so findFragmentByTag can locate
         * it.
         */
        const val TAG="EconomicUpAnnounDialog"
        fun showEconomicUpAnnounDialog(fragmentManager: FragmentManager){
            // Each call creates and shows a new instance, even if one with this tag is already
            // showing.
            EconomicUpAnnounDialog().show(fragmentManager,TAG)
        }
    }
}
