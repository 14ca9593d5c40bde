/*
 * Bottom-sheet dialog that lists party games in a three-column grid and hands the picked game to a
 * gold-count dialog. The list is fetched through the activity-scoped PartyViewModel. Each response
 * either fills the adapter or shows its error message as a toast. Picking an item opens
 * GameSetGoldCountPartyDialog with that item and closes this sheet.
 */
package com.velvotec.knoknok.party.game.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartySetGameBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.game.GameSetGoldCountPartyDialog
import com.velvotec.knoknok.party.game.adapter.PartyIGameAdapter

class PartySetGameDialog : BaseSheetFragmentKt<SheetDialogPartySetGameBinding>() {

    companion object {
        const val TAG = "PartySetGameDialog"

    }

    /**
     * Taken from the activity, so it is shared with other screens of the same activity.
     */
    lateinit var mViewModel: PartyViewModel

    var partyInteractionAdapter: PartyIGameAdapter? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): SheetDialogPartySetGameBinding {
        return SheetDialogPartySetGameBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Order matters: the view model must be set before initData reads it, and the adapter should
     * exist before results arrive, because a null adapter would drop them silently.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getPartyGameList().observe(this) { resp ->
            if (resp.isSuccess) {
                partyInteractionAdapter?.setList(resp.data)
            } else {
                ToastUtil.showToastShort(resp.resultMsg)
            }
        }
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]

    }


    private fun initView() {
        mBinding.recycleView.layoutManager = GridLayoutManager(requireActivity(), 3)
        partyInteractionAdapter = PartyIGameAdapter()
        mBinding.recycleView.adapter = partyInteractionAdapter
        partyInteractionAdapter?.setOnItemClickListener { adapter, view, position ->
            GameSetGoldCountPartyDialog(partyInteractionAdapter?.getItem(position)!!).show(
                parentFragmentManager, "GameSetGoldCountPartyDialog"
            )
            dismiss()
        }
    }

}
