/*
 * Shows one event's details for the id passed in the intent, lists its organizer and guests in a
 * five-column grid, and lets the user book the event, open its details page, copy its link or
 * contact the organizers. initConfig reads the id, then initView wires the click handlers and
 * creates the adapter, and initData observes the event info and the booked-user summary from
 * PartyViewModel. The loaded event is kept in activeData, which the booking, details and share
 * handlers read, so those taps do nothing until it has arrived.
 */
package com.velvotec.knoknok.main.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.CalendarReminderUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityActiveBinding
import com.velvotec.knoknok.main.adapter.ActivePeopleAdapter
import com.velvotec.knoknok.main.data.ActiveInfoData
import com.velvotec.knoknok.main.data.ActivePeopleData
import com.velvotec.knoknok.main.data.ActivePeopleType
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.velvotec.knoknok.party.PartyViewModel
import com.permissionx.guolindev.PermissionX
import me.jessyan.autosize.internal.CustomAdapt
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActiveActivity : BaseActivityKt(), CustomAdapt {

    private lateinit var adapter: ActivePeopleAdapter
    internal val mViewModel: PartyViewModel by viewModel()
    private var activityId = 0L

    /**
     * The first access to mBinding inflates the layout and also installs it as the content view.
     */
    internal val mBinding: ActivityActiveBinding by lazy {
        ActivityActiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    var activeData: ActiveInfoData? = null

    override fun initConfig(savedInstanceState: Bundle?) {
        // A missing extra yields id 0, which is still sent to every view model call.
        activityId = intent.getLongExtra(ACTIVITY_ID, 0)
        // initView must run before initData, because the info observer calls adapter.addData and
        // adapter is a lateinit set in initView.
        initView()
        initData()
    }

    /**
     * Together with isBaseOnWidth returning true, layouts are scaled as if the screen were 375 dp
     * wide.
     */
    override fun getSizeInDp(): Float = 375f

    override fun isBaseOnWidth(): Boolean = true

    private fun initData() {
        mViewModel.getActiveInfo(activityId).observe(this) {
            activeData = it.data

            it.data?.let { item ->
                mBinding.tvTime.text =
                    TimeUtils.millis2String(item.activityStartTime, "yyyy.MM.dd HH:mm")
                mBinding.tvTitle.text = item.title
                mBinding.tvDesc.text = item.description
                ImageLoader.loadPic(this, item.cover, mBinding.ivCover)

                // The organizer is added first, so it sits at grid position 0, followed by each
                // participator in list order; entries are appended to whatever the adapter already
                // holds.
                adapter.addData(
                    ActivePeopleData(
                        ActivePeopleType.Organizer.value,
                        item.sponsor
                    )
                )

                item.participatorList?.forEach {
                    adapter.addData(
                        ActivePeopleData(
                            ActivePeopleType.Guest.value,
                            it
                        )
                    )
                }

                // A value of 1 shows the already-booked label; any other value, including 0, shows
                // the booking label.
                if (item.isJoin == 1) {
                    mBinding.tvAppointment.text = getString(R.string.book_an_event_already)
                } else {
                    mBinding.tvAppointment.text = getString(R.string.book_an_event)
                }
            }
        }

        getActiveUser()
    }

    private fun getActiveUser() {
        // This is called again after a successful booking, so the count and avatars are refreshed.
        mViewModel.getActiveUser(activityId, 3, 1, 3).observe(this) {
            if (it.isSuccess) {
                // The total count fills the placeholder in the string resource, while the avatars
                // below come only from the users returned in data.
                mBinding.tvPeople.text = String.format(
                    getString(R.string.people_count_book_an_event),
                    it.totalResults.toString()
                )
                it.data?.let { data ->
                    val list = ArrayList<String>()
                    data.forEach { s ->
                        list.add(s.avatar)
                    }
                    // The avatar URLs are handed to flow together, in the order the server
                    // returned them.
                    mBinding.flow.setUrls(list)
                }
            }
        }
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.tvAppointment.setOnClickListener {
            activeData?.let {
                // Only an event not marked as booked sends a join request; the loading indicator
                // stays up until the response arrives.
                if (it.isJoin != 1) {
                    showLoading()
                    mViewModel.joinActive(activityId).observe(this) { res ->
                        dismissLoading()
                        // Success needs both an ok result and data equal to true; any other
                        // response shows the server's message instead.
                        if (res.isSuccess && res.data == true) {
                            mBinding.tvAppointment.text =
                                getString(R.string.book_an_event_already)
                            ToastUtil.showToastShort(getString(R.string.success))
                            getActiveUser()

                            // Calendar permissions are requested after booking; the event is added
                            // to the calendar only if both are granted, while the success dialog
                            // is shown either way.
                            PermissionX.init(this)
                                .permissions(
                                    android.Manifest.permission.READ_CALENDAR,
                                    android.Manifest.permission.WRITE_CALENDAR
                                ).request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        //授权 添加到日历
                                        activeData?.let { data ->
                                            CalendarReminderUtils.addCalendarEvent(
                                                this,
                                                data.title,
                                                data.description,
                                                data.activityStartTime,
                                                5
                                            )
                                        }
                                    }

                                    //报名成功
                                    AppointmentSuccessDialog().show(
                                        supportFragmentManager, "AppointmentSuccessDialog"
                                    )
                                }
                        } else {
                            ToastUtil.showToastShort(res.resultMsg)
                        }
                    }
                }
            }
        }

        mBinding.tvHold.setOnClickListener {
            //弹出去沟通的框
            ContactUsActiveDialog().show(
                supportFragmentManager, "ContactUsActiveDialog"
            )
        }

        // Nothing happens until the info has loaded with a non-null url, which is then passed to
        // HtmlActivity under the "url" extra together with a "title" extra.
        mBinding.tvDetails.setOnClickListener {
            activeData?.let {
                it.url?.let { url ->
                    val html = Intent(this, HtmlActivity::class.java)
                    html.putExtra("title", getString(R.string.active_details))
                    html.putExtra("url", url)
                    startActivity(html)
                }
            }
        }

        // The same url is copied to the clipboard, under the same loaded, non-null condition.
        mBinding.tvShare.setOnClickListener {
            activeData?.let {
                it.url?.let { url ->
                    ClipboardUtils.copyText(url)
                    ToastUtil.showToastShort(getString(R.string.active_copy_url))
                }
            }
        }

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        adapter = ActivePeopleAdapter()
        mBinding.recyclerView.adapter = adapter

        // Tapping a cell opens the profile sheet for that entry's user id, read from the field
        // adapter's data by position; the lambda's adapter parameter shadows the field, hence the
        // qualified this.
        adapter.setOnItemClickListener { adapter, view, position ->
            MineSheetDialog().apply {
                val userId =
                    (this@ActiveActivity.adapter.data[position] as ActivePeopleData).sponsor.userId
                arguments = Bundle().apply {
                    putInt("userId", userId)
                }
            }.show(supportFragmentManager, "MINE_SHEET_DIALOG")
        }
    }

    companion object {
        /**
         * Callers must put the event id as a Long, because initConfig reads it with getLongExtra,
         * which falls back to 0.
         */
        const val ACTIVITY_ID = "activityId"
    }
}
