/*
 * A bottom sheet that shows one scheduled party and lets the viewer act on it according to whether
 * they created it and what status the server reports for it. The companion function packs the
 * party fields into the arguments bundle, and initConfig reads them back and derives isSelf. It
 * then wires the click handlers in initView and, last, fetches the status in initData to choose
 * which buttons are visible. The fields status, isAppointment and isSelf are shared between the
 * status observer and the click handlers. Booking or unbooking flips isAppointment, reports 1 or 0
 * through listener, and adds or removes a calendar event once calendar permissions are granted.
 */
package com.velvotec.knoknok.party.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.ShareStringUtils
import com.velvotec.knoknok.common.utils.CalendarReminderUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogPartyStartAppointmentBinding
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.AudioGameActivity
import com.permissionx.guolindev.PermissionX
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 约局 弹窗
 */
class PartyStartAppointmentDialog : BaseSheetFragmentKt<SheetDialogPartyStartAppointmentBinding>() {

    /**
     * Read from the "party_id" argument, defaulting to 0; used by every server call, share link
     * and started activity.
     */
    var partyId = 0
    private var createUserId = 0
    private var partyType = 0
    /**
     * 1 when the current user has booked this party, otherwise 0; flipped locally after each
     * successful booking request.
     */
    var isAppointment = 0

    /**
     * Kept as the raw string from the arguments and parsed to millis only when needed, both for
     * the ten-minute check and for the calendar event start.
     */
    private var time = ""
    private var className = ""
    private var title = ""
    private var avatar = ""
    private var userName = ""
    /**
     * Stays -1 until the status request succeeds; initData handles 0, 1 and 2, and the start
     * button's click handler reads whatever value was stored last.
     */
    private var status = -1

    private val mViewModel by viewModel<PartyViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = SheetDialogPartyStartAppointmentBinding.inflate(inflater, container, attachToParent)

    /**
     * Gets 1 after a successful booking and 0 after a successful cancel; replaced through
     * setAppointmentListener.
     */
    var listener: (Int) -> Unit = {}

    private var isSelf = false

    /**
     * The arguments must be read before isSelf is computed, and the handlers are attached before
     * the asynchronous status request is issued.
     */
    override fun initConfig() {

        partyId = arguments?.getInt("party_id", 0) ?: 0
        isAppointment = arguments?.getInt("isAppointment", 0) ?: 0
        createUserId = arguments?.getInt("createUserId", 0) ?: 0
        partyType = arguments?.getInt("partyType", 0) ?: 0
        time = arguments?.getString("time") ?: ""
        className = arguments?.getString("className") ?: ""
        title = arguments?.getString("title") ?: ""
        avatar = arguments?.getString("avatar") ?: ""
        userName = arguments?.getString("userName") ?: ""

        // Only the creator gets the edit button and the "start immediately" state; everyone else
        // gets the booking and waiting states.
        isSelf = createUserId == UserManager.instanct.userId

        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        // A successful response with null data stores status 0, but the when below matches no
        // branch for null, so the buttons keep their layout defaults.
        mViewModel.getAppointmentStatus(partyId).observe(this) { resp ->
            if (resp.isSuccess()) {
                status = resp.data ?: 0
                when (resp.data) {
                    0 -> {
                        val start = TimeUtils.string2Millis(time)
                        val end = System.currentTimeMillis()
                        // The threshold is 10 * 60 * 1000 = 600000 ms. A party starting in 15
                        // minutes gives a difference of 900000, which is above it, so it stays in
                        // the booking layout. At 5 minutes away or after the start time, the start
                        // layout is used.
                        if ((start - end) > 10 * 60 * 1000) {
                            if (isSelf) {
                                mBinding.btnStart.visibility = View.GONE
                                mBinding.btnEdit.visibility = View.VISIBLE
                                mBinding.btnShare.visibility = View.VISIBLE
                                mBinding.btnShare.text = getString(R.string.share)
                                mBinding.btnAppointment.visibility = View.GONE
                                mBinding.btnCancel.visibility = View.GONE
                            } else {
                                mBinding.btnStart.visibility = View.GONE
                                mBinding.btnCancel.visibility = View.GONE
                                mBinding.btnShare.visibility = View.VISIBLE
                                mBinding.btnShare.text = getString(R.string.help_share)
                                mBinding.btnAppointment.visibility = View.VISIBLE
                                if (isAppointment == 1) {
                                    mBinding.btnAppointment.text =
                                        getString(R.string.already_made_appointment)
                                } else {
                                    mBinding.btnAppointment.text = getString(R.string.appointment)
                                }
                                mBinding.btnEdit.visibility = View.GONE
                            }
                        } else {
                            // Within ten minutes of the start, or past it: the creator can start,
                            // and others see a start button whose click handler returns early
                            // while status is 0.
                            if (isSelf) {
                                mBinding.btnStart.visibility = View.VISIBLE
                                mBinding.btnStart.text = getString(R.string.start_immediately)
                                mBinding.btnEdit.visibility = View.VISIBLE
                                mBinding.btnShare.visibility = View.VISIBLE
                                mBinding.btnAppointment.visibility = View.GONE
                                mBinding.btnCancel.visibility = View.GONE
                            } else {
                                mBinding.btnStart.visibility = View.VISIBLE
                                mBinding.btnStart.text = getString(R.string.waiting_creator_start)
                                mBinding.btnCancel.visibility = View.VISIBLE
                                mBinding.btnShare.visibility = View.GONE
                                mBinding.btnAppointment.visibility = View.GONE
                                mBinding.btnEdit.visibility = View.GONE
                            }
                        }
                    }

                    // Status 1 shows an "into" button for everyone; only the creator can also
                    // share.
                    1 -> {
                        mBinding.btnStart.text = getString(R.string.into)
                        if (isSelf) {
                            mBinding.btnStart.visibility = View.VISIBLE
                            mBinding.btnEdit.visibility = View.GONE
                            mBinding.btnShare.visibility = View.VISIBLE
                            mBinding.btnAppointment.visibility = View.GONE
                            mBinding.btnCancel.visibility = View.GONE
                        } else {
                            mBinding.btnStart.visibility = View.VISIBLE
                            mBinding.btnEdit.visibility = View.GONE
                            mBinding.btnShare.visibility = View.GONE
                            mBinding.btnAppointment.visibility = View.GONE
                            mBinding.btnCancel.visibility = View.VISIBLE
                        }
                    }

                    // For the creator the start button only displays "expired"; its click handler
                    // returns when status is 2. Non-creators can only close.
                    2 -> {
                        if (isSelf) {
                            mBinding.btnStart.visibility = View.VISIBLE
                            mBinding.btnStart.text = getString(R.string.expired)
                            mBinding.btnEdit.visibility = View.VISIBLE
                            mBinding.btnShare.visibility = View.GONE
                            mBinding.btnAppointment.visibility = View.GONE
                            mBinding.btnCancel.visibility = View.GONE
                        } else {
                            mBinding.btnStart.visibility = View.GONE
                            mBinding.btnEdit.visibility = View.GONE
                            mBinding.btnShare.visibility = View.GONE
                            mBinding.btnAppointment.visibility = View.GONE
                            mBinding.btnCancel.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding.tvClass.text = className
        mBinding.tvTime.text = time
        mBinding.tvTitle.text = title
        ImageLoader.loadAvatar(requireContext(), avatar, mBinding.ivCover)
        mBinding.ivCover.setOnClickListener {
            MineSheetDialog.showMineSheetDialog(createUserId, parentFragmentManager)
        }

        // The creator's link is built from partyId alone, while a guest's link also carries their
        // userName and avatar; in both cases the link goes to the clipboard.
        mBinding.btnShare.setOnClickListener {
            if (isSelf) {
                val url = ShareStringUtils.getPartyAppointmentShareLink(partyId)
                ToastUtil.showToastShort(getString(R.string.invitation_link_copied_shared_friends))
                ClipboardUtils.copyText(url)
            } else {
                val url =
                    ShareStringUtils.getAppointmentPartyShareLink(partyId, userName, avatar)
                ToastUtil.showToastShort(getString(R.string.invitation_link_copied_shared_friends))
                ClipboardUtils.copyText(url)
            }
        }

        // Requests the opposite of the current state, sending 1 when not booked and 0 when booked.
        // Each click adds a new observer on the returned LiveData. Local state changes only when
        // the response succeeds and its data is true.
        mBinding.btnAppointment.setOnClickListener {
            //1）预约
            mViewModel.appointmentParty(partyId, if (isAppointment == 0) 1 else 0)
                .observe(this) { resp ->
                    if (resp.isSuccess() && resp.data == true) {
                        // The branch is chosen from isAppointment as it stands when the response
                        // arrives. Cancelling removes the calendar event, and booking shows the
                        // success dialog and writes the event.
                        if (isAppointment == 1) {
                            isAppointment = 0
                            mBinding.btnAppointment.text = getString(R.string.appointment)
                            listener.invoke(0)
                            cancelCalendar()
                            ToastUtil.showToastShort(getString(R.string.success))
                        } else {
                            isAppointment = 1
                            mBinding.btnAppointment.text =
                                getString(R.string.already_made_appointment)
                            listener.invoke(1)
                            //弹弹窗
                            PartyAppointmentSuccessDialog.showPartyAppointmentSuccessDialog(
                                parentFragmentManager
                            )
                            // 添加提醒
                            writeCalendar()
                        }

                    } else {
                        // This covers both a failed response and a successful one whose data is
                        // not true; the server message is preferred over the generic failure text.
                        ToastUtil.showToastShort(resp.resultMsg ?: getString(R.string.fail))
                    }
                }
        }

        // The edit dialog receives the current title and time, and this sheet closes once the edit
        // callback fires.
        mBinding.btnEdit.setOnClickListener {
            PartyEditAppointmentDialog.showPartyEditAppointmentDialog(
                parentFragmentManager, partyId, title, time
            ) {
                //修改成功回调
                dismiss()
            }
        }

        // Clicks are ignored for a non-creator while the status is still 0, and for anyone while
        // it is 2. Every other case dismisses the sheet and opens the party screen.
        mBinding.btnStart.setOnClickListener {
            if (!isSelf && status == 0) {
                return@setOnClickListener
            }
            if (status == 2) return@setOnClickListener
            dismiss()
            // Only the VIDEO type opens PartyActivity; every other partyType value opens
            // AudioGameActivity. The partyId is passed under the "partyId" extra either way.
            if (partyType != PartyType.VIDEO.value) {
                startActivity(
                    Intent(context, AudioGameActivity::class.java).apply {
                        putExtra("partyId", partyId)
                    }
                )
            } else {
                startActivity(
                    Intent(context, PartyActivity::class.java).apply {
                        putExtra("partyId", partyId)
                    }
                )
            }
        }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Asks for both calendar permissions and passes the party title to deleteCalendarEvent only if
     * both are granted; on denial nothing happens and no message is shown.
     */
    private fun cancelCalendar() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    CalendarReminderUtils.deleteCalendarEvent(requireContext(), title)
                }
            }
    }

    /**
     * Runs only after a successful booking and uses the same all-granted rule as cancelCalendar.
     * The event start comes from parsing time with the explicit "yyyy-MM-dd HH:mm:ss" pattern.
     */
    private fun writeCalendar() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    CalendarReminderUtils.addCalendarEvent(
                        requireContext(),
                        title,
                        getString(R.string.appointmen_party),
                        TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss"),
                        10
                    )
                }
            }
    }

    private fun initViewModel() {}

    /**
     * The listener is stored in a field rather than in the arguments bundle, so it has to be set
     * on the instance before the sheet is shown.
     */
    fun setAppointmentListener(e: (value: Int) -> Unit) {
        this.listener = e
    }

    companion object {
        /**
         * The bundle keys here must match those read in initConfig, including "party_id", which
         * differs from the other id keys in spelling. The sheet is shown under TAG.
         */
        fun showPartyStartAppointmentDialog(
            fragmentManager: FragmentManager, partyId: Int, createUserId: Int,
            title: String, avatar: String, userName: String,
            className: String, time: String, isAppointment: Int, partyType: Int,
            appointment: ((value: Int) -> Unit)
        ) {
            val dialog = PartyStartAppointmentDialog()
            val bundle = Bundle()
            bundle.putInt("party_id", partyId)
            bundle.putInt("createUserId", createUserId)
            bundle.putInt("isAppointment", isAppointment)
            bundle.putInt("partyType", partyType)
            bundle.putString("title", title)
            bundle.putString("avatar", avatar)
            bundle.putString("className", className)
            bundle.putString("userName", userName)
            bundle.putString("time", time)
            dialog.arguments = bundle
            dialog.setAppointmentListener(appointment)
            dialog.show(fragmentManager, TAG)
        }

        const val TAG = "PartyStartAppointmentDialog"
    }


}
