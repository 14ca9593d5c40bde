/*
 * Draws the banner carousel row of the party home list and sends banner taps on to their targets.
 * Each time the row is bound, convert gives the Banner an image adapter over item.banner, ties it
 * to lifecycleOwner, adds a page listener and sets a rectangle indicator. A tap is handled by the
 * type of the tapped BannerData. H5 opens HtmlActivity with url and title, and Active opens
 * ActiveActivity with the id. Party posts the id to the shared liveData, which
 * HomePartyMultiAdapter passes in, for whatever observes it.
 */
package com.velvotec.knoknok.party.provider

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.livedata.SingleLiveData
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.main.ui.ActiveActivity
import com.velvotec.knoknok.main.ui.HtmlActivity
import com.velvotec.knoknok.party.data.BannerData
import com.velvotec.knoknok.party.data.BannerType
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

/**
 * Both constructor values are kept for the life of the provider and used again on every bind of a
 * banner row.
 */
class ActiveTypeProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val liveData: SingleLiveData<Int>
) : BaseItemProvider<HomePartyProviderMultiEntity>() {

    override val layoutId: Int = R.layout.item_party_list_active

    // Index of the banner page currently shown
    private var mPosition = 0
    /**
     * Runs on each bind of a row, so the adapter, the lifecycle binding, the listeners and the
     * indicator are all set again every time.
     */
    override fun convert(helper: BaseViewHolder, item: HomePartyProviderMultiEntity) {
        helper.getView<Banner<BannerData, BannerImageAdapter<BannerData>>>(R.id.banner).apply {
            setAdapter(object : BannerImageAdapter<BannerData>(item.banner) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerData?,
                    position: Int,
                    size: Int
                ) {
                    // A null entry or a null cover becomes an empty string before it goes through
                    // ImageLoader.getImageUrl, and the image is drawn with corner radius 18.
                    val url = data?.cover ?: ""
                    val imgUrl: String = ImageLoader.getImageUrl(url)
                    ImageLoader.loadRoundImage(
                        this@ActiveTypeProvider.context,
                        imgUrl,
                        holder.imageView,
                        corner = 18
                    )
                }
            })
            // Ties the banner's lifecycle handling to lifecycleOwner.
            addBannerLifecycleObserver(lifecycleOwner)
            setOnBannerListener(object : OnBannerListener<BannerData> {
                // The clicked model is not used: the entry is looked up again in item.banner by
                // index. If banner is null, every type check is false and the tap does nothing,
                // and the same holds for any type that matches none of the three branches.
                override fun OnBannerClick(model: BannerData?, index: Int) {

                    // Looks up the page by the clicked index.
                    if (item.banner?.get(index)?.type == BannerType.H5.value) {
                        val intent = Intent(this@ActiveTypeProvider.context, HtmlActivity::class.java)
                        intent.putExtra("url", item.banner?.get(index)?.url)
                        intent.putExtra("title", item.banner?.get(index)?.description)
                        this@ActiveTypeProvider.context.startActivity(intent)
                    } else if (item.banner?.get(index)?.type == BannerType.Active.value) {
                        val intent = Intent(this@ActiveTypeProvider.context, ActiveActivity::class.java)
                        // bannerId goes out as a Long, so 42 becomes 42L, and a null bannerId
                        // gives a null value.
                        intent.putExtra("activityId", item.banner?.get(index)?.bannerId?.toLong())
                        this@ActiveTypeProvider.context.startActivity(intent)
                    } else if (item.banner?.get(index)?.type == BannerType.Party.value) {
                        val partyId = item.banner?.get(index)?.bannerId
                        // Only a non-zero id reaches observers, so an id of 7 is posted while 0 or
                        // null is dropped.
                        if (partyId != null && partyId != 0) {
                            liveData.value = partyId
                        }
                    }
                }
            })
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                   mPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            setIndicator(RectangleIndicator(this@ActiveTypeProvider.context))
        }
    }


    /**
     * ACTIVE (2) must match the itemType of banner rows so that the adapter sends those rows to
     * this provider.
     */
    override val itemViewType: Int = HomePartyProviderMultiEntity.ACTIVE

}
