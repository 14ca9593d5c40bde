/*
 * Binds VIP plan rows whose look depends on whether the plan is selected. The price data comes
 * from either an sku, priced in micros and described by text, or a chinaVipData with a numeric
 * price and month count. Both paths set a feature label from the month count and show a per-month
 * average, trimmed by getNoMoreThanTwoDigits.
 */
package com.velvotec.knoknok.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemVipPriceBinding
import com.velvotec.knoknok.mine.data.VipPriceData
import java.math.RoundingMode
import java.text.DecimalFormat

class VipPriceAdapter(data: List<VipPriceData>) :
    BaseBindingAdapter<ItemVipPriceBinding, VipPriceData>(data) {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVipPriceBinding {
        return ItemVipPriceBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemVipPriceBinding, item: VipPriceData) {
        binding.apply {
            // isSelect sets the root's selected state and shows the underline. It also swaps which
            // feature label is visible: tvFeatureOut when selected, tvFeatureIn otherwise.
            llRoot.setSelected(item.isSelect)
            line.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
            tvFeatureIn.visibility = if (item.isSelect) View.INVISIBLE else View.VISIBLE
            tvFeatureOut.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE

            item.sku?.run {
                tvPrice.text = price
                // The month count is the first word of the SKU description
                val count = description.split(" ")[0]
                tvCount.text = count
                if (TextUtils.equals( count, "1")){
                    tvFeatureIn.text = context.getString(R.string.experience)
                    tvFeatureOut.text = context.getString(R.string.experience)
                }else if (TextUtils.equals(count, "12")){
                    tvFeatureIn.text = context.getString(R.string.best_value)
                    tvFeatureOut.text = context.getString(R.string.best_value)
                }else{
                    // Any month count other than 1 or 12 gets the save_value text filled with a
                    // fixed 40, with a percent sign appended.
                    val discount = String.format(context.getString(R.string.save_value), 40.toString())
                    tvFeatureIn.text = "$discount%"
                    tvFeatureOut.text = "$discount%"
                }

                // priceAmountMicros is turned into currency units and split across the months. For
                // example, 59,990,000 micros over 3 months gives 19.9966…, shown as 19.99. toInt
                // throws if the first word is not an integer.
                val v =priceAmountMicros / 1_000_000.toDouble() / count.toInt()
                tvPriceAverage.text = "${getNoMoreThanTwoDigits(v)}/${context.getString(R.string.month)}"

            }

            // This runs after the sku block, so chinaVipData overwrites every field when both are
            // present.
            item.chinaVipData?.run {
                tvPrice.text = "\uffe5${price}"
                tvCount.text = "${month}"
                if (month == 1){
                    tvFeatureIn.text = context.getString(R.string.experience)
                    tvFeatureOut.text = context.getString(R.string.experience)
                }else if (month == 12){
                    tvFeatureIn.text = context.getString(R.string.best_value)
                    tvFeatureOut.text = context.getString(R.string.best_value)
                }else{
                    val discount = String.format(context.getString(R.string.save_value), 40.toString())
                    tvFeatureIn.text = "$discount%"
                    tvFeatureOut.text = "$discount%"
                }
                // For example, a price of 98 over 12 months gives 8.1666…, shown with the yen sign
                // as 8.16.
                val v =   price / month.toDouble()
                tvPriceAverage.text = "\uffe5${getNoMoreThanTwoDigits(v)}/${context.getString(R.string.month)}"
            }
        }
    }

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 10.0 becomes "10". FLOOR
     * rounds toward negative infinity rather than to nearest, so 8.169 gives "8.16".
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.FLOOR
        return format.format(number)
    }


}
