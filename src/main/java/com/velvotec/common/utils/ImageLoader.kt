/*
 * Loads images into an ImageView through Glide from URL strings, Uris, resource ids, byte arrays,
 * bitmaps or color ints, and returns without starting a request when the source is null or empty.
 * String URLs pass through getImageUrl, which prefixes relative paths with the mutable host
 * IMAGE_ALIYUN. setDEV assigns that host, so it should run before any load whose path is meant to
 * resolve against it. The round variants convert a dp corner size to pixels, apply center-crop and
 * then rounded corners, and optionally show a default placeholder. loadBlurPic applies center-crop
 * and a blur instead.
 */
package com.velvotec.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvotec.common.R
import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader {

    /**
     * Holds the flag last passed to setDEV.
     */
    var mIsTest = false
    const val IMAGE_S3_dev = "https://images-dev.example/"
    const val IMAGE_S3_RELEASE = "https://images-release.example/"
    /**
     * Prefix that getImageUrl puts before relative paths; it is a var so setDEV can replace it at
     * runtime.
     */
    var IMAGE_ALIYUN = "https://images-release.example/"

    fun setDEV(isTest: Boolean) {
        mIsTest = isTest
        // Both environments currently resolve against the release bucket
        if (isTest) {
            IMAGE_ALIYUN = IMAGE_S3_RELEASE
        } else {
            IMAGE_ALIYUN = IMAGE_S3_RELEASE
        }
    }


    /**
     * A null or empty url returns early, so imageView keeps whatever it already showed; the !!
     * below relies on this check.
     */
    fun loadAvatar(context: Context, url: String?, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) return
        val glideRequest = Glide.with(context)
        glideRequest
                .load(getImageUrl(url!!))
                .into(imageView)
    }

    fun loadAvatar(context: Context, res: Int, imageView: ImageView) {
        val glideRequest = Glide.with(context)
        glideRequest
                .load(res)
                .into(imageView)
    }

    // Relative paths are resolved against the current image host
    fun getImageUrl(imageUrl: String):String{
        if (imageUrl.startsWith("http")){
            return imageUrl
        }else{
            return IMAGE_ALIYUN + imageUrl
        }
    }

    fun loadRoundImage(context: Context, url: Uri?, imageView: ImageView, corner: Int, isPlaceholder: Boolean = true) {
        if (TextUtils.isEmpty(url.toString())) return
        // The corner argument is in dp; at a density of 2.0, a corner of 8 gives 16 px.
        val px = SizeUtils.dp2px(corner.toFloat())
        // CenterCrop runs before RoundedCorners, so the corners are cut on the image already
        // cropped to the view's bounds.
        if (isPlaceholder) {
            Glide.with(context).load(url)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .placeholder(R.drawable.image_default)
                    .into(imageView)
        } else {
            Glide.with(context).load(url)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .into(imageView)
        }
    }
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, corner: Int, isPlaceholder: Boolean = true) {
        // isNullOrEmpty smart-casts url to String, so getImageUrl needs no !! here.
        if (url.isNullOrEmpty()) return
        val px = SizeUtils.dp2px(corner.toFloat())
        if (isPlaceholder) {
            Glide.with(context).load(getImageUrl(url))
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .placeholder(R.drawable.image_default)
                    .into(imageView)
        } else {
            Glide.with(context).load(getImageUrl(url))
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .into(imageView)
        }
    }


    fun loadRoundImage(context: Context, thumbnail: ByteArray?, imageView: ImageView, corner: Int, isPlaceholder: Boolean = true) {
        // A null array and a zero-length array both count as size 0 and return early.
        if ((thumbnail?.size ?: 0) <= 0) return
        val px = SizeUtils.dp2px(corner.toFloat())
        if (isPlaceholder) {
            Glide.with(context).load(thumbnail)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .placeholder(R.drawable.image_default)
                    .into(imageView)
        } else {
            Glide.with(context).load(thumbnail)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .into(imageView)
        }
    }

    fun loadRoundImage(context: Context, bitmap: Bitmap?, imageView: ImageView, corner: Int, isPlaceholder: Boolean = true) {
        if (bitmap == null) return
        val px = SizeUtils.dp2px(corner.toFloat())
        if (isPlaceholder) {
            Glide.with(context).load(bitmap)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .placeholder(R.drawable.image_default)
                    .into(imageView)
        } else {
            Glide.with(context).load(bitmap)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .into(imageView)
        }
    }


    fun loadRoundImage(context: Context, res: Int?, imageView: ImageView, corner: Int, isPlaceholder: Boolean = true) {
        if (res == null) return
        val px = SizeUtils.dp2px(corner.toFloat())
        // res is used as an ARGB color value rather than a drawable id: ColorDrawable fills the
        // area with that color, and the fill is then cropped and rounded like any other image.
        val colorDrawable = ColorDrawable(res)
        if (isPlaceholder) {
            Glide.with(context).load(colorDrawable)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .placeholder(R.drawable.image_default)
                    .into(imageView)
        } else {
            Glide.with(context).load(colorDrawable)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(px)))
                    .into(imageView)
        }
    }

    fun loadPic(context: Context, url: String?, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) return
        val glideRequest = Glide.with(context)
        glideRequest
                .load(getImageUrl(url!!))
                .into(imageView)
    }

    fun loadPic(context: Context, res: Int?, imageView: ImageView) {
        // 0 is rejected along with null because Android never assigns 0 as a resource id.
        if (res == null || res == 0) return
        val glideRequest = Glide.with(context)
        glideRequest
                .load(res)
                .into(imageView)
    }


    /**
     * The image is center-cropped before BlurTransformation(50) is applied, so the blur works on
     * the cropped bitmap that fills the view.
     */
    fun loadBlurPic(context: Context, url: String?, imageView: ImageView) {
        if (TextUtils.isEmpty(url)) return
        val glideRequest = Glide.with(context)
        glideRequest
                .load(getImageUrl(url!!))
                .apply(RequestOptions().transform(CenterCrop(), BlurTransformation(50)))
                .into(imageView)
    }

}
