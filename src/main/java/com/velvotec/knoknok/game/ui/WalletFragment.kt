/*
 * A wallet screen fragment whose view comes from fragment_wallet and is bound through
 * FragmentBindingDelegate. Its initConfig hook is empty, so it adds no behavior of its own.
 */
package com.velvotec.knoknok.game.ui

import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentWalletBinding

class WalletFragment : BaseFragmentKt(R.layout.fragment_wallet){

    private val mBinding: FragmentWalletBinding by FragmentBindingDelegate(FragmentWalletBinding::class.java)

    companion object{
        const val TAG = "WalletFragment"
    }

    override fun initConfig() {
    }
}
