/*
 * Lets a web page call into the app through JavaScript to post a friend-add event, save a base64
 * or remote image to the photo album, reload wallet data after an NFT payment, and store an avatar
 * URL. Image saving gets a bitmap, writes it to the album on an IO coroutine, then switches to the
 * main thread to show the result toast. Bridge methods run on a background thread, so LiveData is
 * updated with postValue.
 */
package com.velvotec.knoknok.main

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.saveToAlbum
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.manger.WholeManager
import com.velvotec.knoknok.party.data.AddFriendResult
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * saveImage casts context to FragmentActivity, so it throws ClassCastException for any other
 * Context; the other methods accept any Context.
 */
class HtmlJava(val context: Context) {

    @JavascriptInterface
    fun addFriends(userId: String) {
        // toInt throws NumberFormatException when the page passes non-numeric text; the second
        // AddFriendResult argument is always 1.
        WholeManager.getInstance().onFriendLiveData.postValue(
            AddFriendResult(userId.toInt(), 1)
        )
    }

    /**
     * hmtl 保存图片
     */
    @JavascriptInterface
    fun saveImage(base64: String) {
        PermissionX.init(context as FragmentActivity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    // If any permission is denied, nothing is saved and no toast is shown.
                    if (allGranted) {
                        // A data URL such as "data:image/png;base64,AAAA" is split at the comma
                        // and keeps "AAAA"; a bare base64 string is used unchanged.
                        val base64String =
                            if (base64.startsWith("data:image")) {
                                base64.split(",")[1]
                            } else {
                                base64
                            }
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // Invalid base64 makes decode throw, which the catch below turns
                                // into the failure toast.
                                val bytes = Base64.decode(base64String, Base64.DEFAULT)
                                var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                // The file name is the current time in milliseconds plus ".jpg",
                                // saved at maximum quality.
                                bitmap.saveToAlbum(
                                    context,
                                    "${System.currentTimeMillis()}.jpg",
                                    quality = 100
                                )
                                // The toast must be shown on the main thread, so the coroutine
                                // switches back from IO.
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showToast(context.getString(R.string.success))
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showToastShort(context.getString(R.string.save_fail))
                                }
                            }
                        }
                    }
                }
            })
    }

    @JavascriptInterface
    fun saveNetworkImage(imageUrl: String){
        // Unlike saveImage, this path requests no storage permission before saving; the given
        // value first passes through ImageLoader.getImageUrl.
        Glide.with(context)
            .asBitmap()
            .load(ImageLoader.getImageUrl(imageUrl))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Writing to the album is moved off the callback thread onto an IO coroutine.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            bitmap.saveToAlbum(
                                context,
                                "${System.currentTimeMillis()}.jpg",
                                quality = 100
                            )
                            withContext(Dispatchers.Main) {
                                ToastUtil.showToastShort(context.getString(R.string.save_success))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                ToastUtil.showToastShort(context.getString(R.string.save_fail))
                            }
                        }
                    }
                }

                // There is nothing to release, because the bitmap is only used inside
                // onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * hmtl nft 支付成功
     */
    @JavascriptInterface
    fun nftPaySuccess() {
        // After the page reports a successful NFT payment, wallet data is fetched again.
        GoldManager.getInstance().getWalletData()
    }

    @JavascriptInterface
    fun setUserAvatarUrl(imageUrl: String){
        // Stores the avatar URL exactly as the page passes it.
        UserManager.getInstanct().saveAvatar(imageUrl)
    }
}
