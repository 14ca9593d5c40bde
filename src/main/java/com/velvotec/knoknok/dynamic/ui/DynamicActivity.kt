/*
 * Shows a paged feed of posts for one of three audiences chosen by the searchUserId extra: 0 for
 * friends, the signed-in user's id for their own posts, or any other id for that user's posts.
 * initConfig reads the extra, registers observers, builds the views and then requests page 1. Each
 * page result from DynamicViewModel arrives through dynamicListLiveData and is turned into typed
 * adapter rows. The adapter's load-more callback and the pull-to-refresh callback both drive the
 * shared index field, which is the page number passed to every request. Avatar taps from rows come
 * back through showUserLiveData.
 */
package com.velvotec.knoknok.dynamic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ActivityDynamicBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicAdapter
import com.velvotec.knoknok.dynamic.adapter.DynamicProviderMultiEntity
import com.velvotec.knoknok.dynamic.data.PublishType
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.ui.MineSheetDialog
import com.orhanobut.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicActivity : BaseActivityKt() {

    companion object {
        const val SearchUserId = "searchUserId"

        /**
         * 查看个人动态 searchUserId 传递 该用户id ，
         * 查看好友列表id传递 0
         */
        fun toDynamicActivity(context: Context, searchUserId:Int) {
            // The id travels as an Int extra under SearchUserId, and initConfig reads it back with
            // a default of 0, so a missing extra opens the friends feed.
            val intent = Intent(context, DynamicActivity::class.java)
            intent.putExtra(SearchUserId,searchUserId)
            context.startActivity(intent)
        }
    }

    // 首次访问时加载布局并设置为内容视图
    private val mBinding: ActivityDynamicBinding by lazy {
        // Inflation and setContentView run on the first read of mBinding, which is in initView;
        // the observers registered earlier only touch it when they emit.
        ActivityDynamicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val mViewModel: DynamicViewModel by viewModel()

    override fun initConfig(savedInstanceState: Bundle?) {
        // Must be read before initViewModel and initView, since the title, the visible buttons and
        // the empty-state choice all branch on it.
        mSearchUserId = intent.getIntExtra(SearchUserId,0)
        initViewModel()
        initView()
        showLoading()
        initData()
    }

    private fun initData() {
        // Requests the page currently in index; on a refresh that is 1.
        mViewModel.getDynamicList(index, mSearchUserId)
        mViewModel.dynamicUnRead().observe(this) { resp ->
            if (resp.isSuccess) {
                // A zero count hides the unread bar for every audience; otherwise it shows only
                // for the friends feed (0) or the user's own feed.
                if (resp.data?.count == 0) {
                    mBinding.llUnread.visibility = View.GONE
                } else {
                    if (mSearchUserId == 0) {
                        mBinding.llUnread.visibility = View.VISIBLE
                    } else if (mSearchUserId == UserManager.instanct.userId) {
                        mBinding.llUnread.visibility = View.VISIBLE
                    } else {
                        mBinding.llUnread.visibility = View.GONE
                    }
                    mBinding.tvUnRead.text = String.format(getString(R.string.dynamic_unread_text),resp.data?.count.toString())
                    ImageLoader.loadAvatar(this,resp.data?.avatar, mBinding.ivAvatar)
                }
            }
        }
    }

    private var mSearchUserId: Int = 0
    private var index: Int = 1
    private val showUserLiveData = MutableLiveData<Int>()

    private fun initViewModel() {
        // Handles both first pages and appended pages; index tells them apart, because it is
        // changed before each request is made.
        mViewModel.dynamicListLiveData.observe(this) {
            mBinding.refresh.isRefreshing = false
            dismissLoading()
            if (it.isSuccess) {
                // An empty or null page only changes the screen when it is page 1; an empty later
                // page just falls through to the hasNext handling below.
                if ((it.data?.size == 0) || it.data == null) {
                    // 空数据
                    if (index == 1) {
                        dynamicAdapter.setList(null)
                        // The "other user" empty state is used only when the id is non-zero and
                        // not the signed-in user; the friends feed and the user's own feed share
                        // the publish prompt.
                        if ((mSearchUserId != 0) && (mSearchUserId != UserManager.instanct.userId)) {
                            //查看他人动态：
                            setEmptyOtherData()
                        } else {
                            setEmptyMyData()
                        }
                    }
                } else {
                    if (index == 1) {
                        // Page 1 replaces the whole list, so a pull-to-refresh does not stack the
                        // new items on top of the old ones; later pages are appended.
                        dynamicAdapter.setList(null)
                        mBinding.llNoPublish.visibility = View.GONE
                        mBinding.refresh.visibility = View.VISIBLE
                    }
                    //填充数据
                    it.data?.forEach { sportCaseEntity ->
                        if (sportCaseEntity.isMoment == 0 && (sportCaseEntity.pics.isNullOrEmpty())) {
                            //纯文字
                            val multipleEntity1 = DynamicProviderMultiEntity()
                            multipleEntity1.itemType = PublishType.Text.value
                            multipleEntity1.data = sportCaseEntity
                            dynamicAdapter.addData(multipleEntity1)
                        }
                        if (sportCaseEntity.isMoment == 1 && !sportCaseEntity.pics.isNullOrEmpty()) {
                            //现在动态图
                            val multipleEntity2 = DynamicProviderMultiEntity()
                            multipleEntity2.itemType = PublishType.NowImage.value
                            multipleEntity2.data = sportCaseEntity
                            dynamicAdapter.addData(multipleEntity2)
                        }

                        if (sportCaseEntity.isMoment == 0 && !sportCaseEntity.pics.isNullOrEmpty()) {
                            //添加文字图片共存动态图
                            val multipleEntity3 = DynamicProviderMultiEntity()
                            multipleEntity3.itemType = PublishType.Image.value
                            multipleEntity3.data = sportCaseEntity
                            dynamicAdapter.addData(multipleEntity3)
                        }
                    }
                }
                // hasNext decides whether the adapter may ask for another page or marks the list
                // as finished.
                if (it.hasNext) {
                    dynamicAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    dynamicAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // A failed later page undoes the increment made by the load-more listener. For
                // example, index goes from 1 to 2 on the request, a failure brings it back to 1,
                // and the next load-more asks for page 2 again.
                if (index > 1) {
                    index--
                    dynamicAdapter.loadMoreModule.loadMoreFail()
                } else if (it.code == -1) {
                    //网络异常
                    setEmptyNetworkData()
                }
            }
        }

        // DynamicAdapter receives this LiveData and posts user ids into it; they open the same
        // user dialog as an avatar tap.
        showUserLiveData.observe(this){
            showUserDialog(it)
        }
    }

    /**
     * Created in initView, so it is only safe to use after initView has run; the list observer
     * only fires after that.
     */
    private lateinit var dynamicAdapter: DynamicAdapter

    private fun initView() {
        // Only the friends feed and the user's own feed offer publishing and the notification
        // icon.
        if (mSearchUserId == 0) {
            //查看朋友的动态
            mBinding.tvTitle.text = getString(R.string.friend_now)
            mBinding.rlPublish.visibility = View.VISIBLE
            mBinding.ivNotify.visibility = View.VISIBLE
        } else if (mSearchUserId == UserManager.instanct.userId) {
            //查看自己的动态
            mBinding.tvTitle.text = getString(R.string.my_now)
            mBinding.rlPublish.visibility = View.VISIBLE
            mBinding.ivNotify.visibility = View.VISIBLE
        } else {
            //查看他人动态
            mBinding.tvTitle.text = getString(R.string.other_now)
            mBinding.rlPublish.visibility = View.GONE
            mBinding.ivNotify.visibility = View.GONE
        }

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.refresh.setOnRefreshListener {
            // Resetting to page 1 makes the list observer clear the adapter before it adds the
            // fresh results.
            index = 1
            initData()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dynamicAdapter = DynamicAdapter(showUserLiveData)
        mBinding.recyclerView.adapter = dynamicAdapter
        // The adapter's load-more module starts fetching the next page while a few items are still
        // left to scroll.
        dynamicAdapter.loadMoreModule.preLoadNumber = 3
        dynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is increased before the request, and the failure branch of the list
            // observer rolls it back.
            index++
            mViewModel.getDynamicList(index, mSearchUserId)
        }

        dynamicAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ivAvatar -> {
                        //显示用户信息
                        val dynamicEntity = dynamicAdapter.getItem(position).data
                        // A null user or a userId of 0 is ignored by showUserDialog.
                        showUserDialog(dynamicEntity?.baseUserVO?.userId)
                    }
                    R.id.ivMore -> {
                        //显示更多
                        val dynamicPosition = dynamicAdapter.getItem(position).data
                        DynamicItemMoreDialog(dynamicPosition).apply {
                            deleteListener{
                                // Removes the row at the position captured when the menu was
                                // opened.
                                dynamicAdapter.removeAt(position)
                            }
                        }.show(supportFragmentManager, "DynamicItemMoreDialog")
                    }
                    R.id.ivComment, R.id.tvCheckComment -> {
                        //显示评论弹窗
                        val dynamicPosition =
                            (dynamicAdapter.data[position] as DynamicProviderMultiEntity).data
                        DynamicCommentDialog(dynamicPosition).show(
                            supportFragmentManager,
                            "DynamicCommentDialog"
                        )
                    }
                }
            }
        })

        mBinding.ivNotify.setOnClickListener {
            // 通知弹窗
            DynamicNotifyDialog(0).show(supportFragmentManager,"DynamicNotifyDialog")
        }
        mBinding.llUnread.setOnClickListener {
            // 通知弹窗
            DynamicNotifyDialog(1).apply {
                // The unread bar is hidden only when the dialog reports a clear, not merely when
                // it is opened.
                clearListener{
                    this@DynamicActivity.mBinding.llUnread.visibility = View.GONE
                }
            }.show(supportFragmentManager,"DynamicNotifyDialog")
        }
        mBinding.rlPublish.setOnClickListener {
            //发布现在块
            startActivity(Intent(this@DynamicActivity, PublishActivity::class.java))
        }
        mBinding.tvBtn.setOnClickListener {
            Logger.e("2222222")
            // The button's text, set by the three empty-state methods, decides its action;
            // remind_now has no action.
            when(mBinding.tvBtn.text.toString()) {
                getString(R.string.retry) -> {
                    showLoading()
                    initData()
                    Logger.e("11111")
                }
                getString(R.string.publish_now) -> PublishActivity.toPublishActivity(this)
                getString(R.string.remind_now) -> {}
            }
        }

    }

    //网络异常
    private fun setEmptyNetworkData() {
        // Each empty state swaps the refresh list for the llNoPublish panel; the next non-empty
        // page 1 reverses this in the list observer.
        mBinding.llNoPublish.visibility = View.VISIBLE
        mBinding.refresh.visibility = View.GONE
        mBinding.ivEmpty.setImageResource(R.mipmap.no_data_net)
        mBinding.tvEmpty.text = getString(R.string.network_unavailable)
        mBinding.tvEmptyTip.text = getString(R.string.network_unavailable_tip)
        mBinding.tvBtn.text = getString(R.string.retry)
    }

    //查看他人动态 暂无数据
    private fun setEmptyOtherData() {
        mBinding.llNoPublish.visibility = View.VISIBLE
        mBinding.refresh.visibility = View.GONE
        mBinding.ivEmpty.setImageResource(R.mipmap.dynamic_no_publish)
        mBinding.tvEmpty.text = getString(R.string.other_no_publish_dynamic)
        mBinding.tvEmptyTip.text = getString(R.string.other_no_publish_dynamic_tip)
        mBinding.tvBtn.text = getString(R.string.remind_now)
    }

    //自己 暂无数据
    private fun setEmptyMyData() {
        mBinding.llNoPublish.visibility = View.VISIBLE
        mBinding.refresh.visibility = View.GONE
        mBinding.ivEmpty.setImageResource(R.mipmap.dynamic_no_publish)
        mBinding.tvEmpty.text = getString(R.string.no_publish_dynamic)
        mBinding.tvEmptyTip.text = getString(R.string.no_publish_dynamic_tip)
        mBinding.tvBtn.text = getString(R.string.publish_now)
    }

    fun showUserDialog(it: Int?) {
        // A null or 0 id opens nothing, which also covers rows whose user data is missing.
        if (it!=null && it != 0){
           val bundle = Bundle()
            // The dialog reads the id from its arguments under the "userId" key.
            bundle.putInt("userId",it)
            MineSheetDialog().apply {
                arguments = bundle
                show(supportFragmentManager,"MINE_SHEET_DIALOG")
            }
        }
    }
}
