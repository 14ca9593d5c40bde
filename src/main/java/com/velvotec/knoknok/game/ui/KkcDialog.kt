/*
 * Shows a bottom sheet with the user's current kkc balance, formatted by convertByBigDecimal and
 * drawn in a font loaded from the app's assets. Values flow from the shared GoldManager wallet
 * LiveData into the text view. initConfig registers the observer before it calls getWalletData, so
 * the refreshed wallet value from that request reaches this sheet's observer.
 */
package com.velvotec.knoknok.game.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.ktx.convertByBigDecimal
import com.velvotec.knoknok.databinding.DialogKkcBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.data.UserWalletData

class KkcDialog : BaseSheetFragmentKt<DialogKkcBinding>() {
    private var userWalletData: UserWalletData? = null
    var listener: (() -> Unit) = {}


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogKkcBinding {
        return DialogKkcBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.instance.getWalletData()
    }

    private fun initViewModel() {
        // Observing with the fragment as lifecycle owner ties delivery to this sheet, so updates
        // stop once it is destroyed.
        GoldManager.instance.mGoldLiveData.observe(this, object : Observer<UserWalletData> {
            override fun onChanged(goldData: UserWalletData) {
                mBinding.tvKkc.text = goldData.kkc.convertByBigDecimal()
            }
        })
    }

    private fun initView() {
        val load = Typeface.createFromAsset(requireActivity().assets, "fonts/impact.ttf")
        mBinding.tvKkc.setTypeface(load)
    }

    companion object {
        const val TAG = "KkcDialog";

        /**
         * Each call builds a new instance and shows it under TAG, so the fragment manager can
         * later find it by that tag.
         */
        fun showKkcDialog(fragmentManager: FragmentManager) {
            val dialog = KkcDialog()
            dialog.show(fragmentManager, TAG)

        }
    }

    /**
     * Replaces any earlier callback; only the most recent one is kept.
     */
    fun successListener(e: () -> Unit) {
        listener = e
    }
}
