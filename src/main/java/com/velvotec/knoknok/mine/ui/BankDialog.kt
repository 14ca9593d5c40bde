/*
 * Shows a bottom sheet listing a fixed set of banks and reports the one the user taps. initConfig
 * runs initView, which builds the RecyclerView and its BankAdapter, before initData, which fills
 * the list and hands it to that adapter. A tap looks up the BankData at the tapped position,
 * passes it to the callback set through selectSuccess, then closes the sheet. The entries are
 * hard-coded in initData and are not loaded from anywhere else.
 */
package com.velvotec.knoknok.mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.databinding.SheetDialogBankBinding
import com.velvotec.knoknok.mine.adapter.BankAdapter
import com.velvotec.knoknok.mine.data.BankData

/**
 * 选择银行卡列表
 */
class BankDialog : BaseSheetFragmentKt<SheetDialogBankBinding>() {

    companion object {
        const val TAG = "BankDialog"
    }

    /**
     * Assigned in initView and read in initData and the click handler; because it is lateinit,
     * reading it before initView runs throws.
     */
    private lateinit var bankAdapter: BankAdapter
    /**
     * Public backing list for the adapter; initData clears and refills it, so after each run it
     * holds only the hard-coded entries.
     */
    val list=ArrayList<BankData>()
    /**
     * Defaults to a no-op, so a tap before selectSuccess is called only dismisses the sheet.
     */
    var listener: (bank:BankData) -> Unit = {}

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): SheetDialogBankBinding {
        return SheetDialogBankBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    /**
     * initView must come first, since initData hands its list to the adapter that initView
     * creates.
     */
    override fun initConfig() {
        initView()
        initData()


    }

    private fun initView() {
        // Gives a vertical list; requireActivity throws if the sheet is not attached.
        mBinding.recycleView.layoutManager=LinearLayoutManager(requireActivity())
        bankAdapter= BankAdapter()
        mBinding.recycleView.adapter=bankAdapter
        // The adapter passes the tapped position, and getItem maps it back to the BankData at that
        // index of the list set in initData; for example, position 0 gives the first entry added.
        bankAdapter.setOnItemClickListener { _, _, position ->
            val bank=bankAdapter.getItem(position)
            listener.invoke(bank)
            // Closes only after the callback runs, so the receiver gets the bank while the sheet
            // is still showing.
            dismiss()
        }


    }

    private fun initData() {
        // Clearing first keeps entries from doubling if initData runs again on the same instance.
        list.clear()
        // Each entry pairs a display name with a short uppercase code, and the order added here is
        // the order shown.
        list.add(BankData("D` Asian Hills Bank","AHB"))
        list.add(BankData("AllBank","ALB"))
        list.add(BankData("Asia United Bank","AUB"))
        list.add(BankData("Banco Dipolog","BDI"))
        list.add(BankData("BANCO DE ORO","BDO"))
        list.add(BankData("Bangko Mabuhay","BMB"))
        list.add(BankData("Bank of Commerce","BOC"))
        list.add(BankData("Bank of the Philippine Islands","BPI"))
        list.add(BankData("Binangonan Rural Bank (BRBDigital)","BRB"))
        list.add(BankData("China Bank Corporation","CBC"))
        list.add(BankData("China Bank Savings","CBS"))
        list.add(BankData("Cebuana Lhuillier Rural Bank, Inc.","CLB"))
        list.add(BankData("Camalig Bank","CMG"))
        list.add(BankData("CARD Bank","CRD"))
        list.add(BankData("CTBC Bank (Philippines) Corp.","CTBC"))
        list.add(BankData("City Savings Bank","CTS"))
        list.add(BankData("Dungganon Bank","DBI"))
        list.add(BankData("Development Bank of the Philippines","DBP"))
        list.add(BankData("Dumaguete City Rural Bank","DCB"))
        list.add(BankData("DCPAY Philippines","DCP"))
        list.add(BankData("Enterprise Bank","EBI"))
        list.add(BankData("Equicom Savings Bank","EQB"))
        list.add(BankData("Entrepreneur Rural Bank","ERB"))
        list.add(BankData("East West Bank","EWB"))
        list.add(BankData("East West Rural Bank(Green Bank)","EWR"))
        list.add(BankData("HSBC Savings Bank","HBP"))
        list.add(BankData("HSBC","HSB"))
        list.add(BankData("ISLA Bank, Inc.","IBI"))
        list.add(BankData("ING Bank N.V.","ING"))
        list.add(BankData("Korea Exchange Bank","KEB"))
        list.add(BankData("Land Bank of the Philippines","LBP"))
        list.add(BankData("Luzon Development Bank","LDB"))
        list.add(BankData("Metrobank","MET"))
        list.add(BankData("Maybank Philippines, Inc.","MPI"))
        list.add(BankData("Malayan Savings Bank","MSB"))
        list.add(BankData("Nationlink","NLK"))
        list.add(BankData("Overseas Filipino Bank","OFB"))
        list.add(BankData("BDO Network Bank","ONB"))
        list.add(BankData("OMNIPAY, INC.","OPI"))
        list.add(BankData("Partner Rural Bank (Cotabato), Inc.","PAR"))
        list.add(BankData("Philippine Business Bank","PBB"))
        list.add(BankData("Philippine Bank of Communications (PBCOM)","PBC"))
        list.add(BankData("Plan Bank","PBK"))
        list.add(BankData("Philippine National Bank (0008)","PNB"))
        list.add(BankData("PNB Savings Bank","PNS"))
        list.add(BankData("Producers Bank","PRB"))
        list.add(BankData("PR Savings Bank","PRS"))
        list.add(BankData("Philippine Savings Bank (PSBank)","PSB"))
        list.add(BankData("Philtrust Bank","PTC"))
        list.add(BankData("Philippine Veterans Bank","PVB"))
        list.add(BankData("Queen City Development Bank, Inc.","QCB"))
        list.add(BankData("Quezon Capital Rural Bank (QCRB)","QRB"))
        list.add(BankData("Rural Bank of Guinobatan, Inc.","RBG"))
        list.add(BankData("RCBC","RCBC"))
        list.add(BankData("Robinsons Bank","ROB"))
        list.add(BankData("Sterling Bank","SBA"))
        list.add(BankData("Standard Chartered Bank","SCB"))
        list.add(BankData("Security Bank","SEC"))
        list.add(BankData("Sun Savings Bank","SSB"))
        list.add(BankData("Tiaong Rural Bank","TRB"))
        list.add(BankData("Yuanta Savings Bank (Tong Yang Bank)","TYB"))
        list.add(BankData("Union Bank of the Philippines","UBP"))
        list.add(BankData("United Coconut Planters Bank (UCPB)","UCP"))
        list.add(BankData("UCPB Savings Bank","USB"))
        list.add(BankData("Wealth Development Bank","WDB"))

        // Hands the filled list to the adapter, and this is the only place the adapter receives
        // data.
        bankAdapter.setList(list)

    }


    /**
     * Replaces any earlier callback rather than adding to it, so call it before the user can tap a
     * row.
     */
    fun selectSuccess(value:(bank:BankData) -> Unit){
    listener=value
    }

}
