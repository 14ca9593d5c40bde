/*
 * Binds posts of the now-image type, after the base provider fills the shared parts. The post
 * shows one cover taken from its first picture, plus a badge whose visibility depends on that
 * entry's mime type.
 */
package com.velvotec.knoknok.dynamic.adapter.provider

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.velvotec.knoknok.dynamic.adapter.DynamicProviderMultiEntity
import com.velvotec.knoknok.dynamic.data.PublishType

class DynamicNowImageTypeProvider(showUserLiveData: MutableLiveData<Int>) :
    DynamicTypeProvider(showUserLiveData) {
    /**
     * Type key that routes items of the now-image publish type to this provider.
     */
    override fun getType(): Int {
        return PublishType.NowImage.value
    }

    override fun getLayout(): Int {
        return R.layout.item_dynamic_now_image
    }

    override fun convert(helper: BaseViewHolder, item: DynamicProviderMultiEntity) {
        super.convert(helper, item)
        // Both views come from item_dynamic_now_image.
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val ivVideo = helper.getView<ImageView>(R.id.ivVideo)

        // Runs only for a non-empty list, so a null or empty pics leaves the cover and the badge
        // untouched.
        item.data?.pics?.takeIf { it.isNotEmpty() }?.let{
            // Only the first entry is shown, loaded with rounded corners.
            ImageLoader.loadRoundImage(context,item.data?.pics?.get(0),ivCover,8)
            // The badge is hidden when MimeTypeUtils reports the first entry as an image, and
            // shown for any other entry.
            ivVideo.visibility=if (MimeTypeUtils.isImage(item.data?.pics?.get(0))){
                View.GONE
            }else{
                View.VISIBLE
            }
        }

    }
}
