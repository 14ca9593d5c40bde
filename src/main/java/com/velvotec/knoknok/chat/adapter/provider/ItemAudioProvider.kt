/*
 * Binds audio messages in a chat list and plays them through the shared AudioPlayer singleton. An
 * entity either carries soundData, shown on the peer side only, or an IM message whose
 * V2TIMSoundElem supplies the duration and audio. convert picks the visible side, fills in the
 * duration and avatar, and routes both play buttons to click. click uses the singleton's isPlaying
 * and path to decide whether a tap stops the current clip or starts this one. A message sound with
 * no local path is first resolved by the getSound flow, which downloads it into the record
 * directory, and is then played on the main thread.
 */
package com.velvotec.knoknok.chat.adapter.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.chat.AudioPlayer
import com.velvotec.knoknok.chat.data.ChatProviderMultiEntity
import com.velvotec.knoknok.common.utils.PathUtils
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMSoundElem
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemAudioProvider : BaseItemProvider<ChatProviderMultiEntity>() {
    /**
     * Both the self and peer views exist in each holder, and only the visibility flags decide
     * which one the user sees. A duration of 12 is shown as "12s".
     */
    override fun convert(helper: BaseViewHolder, item: ChatProviderMultiEntity) {
        val avatar = helper.getView<CircleImageView>(R.id.ivAvatar)
        val selfLayout = helper.getView<LinearLayout>(R.id.llSelf)
        val convertView = helper.getView<LinearLayout>(R.id.llPeer)
        val tvPeerTime = helper.getView<TextView>(R.id.tvPeerTime)
        val tvSelfTime = helper.getView<TextView>(R.id.tvSelfTime)
        val ivPeerPlay = helper.getView<ImageView>(R.id.ivPeerPlay)
        val ivSelfPlay = helper.getView<ImageView>(R.id.ivSelfPlay)
        // Rows built from soundData always use the peer layout and item.avatarUrl; rows built from
        // a message choose a side by isSelf.
        if (item.soundData == null) {
            if (item.message?.isSelf == true) {
                selfLayout.visibility = View.VISIBLE
                convertView.visibility = View.GONE
                tvSelfTime.text = item.message?.soundElem?.duration.toString() + "s"
            } else {
                selfLayout.visibility = View.GONE
                convertView.visibility = View.VISIBLE
                tvPeerTime.text = item.message?.soundElem?.duration.toString() + "s"
                ImageLoader.loadAvatar(context, item.message?.faceUrl, avatar)
            }
        } else {
            tvPeerTime.text = item.soundData?.duration.toString() + "s"
            ImageLoader.loadAvatar(context, item.avatarUrl, avatar)
            selfLayout.visibility = View.GONE
            convertView.visibility = View.VISIBLE
        }

        // Listeners are set again on every bind, so a recycled holder always passes its current
        // item to click.
        ivSelfPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click(item, ivSelfPlay)
            }
        })
        ivPeerPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                click(item, ivPeerPlay)
            }
        })
    }

    // Tapping the clip that is currently playing stops it; otherwise this clip starts playing.
    fun click(item: ChatProviderMultiEntity, playView: ImageView) {
        // The soundData branch only ever uses the peer play and pause icons, whichever button was
        // tapped.
        if (item.soundData != null) {
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
                // If the clip that was playing is this one, the tap only stops it and restores the
                // play icon; any other clip falls through and starts this one.
                if (TextUtils.equals(
                        AudioPlayer.getInstance().path,
                        item.soundData?.path
                    )
                ) {
                    playView.setImageResource(R.mipmap.chat_audio_peer_play)
                    return
                }
            }
            playView.setImageResource(R.mipmap.chat_audio_peer_pause)
            // A null soundData path is passed on as an empty string.
            AudioPlayer.getInstance().startPlay(item.soundData?.path ?: "", object :
                AudioPlayer.Callback {
                override fun onCompletion(completed: Boolean) {
                    playView.setImageResource(R.mipmap.chat_audio_peer_play)
                }
            })
        } else {
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
                // A message clip may have been started either from the element's own path or from
                // the downloaded copy, whose name is the record directory plus the uuid, so both
                // are compared.
                if (TextUtils.equals(
                        AudioPlayer.getInstance().path,
                        item.message?.soundElem?.path
                    ) || TextUtils.equals(
                        AudioPlayer.getInstance().path,
                        PathUtils.getRecordDownloadDir() + item.message?.soundElem?.uuid
                    )
                ) {
                    return
                }
            }
            // TextUtils.isEmpty is true for both null and "", so either case takes the download
            // route.
            if (TextUtils.isEmpty(item.message?.soundElem?.path)) {
                // No local file yet: fetch it in the background, then play on the main thread.
                GlobalScope.launch(Dispatchers.IO) {
                    // collect receives at most one path; if the download fails, the flow closes
                    // with no value and nothing plays.
                    getSound(item.message?.soundElem).collect {
                        // The icon change and the call to startPlay are switched to the main
                        // thread, because collect runs on the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            if(item.message?.isSelf == true){
                                playView.setImageResource(R.mipmap.chat_audio_self_pause)
                            }else{
                                playView.setImageResource(R.mipmap.chat_audio_peer_pause)
                            }
                            AudioPlayer.getInstance().startPlay(it, object :
                                AudioPlayer.Callback {
                                override fun onCompletion(completed: Boolean) {
                                    if(item.message?.isSelf == true){
                                        playView.setImageResource(R.mipmap.chat_audio_self_play)
                                    }else{
                                        playView.setImageResource(R.mipmap.chat_audio_peer_play)
                                    }
                                }
                            })
                        }
                    }
                }
            } else {
                if(item.message?.isSelf == true){
                    playView.setImageResource(R.mipmap.chat_audio_self_pause)
                }else{
                    playView.setImageResource(R.mipmap.chat_audio_peer_pause)
                }
                // The isEmpty check above makes this path non-null, so the !! cannot throw here.
                AudioPlayer.getInstance().startPlay(item.message?.soundElem?.path!!, object :
                    AudioPlayer.Callback {
                    override fun onCompletion(completed: Boolean) {
                        if(item.message?.isSelf == true){
                            playView.setImageResource(R.mipmap.chat_audio_self_play)
                        }else{
                            playView.setImageResource(R.mipmap.chat_audio_peer_play)
                        }
                    }
                })
            }
        }
    }

    // Emits the local path of the sound, downloading it first when it is not cached.
    fun getSound(soundElem: V2TIMSoundElem?): Flow<String> = callbackFlow {
        // The uuid is appended directly to the directory string with no separator added. The same
        // name is checked in click when it decides whether to stop the clip.
        val downloadPath = PathUtils.getRecordDownloadDir() + soundElem?.uuid
        // An existing file counts as cached, and its path is emitted without any download.
        if (!File(downloadPath).exists()) {
            soundElem?.downloadSound(
                downloadPath,
                object : V2TIMDownloadCallback {
                    override fun onSuccess() {
                        // Exactly one path is sent, and then the channel is closed so the
                        // collector completes.
                        this@callbackFlow.offer(downloadPath)
                        this@callbackFlow.close()
                    }

                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                    }

                    // The download error is dropped; closing the channel without a value just ends
                    // the flow.
                    override fun onError(code: Int, desc: String?) {
                        this@callbackFlow.close()
                    }

                })
        } else {
            this@callbackFlow.offer(downloadPath)
            this@callbackFlow.close()
        }
        // awaitClose keeps the producer suspended until one of the branches above closes the
        // channel.
        awaitClose()
    }

    /**
     * This overload stores the resolved path on item.soundPath instead of emitting it, and a
     * download error leaves soundPath unchanged.
     */
    private fun getSound(soundElem: V2TIMSoundElem?, item: ChatProviderMultiEntity) {
        val downloadPath = PathUtils.getRecordDownloadDir() + soundElem?.uuid
        if (!File(downloadPath).exists()) {
            soundElem?.downloadSound(
                downloadPath,
                object : V2TIMDownloadCallback {
                    override fun onSuccess() {
                        item.soundPath = downloadPath
                    }

                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                    }

                    override fun onError(code: Int, desc: String?) {
                    }

                })
        } else {
            item.soundPath = downloadPath
        }
    }

    /**
     * BaseItemProvider dispatch sends items whose view type is 4 to this provider.
     */
    override val itemViewType: Int get() {
        return 4
    }

    override val layoutId: Int get() {
        return R.layout.chat_audio
    }
}
