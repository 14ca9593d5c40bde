/*
 * A bottom sheet that lets the user rename an appointment party, pick a new start time, or cancel
 * the appointment. The party id, title and time travel in the fragment arguments and are read back
 * in initConfig, while the completion callback is kept only in a field set by the factory. Save
 * sends a JSON request through PartyViewModel.createParty, and the result arrives through
 * createPartyLiveData. Both a successful save and a finished cancel raise PartyManager's refresh
 * flag, dismiss the sheet, and then run the callback.
 */
package com.velvotec.knoknok.party.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.net.RetrofitUtil
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyEditAppointmentBinding
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.repo.PartyManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class PartyEditAppointmentDialog :
    BaseSheetFragmentKt<SheetDialogPartyEditAppointmentBinding>() {
    companion object {
        const val TAG = "PartyStartAppointmentSuccessDialog"
        /**
         * Puts the three values into the argument Bundle, sets the callback directly on the new
         * instance, and then shows it, so the callback is in place before any button can be
         * tapped.
         */
        fun showPartyEditAppointmentDialog(
            fragmentManager: FragmentManager,
            partyId: Int,
            title: String,
            time: String,
            appointment: () -> Unit
        ) {
            val dialog = PartyEditAppointmentDialog()
            val args = Bundle().apply {
                putInt("party_id", partyId)
                putString("title",title)
                putString("time",time)
            }
            dialog.arguments = args
            dialog.editAppointmentListener {
                appointment()
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?,
                                attachToRoot: Boolean): SheetDialogPartyEditAppointmentBinding {
        return SheetDialogPartyEditAppointmentBinding.inflate(inflater,container,attachToRoot)
    }

    internal var partyId: Int = 0
    lateinit var pvTime: TimePickerView
    internal val mViewModel: PartyViewModel by viewModel()
    private var title = ""
    private var time = ""
    var listener :(()->Unit) = {}
    fun editAppointmentListener(e:()->Unit){
        listener = e
    }

    override fun initConfig() {
        // getInt already returns 0 for a missing key, so the elvis fallback only applies when
        // there are no arguments at all.
        partyId = arguments?.getInt("party_id") ?: 0
        time = arguments?.getString("time") ?: ""
        title =  arguments?.getString("title") ?: ""
        // The LiveData observer is registered before the buttons are wired up, so a save result
        // cannot arrive unobserved.
        initViewModel()
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        // The fragment is the lifecycle owner. A failed response shows the server's resultMsg and
        // leaves the sheet open, so the user can retry.
        mViewModel.createPartyLiveData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                // Setting the shared flag to true tells anything observing it to reload the
                // appointment list. The sheet is dismissed before the caller's callback runs.
                PartyManager.instance.refreshAppointmentList.value = true
                dismiss()
                listener()
            } else {
                ToastUtil.showError(it.resultMsg)
            }
        }
    }

    private fun initView() {
        mBinding.etNickname.setText(title)
        mBinding.tvTime.text = time

        mBinding.btnSave.setOnClickListener {
            // The map is turned into a JSON body by RetrofitUtil.createJsonRequest. The name is
            // sent exactly as typed, with no check for emptiness.
            val params: MutableMap<String, Any> = HashMap()
            params["partyId"] = partyId
            params["name"] = mBinding.etNickname.text.toString()
            // The local time (the one passed in, or the one picked) goes as the server's GMT string.
            params["appointmentTime"] = com.velvotec.knoknok.common.utils.TimeUtils.string2GmtString(time)
            showLoading()
            mViewModel.createParty(RetrofitUtil.createJsonRequest(params))
        }

        mBinding.btnCancel.setOnClickListener {
            showLoading()
            // Each tap starts a new observation. Whatever value it emits closes the sheet and
            // refreshes the list, without inspecting the outcome.
            mViewModel.quitHostAppointmentParty(partyId).observe(this){
                dismissLoading()
                PartyManager.instance.refreshAppointmentList.value = true
                dismiss()
                listener()
            }
        }

        mBinding.tvTime.setOnClickListener {
            showTime()
        }
    }

    private fun initData() {
    }

    private fun showTime() {
        // The picker's earliest time is 15 minutes from now, and it opens on that time. For
        // example, at 14:50 the first selectable slot is 15:05, and the latest is the same moment
        // twelve months ahead.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MINUTE, 15)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 12)
        // pvTime is rebuilt on every tap, and the finish button reads the field, so it always acts
        // on the picker currently shown.
        pvTime = TimePickerBuilder(requireActivity(), OnTimeSelectListener { date, v ->
            val timeStr = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm")
            mBinding.tvTime.text = timeStr
            // The screen shows local "yyyy-MM-dd HH:mm"; the request converts it to GMT on save.
            time = timeStr
        })
            .setLayoutRes(
                R.layout.pickerview_party_time_custom_time
            ) { v: View? ->
                val tvFinish = v?.findViewById<TextView>(R.id.tv_finish)
                tvFinish?.setOnClickListener {
                    // returnData delivers the wheel's current value to the OnTimeSelectListener
                    // above, and only then is the picker closed.
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .isCenterLabel(false)
            .setContentTextSize(20)
            .setLabel(
                "", getString(R.string.month), getString(R.string.date),
                getString(R.string.invite_hour),
                getString(R.string.minute), ""
            )
            .setDate(startDate)
            .setRangDate(startDate, endDate)
            .setDecorView(mBinding.root)
            .build()
        pvTime.show()
    }
}
