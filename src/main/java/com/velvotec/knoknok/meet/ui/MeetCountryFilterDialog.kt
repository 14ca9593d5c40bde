/*
 * A bottom-sheet country picker that reads the current country code from its arguments and loads
 * the country list from PartyViewModel. It puts a global entry first and marks the entry whose
 * enShort matches that code. Items show in a two-column grid. Tapping one makes it the only
 * selected item, passes it to the listener and dismisses the sheet. Callers set the callback
 * through selectCountry before the sheet is shown; the default listener does nothing.
 */
package com.velvotec.knoknok.meet.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.SheetDialogMeetCountryBinding
import com.velvotec.knoknok.meet.adapter.MeetCountryAdapter
import com.velvotec.knoknok.meet.data.CountryData
import com.velvotec.knoknok.party.PartyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetCountryFilterDialog : BaseSheetFragmentKt<SheetDialogMeetCountryBinding>() {

    companion object {
        const val TAG = "MeetCountryFilterDialog"
        const val COUNTRY = "country"
    }

    private lateinit var meetCountryAdapter: MeetCountryAdapter
    private val mViewModel: PartyViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SheetDialogMeetCountryBinding {
        return SheetDialogMeetCountryBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Holds the code passed under COUNTRY; it is empty when the arguments or that key are missing.
     */
    private var enShort: String = ""

    var listener: (CountryData) -> Unit = {}


    override fun initConfig() {
        enShort = arguments?.getString(COUNTRY)?:""
        initView()
        initData()
    }

    private fun initData() {
        mViewModel.getCountryList().observe(this){
            if (it.isSuccess){
                // Failed, null or empty results leave the grid unchanged.
                if (it.data!=null && it.data!!.isNotEmpty()){
                    // Prepend the "global" entry before marking the current selection
                    (it.data as MutableList<CountryData>).add(0,CountryData(0,getString(R.string.global),"","",true,R.mipmap.global))
                    // The global entry is built with its flag true, but this loop overwrites every
                    // flag, so that entry stays selected only when its enShort equals the passed
                    // code.
                    it.data?.forEach {
                        it.isSelect = TextUtils.equals(it.enShort,enShort)
                    }
                    meetCountryAdapter.setList(it.data)
                }
            }
        }
    }

    private fun initView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        meetCountryAdapter = MeetCountryAdapter()
        recyclerView.adapter = meetCountryAdapter

        // map is used only for its side effect of clearing every flag, so the tapped index i ends
        // up as the single selected item.
        meetCountryAdapter.setOnItemClickListener { _, _, i ->
            meetCountryAdapter.data.map {
                it.isSelect = false
            }
            meetCountryAdapter.data[i].isSelect = true
            meetCountryAdapter.notifyDataSetChanged()
            listener(meetCountryAdapter.data[i])
            dismiss()

        }
    }

    fun selectCountry(e: ((CountryData) -> Unit)) {
        listener = e
    }
}
