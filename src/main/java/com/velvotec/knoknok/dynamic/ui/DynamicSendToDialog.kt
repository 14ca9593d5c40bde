/*
 * Lets the user write a post with text, up to nine images or one video, a visibility setting,
 * friends to remind and up to six chat friends to send it to, then publishes it. Setup registers
 * the observers first, then builds the image grid and friend list, then fills them and requests
 * the first page of friends. The confirm row either publishes text at once, or compresses the
 * images, uploads every file and publishes with the returned URLs, moving a progress dialog along
 * the way. When publishing succeeds, the new post id may first be sent as a custom chat message to
 * each selected friend; then the success listener fires and the sheet closes.
 */
package com.velvotec.knoknok.dynamic.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.data.CustomMessageDynamicData
import com.velvotec.knoknok.chat.data.FriendData
import com.velvotec.knoknok.chat.data.MessageDynamicType
import com.velvotec.knoknok.common.GlideEngine
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.SheetDialogDynamicSendToBinding
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.adapter.DynamicImageAdapter
import com.velvotec.knoknok.dynamic.adapter.PublishRemindFriendAdapter
import com.velvotec.knoknok.dynamic.data.PublishRemindFriendData
import com.velvotec.knoknok.dynamic.data.PublishRequestData
import com.velvotec.knoknok.manger.CustomElemClientData
import com.velvotec.knoknok.manger.CustomElemType
import com.velvotec.knoknok.manger.IMManager
import com.velvotec.knoknok.manger.S3Manager
import com.velvotec.knoknok.manger.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * The constructor values seed the editor. pic is shown in the image grid. isMedia marks the grid
 * as holding a single video, so no "+" tile is added and the upload is typed 1. isAllow goes
 * unchanged into every publish request.
 */
class DynamicSendToDialog(
    //   是否是视频
    var isMedia: Boolean = false,
    var pic: MutableList<String> = mutableListOf(),
    //  查看权限类型
    var isAllow: Int = 1
) : BaseSheetFragmentKt<SheetDialogDynamicSendToBinding>() {
    companion object {

        const val TAG = "DynamicSendToDialog"

        /**
         * Upper limit of real items in the grid; the "+" placeholder is counted on top of it.
         */
        const val MEDIA_TOTAL_COUNT = 9
    }

    private val mViewModel: ChatViewModel by viewModel()
    private lateinit var imageAdapter: DynamicImageAdapter
    private lateinit var friendAdapter: PublishRemindFriendAdapter
    private val mDynamicViewModel: DynamicViewModel by viewModel()

    /**
     * Page number for the friend list. It starts at 1, so the first response replaces the list,
     * and each load-more raises it before sending the request.
     */
    private var index = 1
    /**
     * Created in initView. The compression, upload and publish callbacks all update or dismiss it,
     * so none of them may run before initView.
     */
    lateinit var publishStateDialog: PublishStateDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Order matters here. initView creates the adapters that initData writes into and that the
     * friend observer fills, so it must come before initData. The observers are already in place
     * when initData sends the first friend request.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    /**
     * A null entry in the image adapter is the "+" add tile. It is appended only for image posts,
     * so a video post shows just its single item.
     */
    private fun initData() {
        imageAdapter.apply {
            setList(pic)
            if (!isMedia) {
                addData(null)
            }
        }
        // Asks for page index (1 at this point) of the current user's friends; the results arrive
        // through friendLiveData.
        mViewModel.getFriend(UserManager.getInstanct().userId.toString(), 3, index)
    }

    /**
     * Chat friends the post will be sent to, keyed by user id; the friend list click handler keeps
     * it at six or fewer.
     */
    private val mSelectMap = mutableMapOf<Int, FriendData>()
    /**
     * Friends to remind, keyed by user id. The remind dialog fills it, and getSelectList turns it
     * into the id list sent with the request.
     */
    private val mRemindSelectMap = mutableMapOf<Int, FriendData>()
    private fun initViewModel() {
        // Each friend in a response is wrapped as an unselected item; page 1 replaces the list and
        // later pages append to it. The load-more state is updated even when data is null, so an
        // empty successful page still completes or ends loading.
        mViewModel.friendLiveData.observe(this) {
            if (it.isSuccess()) {
                it.data?.let {
                    val map = mutableListOf<PublishRemindFriendData>()
                    for (friendData in it) {
                        map.add(PublishRemindFriendData(false, friendData))
                    }
                    friendAdapter.apply {
                        if (index == 1) {
                            setList(map)
                        } else {
                            addData(map)
                        }
                    }
                }
                if (it.hasNext) {
                    friendAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // Passing true hides the end-of-list footer instead of showing it.
                    friendAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
        //发布成功
        mDynamicViewModel.publishSuccessLiveData.observe(this) {
            // Runs once either publish path succeeds, with the new post id. If chat friends are
            // selected, sendMessage fires the listener and dismisses only after the post details
            // load; otherwise both happen right away. The activity is started in both cases.
            dismissLoading()
            // Upload progress is shown at most at 95, so 100 only ever marks a finished publish.
            publishStateDialog.setProgress(100)
            if (mSelectMap.isNotEmpty()) {
                //发送动态消息给选中的IM好友
                sendMessage(it)
            } else {
                listener(it)
                dismiss()
            }
            DynamicActivity.toDynamicActivity(requireContext(), 0)
        }
    }

    /**
     * Returns null rather than an empty list when nobody is to be reminded; otherwise it returns
     * the user ids in the map's iteration order. The result goes straight into PublishRequestData.
     */
    fun getSelectList(): MutableList<Int>? {
        if (mRemindSelectMap.isEmpty()) {
            return null
        } else {
            val map = mutableListOf<Int>()
            for (entry in mRemindSelectMap) {
                map.add(entry.value.userId)
            }
            return map
        }
    }

    private fun initView() {
        val context: Context = requireActivity()
        publishStateDialog = PublishStateDialog(context)
        mBinding.imageRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        imageAdapter = DynamicImageAdapter()
        mBinding.imageRecyclerView.adapter = imageAdapter
        // The tile's value decides the action: a null or empty path is the "+" tile and opens the
        // picker, and any other path opens a delete confirmation.
        imageAdapter.setOnItemClickListener { _, view, position ->
            val item = imageAdapter.getItem(position)
            if (item.isNullOrEmpty()) {
                //说明是增加按钮
                PictureSelector.create(requireActivity())
                    .openGallery(
                        //选择 .SelectMimeType.ofAll()：全部.ofImage()：图片.ofVideo()：视频.ofAudio()：音频
                        if (imageAdapter.itemCount >= 2) {
                            //已有图片时就不能选择视频了
                            SelectMimeType.ofImage()
                        } else {
                            SelectMimeType.ofAll()
                        }
                    )
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(MEDIA_TOTAL_COUNT - imageAdapter.itemCount + 1)
                    .setMaxVideoSelectNum(1) // 视频最大选择数量
                    .isDisplayCamera(false).isEmptyResultReturn(true)
                    .isGif(false).isWebp(false)
                    .isBmp(false).setSelectMaxDurationSecond(60)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // Each picked path is inserted just before the trailing "+" tile. The "+"
                        // is then removed once the grid holds nine images plus the tile (10
                        // items), or right after a video is added, so a video post offers no
                        // further picks. isMedia then switches the upload type to video.
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            if (!result.isNullOrEmpty()) {
                                for (media in result) {
                                    val realPath = media?.realPath
                                    if (realPath != null) {
                                        imageAdapter.addData(
                                            imageAdapter.itemCount - 1,
                                            realPath
                                        )
                                        // Example: eight images plus "+" make 9 items. Inserting a
                                        // ninth image makes 10, so the last item, the "+", is
                                        // dropped.
                                        if (imageAdapter.itemCount == 10 || MimeTypeUtils.isVideo(
                                                realPath
                                            )
                                        ) {
                                            imageAdapter.removeAt(imageAdapter.itemCount - 1)
                                        }
                                        if (MimeTypeUtils.isVideo(realPath)) {
                                            isMedia = true
                                        }

                                    }
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            } else {
                DynamicDeleteImageDialog().apply {
                    setDeleteListener {
                        // A video post holds one item, so replacing index 0 with null turns it
                        // back into the "+" tile and clears the video flag.
                        if (isMedia) {
                            imageAdapter.setData(0, null)
                            isMedia = false
                        } else {
                            //9张图片已满（没有“+”号）时，删除后需要重新添加“+”号图标
                            if (imageAdapter.itemCount == 9) {
                                // Nine items with a path at index 8 means nine images and no "+",
                                // so an image is removed and the "+" appended. Nine items ending
                                // in null are eight images plus the "+", which need only the
                                // removal.
                                if (!imageAdapter.getItem(8).isNullOrEmpty()) {
                                    imageAdapter.removeAt(position)
                                    imageAdapter.addData(null)
                                } else {
                                    imageAdapter.removeAt(position)
                                }
                            } else {
                                imageAdapter.removeAt(position)
                            }
                        }
                    }
                }.show(parentFragmentManager, "DynamicDeleteImageDialog")
                return@setOnItemClickListener
            }
        }
        mBinding.friendRecyclerView.layoutManager = LinearLayoutManager(this.context)
        friendAdapter = PublishRemindFriendAdapter()
        mBinding.friendRecyclerView.adapter = friendAdapter
        // Each load-more asks for the next page. Because index is then above 1, the observer
        // appends that page.
        friendAdapter.loadMoreModule.setOnLoadMoreListener {
            index++
            mViewModel.getFriend(
                UserManager.getInstanct().userId.toString(),
                3, index
            )

        }
        // Load-more starts once the list is within three items of its end.
        friendAdapter.loadMoreModule.preLoadNumber = 3

        val emptyView =
            LayoutInflater.from(this.context)
                .inflate(R.layout.no_data_add_friend, mBinding.friendRecyclerView, false)
        emptyView.findViewById<ImageView>(R.id.ivCover)
            .setImageResource(R.mipmap.no_data_dynamic_friend)
        emptyView.findViewById<TextView>(R.id.tvEmpty).text = getString(R.string.no_friends_yet)
        friendAdapter.setEmptyView(emptyView)
        friendAdapter.setOnItemClickListener { adapter, view, position ->
            val item = friendAdapter.getItem(position)
            val select = item.isSelect
            // Selecting more than six chat friends is refused with a toast and no change in state.
            // Deselecting is always allowed.
            if (!select && mSelectMap.size >= 6) {
                ToastUtil.showToast(getString(R.string.fail))
                return@setOnItemClickListener
            }
            // The item flag drives how the row looks, while mSelectMap, keyed by user id, is what
            // sendMessage iterates. Both change together here.
            item.isSelect = !select
            friendAdapter.notifyItemChanged(position)
            if (select) {
                mSelectMap.remove(item.friend.userId)
            } else {
                mSelectMap[item.friend.userId] = item.friend
            }
            notifySelectUi()
        }
        mBinding.llRemind.setOnClickListener {
            val dialog = PublishRemindFriendDialog(mRemindSelectMap, 1)
            dialog.selectListener { selectMap ->
                mRemindSelectMap.putAll(selectMap)
                // The result is merged with putAll, so ids missing from the new selection stay in
                // mRemindSelectMap. Only the visible widgets reflect selectMap alone, switching
                // between the empty prompt and the name, count and avatars.
                if (selectMap.isEmpty()) {
                    mBinding.ivRemindAdd.visibility = View.VISIBLE
                    mBinding.tvRemindTip.visibility = View.VISIBLE
                    mBinding.flowRemind.visibility = View.GONE
                    mBinding.tvRemindName.visibility = View.GONE
                    mBinding.tvRemindCount.visibility = View.GONE
                } else {
                    mBinding.ivRemindAdd.visibility = View.GONE
                    mBinding.tvRemindTip.visibility = View.GONE
                    mBinding.flowRemind.visibility = View.VISIBLE
                    mBinding.tvRemindName.visibility = View.VISIBLE
                    mBinding.tvRemindCount.visibility = View.VISIBLE
                }
                // This local shadows the page counter field and only counts entries. The first
                // entry's name is shown, the count text is the same on every pass, and "index < 4"
                // keeps at most three avatars, for entries 1 to 3.
                var index = 0
                var list = mutableListOf<String>()
                for (entry in selectMap) {
                    index++
                    if (index == 1) {
                        mBinding.tvRemindName.text = entry.value.userName
                    }
                    mBinding.tvRemindCount.text = String.format(
                        getString(R.string.send_remind_select_people),
                        selectMap.size.toString()
                    )
                    if (index < 4) {
                        list.add(entry.value.avatar)
                    }
                }
                mBinding.flowRemind.setUrls(list)
            }
            dialog.show(parentFragmentManager, "PublishRemindFriendDialog")
        }
        // The two switches mirror each other. Setting the other switch's isChecked fires its
        // listener only when the value changes, so the pair settles after one round. Checked shows
        // the remind row and the bottom bar; unchecked hides the remind row but leaves the bottom
        // bar as it is. The state becomes the last publish field: 0 when checked, 1 when not.
        mBinding.ivSelectNow.setOnCheckedChangeListener { _, isChecked ->
            mBinding.llRemind.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            mBinding.ivBottomSelectNow.isChecked = isChecked
            if (isChecked) {
                if (mBinding.llBottom.visibility != View.VISIBLE) {
                    mBinding.llBottom.visibility = View.VISIBLE
                }
            }
        }
        // Same as the switch above, with the roles swapped.
        mBinding.ivBottomSelectNow.setOnCheckedChangeListener { _, isChecked ->
            mBinding.llRemind.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            mBinding.ivSelectNow.isChecked = isChecked
            if (isChecked) {
                if (mBinding.llBottom.visibility != View.VISIBLE) {
                    mBinding.llBottom.visibility = View.VISIBLE
                }
            }
        }
        // Tapping the row toggles the top switch, which in turn updates the bottom one.
        mBinding.llSyncNow.setOnClickListener {
            mBinding.ivSelectNow.isChecked = !mBinding.ivSelectNow.isChecked
        }
        mBinding.llSure.setOnClickListener {
            // Only real paths are published; the null "+" tile is left out here.
            val pics = mutableListOf<String>()
            imageAdapter.data.forEach {
                if (!it.isNullOrEmpty()) {
                    pics.add(it)
                }
            }
            // A post with empty text and no media is refused before any loading UI appears.
            if (mBinding.edit.text.isNullOrEmpty() && pics.isEmpty()) {
                ToastUtil.showToastShort(getString(R.string.party_send_empty))
                return@setOnClickListener
            }
            showLoading()
            if (pics.isEmpty()) {
                publishStateDialog.show()
                // Text-only path: there is no upload, the media type is 0 and pics is null.
                // Progress jumps to 5 right after the request is issued.
                mDynamicViewModel.publish(
                    PublishRequestData(
                        getSelectList(),
                        isAllow,
                        0,
                        null,
                        mBinding.edit.text.toString(),
                        if (mBinding.ivSelectNow.isChecked) 0 else 1
                    )
                )
                publishStateDialog.setProgress(5)
            } else {
                publishStateDialog.show()
                // Media path: compression and upload move the progress dialog, and upLoadFile
                // publishes once every file is uploaded.
                lubanCompress(pics)
            }
        }
    }

    /**
     * Called with the new post id once publishing, and chat sending if any, is done. It does
     * nothing until it is set.
     */
    var listener: (Long) -> Unit = {}
    fun setOnSuccessListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    /**
     * An empty selection clears the label. Otherwise the bottom bar is shown and the label shows
     * the first map entry's name: alone for one friend, or formatted with the total count for
     * more. The loop reads only the first entry and then breaks.
     */
    private fun notifySelectUi() {
        if (mSelectMap.isEmpty()) {
            mBinding.tvSendImCount.text = ""
        } else {
            if (mBinding.llBottom.visibility != View.VISIBLE) {
                mBinding.llBottom.visibility = View.VISIBLE
            }
        }
        for (entry in mSelectMap) {
            if (mSelectMap.size == 1) {
                mBinding.tvSendImCount.text = entry.value.userName
            } else {
                mBinding.tvSendImCount.text = String.format(
                    getString(R.string.remind_select_people),
                    entry.value.userName,
                    mSelectMap.size.toString()
                )
            }
            break
        }
    }

    //压缩图片成功回调后上传图片
    private fun lubanCompress(imagePath: MutableList<String>) {
        // Collects the compression results. The upload starts only when its size equals the number
        // of input paths, so every path has to report one success.
        val mutableListOf = mutableListOf<File>()
        // The filter limits compression to non-empty image paths.
        Luban.with(requireContext()).load(imagePath)
            //   忽略不压缩图片的大小
            .ignoreBy(90)
            .filter { path -> !path.isNullOrEmpty() && MimeTypeUtils.isImage(path) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }

                // A null file adds nothing to the list but still triggers the size check.
                override fun onSuccess(file: File?) {
                    file?.let {
                        mutableListOf.add(it)
                    }
                    if (mutableListOf.size == imagePath.size) {
                        //全部压缩完成后上传
                        upLoadFile(mutableListOf)
                    }
                }

                // Any compression error stops the whole publish: the loading view and the progress
                // dialog close and the error message is shown.
                override fun onError(e: Throwable?) {
                    dismissLoading()
                    ToastUtil.showToastShort(e?.message.toString())
                    publishStateDialog.dismiss()
                }
            })
            .launch()
    }

    /**
     * Uploads all files in one S3Manager.put call. The returned list becomes the pics of the
     * publish request, typed 1 for a video post and 0 for images. The text and the sync switch are
     * read when the upload succeeds, not when the button was pressed.
     */
    fun upLoadFile(file: MutableList<File>) {
        S3Manager.getInstance().put(object : S3Manager.MultiUploadFileListener {
            override fun onUpLoadSuccess(result: MutableList<String>) {
                val publishRequestData = PublishRequestData(
                    getSelectList(),
                    isAllow,
                    if (isMedia) 1 else 0,
                    result,
                    mBinding.edit.text.toString(),
                    if (mBinding.ivSelectNow.isChecked) 0 else 1
                )
                lifecycleScope.launch {
                    mDynamicViewModel.publish(publishRequestData)
                }
            }

            override fun onUpLoadFailure(reason: String) {
                dismissLoading()
                ToastUtil.showToastShort(reason)
                publishStateDialog.dismiss()
            }

            // Upload progress is mapped to leave room for the publish step. 0 to 90 is shown as
            // is, 91 to 95 shows 90, and anything above 95 has 5 subtracted, so 100 shows as 95
            // and only a successful publish reaches 100. The update is posted to the main
            // dispatcher because it touches the dialog.
            override fun progressCallback(progress: Int) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (progress > 90) {
                        if (progress in 91..95) {
                            publishStateDialog.setProgress(90)
                        } else {
                            publishStateDialog.setProgress(progress - 5)
                        }
                    } else {
                        publishStateDialog.setProgress(progress)
                    }
                }
            }
        }, null, *file.toTypedArray())
    }

    /**
     * 发送消息
     * */
    fun sendMessage(momentId: Long) {
        // The post details are observed with the activity as owner. On success, one custom message
        // is launched for each selected friend, and the listener and dismiss run right away
        // without waiting for those sends to finish.
        mDynamicViewModel.dynamicDetails(momentId).observe(requireActivity()) {
            if (it.isSuccess()) {
                GlobalScope.launch {
                    for (entry in mSelectMap) {
                        val bean = CustomElemClientData<CustomMessageDynamicData>()
                        val content = CustomMessageDynamicData().apply {

                            text = it.data?.txt

                            // The media type comes from the first picture. No pictures means Text;
                            // otherwise it is Image or Video by that path's mime type, and the
                            // path is kept as the cover. A path that is neither leaves mediaType
                            // at its default.
                            if (it.data?.pics.isNullOrEmpty()) {
                                mediaType = MessageDynamicType.Text.value
                            } else {
                                val mediaCover = it.data?.pics?.get(0)
                                if (MimeTypeUtils.isImage(mediaCover)) {
                                    mediaType = MessageDynamicType.Image.value
                                } else if (MimeTypeUtils.isVideo(mediaCover)) {
                                    mediaType = MessageDynamicType.Video.value
                                }
                                this.mediaCover = mediaCover
                            }
                            // Falls back to 0 when the details carry no data.
                            this.momentId = it.data?.momentId ?: 0
                        }
                        // The payload is a typed envelope serialized with Gson, and the receiver
                        // is the map key, the friend's user id.
                        bean.type = CustomElemType.Dynamic.type
                        bean.content = content
                        val json = Gson().toJson(bean)
                        IMManager.getInstance()
                            .sendCustomMessage(json.toByteArray(), "${entry.key}")
                    }
                }
                listener(momentId)
                dismiss()
            }
        }
    }

    /**
     * Supplies the inflated view binding for this sheet.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): SheetDialogDynamicSendToBinding {
        return SheetDialogDynamicSendToBinding.inflate(inflater, parent, attachToParent)
    }
}
