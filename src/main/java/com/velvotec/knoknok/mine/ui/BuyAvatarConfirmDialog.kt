/*
 * Asks the user to confirm buying the avatar modules they picked and still need to pay for. It
 * reads selectFaceModuleMap from the activity-scoped MineViewModel, keeps entries not yet bought
 * that have a nonzero gold price, adds their prices into gold, and shows the total plus a
 * five-column grid of them. Tapping pay compares that total with the wallet gold. If funds are
 * short it opens the recharge sheet; otherwise the sureListener callback runs and the sheet
 * closes.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogBuyAvatarSureBinding
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.CustomAvatarAdapter
import com.velvotec.knoknok.mine.data.FaceModuleData
import com.velvotec.knoknok.mine.repo.MineRepo

import org.koin.android.ext.android.get

/**
 * 购买头像弹窗
 */
class BuyAvatarConfirmDialog : BaseSheetFragmentKt<SheetDialogBuyAvatarSureBinding>() {

    companion object {
        const val TAG = "BuyAvatarConfirmDialog"
    }

    lateinit var mMineViewModel: MineViewModel
    var listener: () -> Unit = {}
    /**
     * Running total of the prices collected in initView; it starts at 0 and is only added to.
     */
    var gold=0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): SheetDialogBuyAvatarSureBinding {
        return SheetDialogBuyAvatarSureBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    override fun initConfig() {
        // Scoped to the activity, so this sheet reads the same selection the host screen filled.
        mMineViewModel=ViewModelProvider(
            requireActivity(),
            MineViewModel.ViewModeFactory(get<MineRepo>())
        ).get(MineViewModel::class.java)


        initView()

    }

    private fun initView() {
        val avatarList=ArrayList<FaceModuleData>()
        for(result in mMineViewModel.selectFaceModuleMap){
            // Keeps only unbought, paid modules: with prices 30 and 20 on two unbought entries and
            // one bought entry, gold ends at 50 and the grid shows two items.
            if(result.value.isBuy==0&&result.value.gold!=0){
                val temp=FaceModuleData(result.value.gold,result.value.isBuy,0,
                    result.value.moduleId,result.value.recommended,result.value.type,result.value.url)
                gold+=result.value.gold
                avatarList.add(temp)
            }
        }
        mBinding.tvDes.text=String.format(getString(R.string.pay_gold_get_avatar),"$gold")
        mBinding.tvPay.text=String.format(getString(R.string.pay_gold),"$gold")
        mBinding.recyclerView.layoutManager=GridLayoutManager(requireContext(),5)
        val avatarAdapter=CustomAvatarAdapter()
        mBinding.recyclerView.adapter=avatarAdapter
        avatarAdapter.setList(avatarList)

        mBinding.tvPay.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // A missing wallet or wallet gold counts as 0, so in that case any total
                // above 0 opens the recharge sheet instead of confirming.
                if(gold>GoldManager.getInstance().mUserWalletData?.gold?:0){
                    // The recharge sheet opens on top with an empty callback, and this sheet stays
                    // open.
                    RechargeSheetDialog.showDialog(parentFragmentManager){}
                }else{


                    // The sheet itself deducts nothing; the purchase is left to the callback.
                    listener.invoke()
                    dismiss()}
            }
        })
    }






    fun sureListener(value:() -> Unit){
        listener=value
    }

}
