/*
 * Binds image messages in chat from two sources: an item.message that carries an image list, or an
 * RTM image message. For either source it sizes the self or peer image view and loads the picture
 * with Glide. If both fields are set, both blocks run and the RTM block writes to the view last.
 * Taps on either image view reach onChildClick, which opens ImageActivity with a shared-element
 * transition named image. When the RTM media file is not yet on disk, the RTM client downloads it
 * first and the screen opens on the UI thread after success.
 */
package com.velvotec.knoknok.chat.adapter.provider

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.chat.ui.ImageActivity
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.manger.RtmManager

import de.hdodenhof.circleimageview.CircleImageView

import com.blankj.utilcode.util.ThreadUtils
import com.orhanobut.logger.Logger

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmRequestId

import java.io.File

class ItemImageProvider : BaseItemProvider<ChatProviderMultiEntity>(){

    /**
     * Registers both image views so the adapter delivers their taps to onChildClick rather than
     * only as a whole-row click.
     */
    init {
        addChildClickViewIds(R.id.ivImage)
        addChildClickViewIds(R.id.ivSelfImage)
    }
    override fun convert(helper: BaseViewHolder, item: ChatProviderMultiEntity) {
        val showImage = helper.getView<AppCompatImageView>(R.id.ivImage)
        val selfImage = helper.getView<AppCompatImageView>(R.id.ivSelfImage)
        val ivAvatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val llSelf = helper.getView<LinearLayout>(R.id.llSelf)
        val llPeer = helper.getView<LinearLayout>(R.id.llPeer)
        // 发送方：用户头像不显示，接收方：用户头像显示
        if (item.message?.isSelf == true) {
            llSelf.visibility = View.VISIBLE
            llPeer.visibility = View.GONE

        } else {
            llSelf.visibility = View.GONE
            llPeer.visibility = View.VISIBLE
        }
        // For messages with an image element, each entry of type 1 is drawn, and the view takes
        // that entry's width and height directly as pixel layout sizes.
        if (item.message != null){

            item.message!!.imageElem?.imageList?.let {
                for (ossItem in it) {
                    // type 1: thumbnail
                    if (ossItem.type == 1) {

                        val imageView = if (item.message?.isSelf == true) {
                            selfImage
                        } else {
                            showImage
                        }

                        // If several entries have type 1, each one loads into the same view, and
                        // the last entry's request and size are the ones that remain.
                        Glide.with(context).load(ossItem.url)
                            .apply(
                                RequestOptions().transform(
                                    CenterInside(),
                                    RoundedCorners(8)
                                )
                            )
                            .into(imageView)

                        //设置消息的宽高
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = ossItem.width
                        layoutParams.height = ossItem.height
                        imageView.layoutParams = layoutParams
                    }

                }
                ImageLoader.loadAvatar(context, item.message?.faceUrl, ivAvatar)
            }

        }

        // The cast to RtmImageMessage throws ClassCastException if any other RTM message type
        // reaches this provider.
        if (item.rtmMessage != null){
            val showImage = if (item.message?.isSelf == true) {
                helper.getView<AppCompatImageView>(R.id.ivSelfImage)
            } else {
                helper.getView<AppCompatImageView>(R.id.ivImage)
            }
            val message = item.rtmMessage as RtmImageMessage
            // The width is fixed at 125dp and the height keeps the source aspect ratio using
            // integer division. For example, at 2x density the width is 250px, so an 800x600 image
            // gets 600*250/800 = 187px. A zero width or height skips resizing, which avoids
            // dividing by zero, and the view keeps its earlier layout size.
            if (message.height != 0 && message.width != 0) {
                val layoutParams = showImage.layoutParams
                layoutParams.width = SizeUtils.dp2px(125f)
                layoutParams.height =
                    message.height * layoutParams.width / message.width
                showImage.layoutParams = layoutParams
            }
            Glide.with(context).load(message.thumbnail)
                .apply(RequestOptions().transform(CenterInside(), RoundedCorners(8)))
                .into(showImage)
            // RTM rows take the avatar from item.avatarUrl instead of the message's faceUrl.
            ImageLoader.loadAvatar(context, item.avatarUrl, ivAvatar)
        }
    }

    override val itemViewType: Int get() = 3

    override val layoutId: Int get() = R.layout.chat_image

    /**
     * Both image ids go to the same handler, and the tapped view becomes the shared element for
     * the transition.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: ChatProviderMultiEntity, position: Int) {
        when(view.id){
            R.id.ivImage->{
                toImageActivity(context,data,view)
            }
            R.id.ivSelfImage->{
                toImageActivity(context,data,view)
            }
        }
    }

     fun toImageActivity(
        context: Context,
        data: ChatProviderMultiEntity,
        view: View
    ){
        if (data.message!=null){
            val imageElem = data.message!!.imageElem
            var imageUrl = ""
            // The loop keeps the URL of the last entry of type 2, so that entry is the image
            // passed to ImageActivity.
            for (image in imageElem.imageList) {
                if (image.type == 2) {
                    imageUrl = image.url
                }
            }
            val intent=Intent(context, ImageActivity::class.java)
            intent.putExtra("image_path", imageUrl)
            context.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(ActivityUtils.getActivityByContext(context), view, "image").toBundle()
            )
        }
        if (data.rtmMessage != null){
            var message = data.rtmMessage as RtmImageMessage
            // The local file path is derived from mediaId, so an image downloaded on an earlier
            // tap is opened directly without downloading again.
            if (File(PathUtils.getChatImage(context,message.mediaId)).exists()) {
                val intent= Intent(context, ImageActivity::class.java)
                intent.putExtra(
                    "image_path",
                    PathUtils.getChatImage(context,message.mediaId)
                )

                context.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(ActivityUtils.getActivityByContext(context), view, "image").toBundle()
                )

            }else{
                var path = PathUtils.getChatImage(context,message.mediaId)
                // The download writes to the same path that the existence check reads. Starting
                // the activity is posted to the UI thread because the callback is not tied to it.
                RtmManager.getInstance().rtmClient.downloadMediaToFile(
                    message.mediaId,
                    path,
                    RtmRequestId(),
                    object : ResultCallback<Void> {
                        override fun onSuccess(responseInfo: Void?) {
                            ThreadUtils.runOnUiThread(Runnable {
                                val intent=Intent(context, ImageActivity::class.java)
                                intent.putExtra("image_path", path)
                                val activity = ActivityUtils.getActivityByContext(context)
                                context.startActivity(intent,
                                    ActivityOptions.makeSceneTransitionAnimation(activity, view, "image").toBundle()
                                )
                            })

                        }

                        // On failure only the error description is logged; no screen opens and
                        // nothing is retried.
                        override fun onFailure(errorInfo: ErrorInfo?) {
                            Logger.e(errorInfo?.errorDescription.toString())

                        }
                    }
                )
            }
        }
    }


}
