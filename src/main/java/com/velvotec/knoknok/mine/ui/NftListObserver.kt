/*
 * Turns a successful, non-empty NFT list response into a 64dp composite icon and hands it to the
 * dialog's particle chain view. The list first replaces the dialog's nftList. A coroutine on the
 * IO dispatcher then draws up to four rounded thumbnails in a 2×2 grid over a background image.
 * With more than four items, it draws three thumbnails plus a "+N" badge instead. If any image
 * load fails, the coroutine ends and no icon is delivered.
 */
package com.velvotec.knoknok.mine.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvotec.common.net.BaseResp
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.mine.data.SocialAccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NftListObserver(private val sheetDialog: MineSheetDialog) :
    Observer<BaseResp<List<NftData>>> {
    override fun onChanged(resp: BaseResp<List<NftData>>) {
        // A failed response, null data or an empty list leaves nftList and the particle view as
        // they were.
        if (resp.isSuccess()) {
            resp.data?.let { list ->
                if (list.isEmpty()) return@let
                sheetDialog.nftList.clear()
                sheetDialog.nftList.addAll(list)
                // Glide's submit().get() blocks and must not run on the main thread, hence IO. The
                // dialog's lifecycleScope cancels the work when the dialog is destroyed.
                sheetDialog.lifecycleScope.launch(Dispatchers.IO) {
                    // Grid geometry: 23dp tiles with 6dp margins on a 64dp square give tile
                    // origins at 6dp and 35dp, leaving 6dp between tiles and at the far edges.
                    val size = SizeUtils.dp2px(23f)
                    val margin = SizeUtils.dp2px(6f)
                    val absoluteSize = SizeUtils.dp2px(64f)
                    // The background is loaded at the full icon size; the result is square, so the
                    // tile offsets below line up with its edges.
                    val bitmap: Bitmap = Glide.with(sheetDialog.requireContext())
                        .asBitmap()
                        .load(R.mipmap.nft_float_bg)
                        .submit(absoluteSize, absoluteSize).get()
                        .copy(Bitmap.Config.ARGB_8888, true)
                    // Drawing into a mutable copy of the Glide-returned background bitmap, so the
                    // cached background stays untouched.
                    val canvas = Canvas(bitmap)
                    // The index picks the slot: 0 is top-left, 1 is top-right, 2 is bottom-left
                    // and 3 is bottom-right. Lists shorter than four leave the remaining slots
                    // showing the background.
                    for (index in list.indices) {
                        val nftData = list[index]
                        if (index == 0) {
                            try {
                                // CenterCrop first makes the image square, then RoundedCorners
                                // uses the margin as the corner radius.
                                val leftTopBitmap: Bitmap = Glide.with(sheetDialog.requireContext())
                                    .asBitmap()
                                    .load(ImageLoader.getImageUrl(nftData.url))
                                    .apply(
                                        RequestOptions().transform(
                                            CenterCrop(),
                                            RoundedCorners(margin)
                                        )
                                    )
                                    .submit(size, size).get()
                                canvas.drawBitmap(
                                    leftTopBitmap,
                                    margin.toFloat(),
                                    margin.toFloat(),
                                    null
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Ending the coroutine here drops the whole icon, so the view
                                // never receives a partly drawn bitmap.
                                return@launch
                            }
                        } else if (index == 1) {
                            try {
                                val rightTopBitmap: Bitmap =
                                    Glide.with(sheetDialog.requireContext())
                                        .asBitmap()
                                        .load(ImageLoader.getImageUrl(nftData.url))
                                        .apply(
                                            RequestOptions().transform(
                                                CenterCrop(),
                                                RoundedCorners(margin)
                                            )
                                        )
                                        .submit(size, size).get()
                                canvas.drawBitmap(
                                    rightTopBitmap,
                                    (absoluteSize / 2 + margin / 2).toFloat(),
                                    margin.toFloat(),
                                    null
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@launch
                            }
                        } else if (index == 2) {
                            try {
                                val leftBottomBitmap: Bitmap =
                                    Glide.with(sheetDialog.requireContext())
                                        .asBitmap()
                                        .load(ImageLoader.getImageUrl(nftData.url))
                                        .apply(
                                            RequestOptions().transform(
                                                CenterCrop(),
                                                RoundedCorners(margin)
                                            )
                                        )
                                        .submit(size, size).get()
                                canvas.drawBitmap(
                                    leftBottomBitmap,
                                    margin.toFloat(),
                                    (absoluteSize / 2 + margin / 2).toFloat(),
                                    null
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return@launch
                            }
                        } else if (index == 3) {
                            // With exactly four items the fourth thumbnail is drawn. With five or
                            // more, this slot shows a count of the items not pictured, for example
                            // seven items give "+4".
                            if (list.size > 4) {
                                // Like the other tiles, a failure here ends the coroutine
                                // quietly.
                                try {
                                    // The badge background is drawn without the crop and rounding
                                    // used for the thumbnails.
                                    val rightBottomBitmap: Bitmap = Glide.with(
                                        sheetDialog.requireContext()
                                    )
                                        .asBitmap()
                                        .load(R.mipmap.nft_float_num)
                                        .submit(size, size).get()
                                    canvas.drawBitmap(
                                        rightBottomBitmap,
                                        (absoluteSize / 2 + margin / 2).toFloat(),
                                        (absoluteSize / 2 + margin / 2).toFloat(),
                                        null
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@launch
                                }

                                val paint = Paint()
                                paint.color = Color.WHITE
                                // The 11sp size is converted to pixels; centre alignment makes the
                                // x passed to drawText the middle of the text.
                                paint.textSize = SizeUtils.sp2px(11f).toFloat()
                                paint.style = Paint.Style.FILL
                                paint.textAlign = Paint.Align.CENTER

                                // 获取文本的度量信息
                                val fontMetrics = paint.fontMetrics

                                // The rectangle covers the bottom-right slot, 35dp to 58dp on each
                                // axis, and is used only to find its centre.
                                val measureRect = Rect(
                                    (absoluteSize / 2 + margin / 2),
                                    (absoluteSize / 2 + margin / 2),
                                    absoluteSize - margin,
                                    absoluteSize - margin
                                )
                                // Subtracting half of top plus bottom centres the glyph box on
                                // centerY. Top is negative and bottom positive, so for top = -30
                                // and bottom = 8 the baseline falls 11px below the centre.
                                val baseline =
                                    measureRect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
                                canvas.drawText(
                                    "+${list.size - 3}",
                                    measureRect.centerX().toFloat(), baseline, paint
                                )
                            } else {
                                try {
                                    val rightBottomBitmap: Bitmap = Glide.with(
                                        sheetDialog.requireContext()
                                    )
                                        .asBitmap()
                                        .load(ImageLoader.getImageUrl(nftData.url))
                                        .apply(
                                            RequestOptions().transform(
                                                CenterCrop(),
                                                RoundedCorners(margin)
                                            )
                                        )
                                        .submit(size, size).get()
                                    canvas.drawBitmap(
                                        rightBottomBitmap,
                                        (absoluteSize / 2 + margin / 2).toFloat(),
                                        (absoluteSize / 2 + margin / 2).toFloat(),
                                        null
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    return@launch
                                }
                            }
                            // The loop stops after the fourth slot whatever the list length, so
                            // extra items are represented only by the badge count.
                            break
                        }
                    }

                    canvas.save()
                    canvas.restore()

                    // The view is updated on the main thread; the icon is registered under the NFT
                    // account type key.
                    withContext(Dispatchers.Main) {
                        sheetDialog.mBinding.particleChainView.addBitmapData(
                            SocialAccountType.NFT.value,
                            bitmap
                        )
                    }
                }
            }
        }
    }
}
