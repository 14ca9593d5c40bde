/*
 * Shows one interest category per row, with its clazzName as the title and one selectable text
 * view per interest in a flex box. Tapping a text view flips that interest's isChoose flag in
 * place between 1 and 0 and updates the view's selected state. It then reports the row position,
 * the interest's index within the row and the new flag to the listener that select() installs.
 */
package com.velvotec.knoknok.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velvotec.common.base.adapter.BaseBindingAdapter
import com.velvotec.common.base.adapter.VBViewHolder
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.ItemAddHobbyBinding
import com.velvotec.knoknok.mine.data.AllInterestData

class AddHobbyAdapter(data: MutableList<AllInterestData>) :
    BaseBindingAdapter<ItemAddHobbyBinding, AllInterestData>(data) {

    /**
     * Starts as a no-op, so taps before select() is called change the data but notify nobody.
     */
    var listener: (position: Int, dataFatherPosition: Int, select: Int) -> Unit =
        { _, _, _ -> }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddHobbyBinding {
        return ItemAddHobbyBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(binding: ItemAddHobbyBinding, item: AllInterestData) {

    }

    override fun convertPlus2(
        holder: VBViewHolder<ItemAddHobbyBinding>,
        binding: ItemAddHobbyBinding,
        item: AllInterestData
    ) {
        super.convertPlus2(holder, binding, item)

        binding.tvTitle.text = item.clazzName
        // Recycled rows still hold the previous item's text views, so they are cleared before
        // refilling or they would pile up.
        binding.flexBox.removeAllViews()
        //重新填充
        var index = 0
        item.interestList.forEach { interest ->
            val textView =
                LayoutInflater.from(context).inflate(R.layout.user_info_insterest_textview, null)
            val tempTextView = textView as TextView
            tempTextView.text = interest.name
            tempTextView.isSelected = interest.isChoose == 1
            binding.flexBox.addView(tempTextView)
            // The lambda would otherwise capture the shared var and see its final count, so each
            // click takes a fixed copy of its own index.
            val tempIndex = index
            textView.setOnClickListener {
                interest.isChoose = if (interest.isChoose == 1) 0 else 1
                it.isSelected = interest.isChoose == 1
                // Position is read at click time rather than at bind time, so it follows later
                // moves of the row.
                listener.invoke(holder.adapterPosition, tempIndex, interest.isChoose)
            }
            index++
        }
    }

    fun select(e: (position: Int, dataFatherPosition: Int, select: Int) -> Unit) {
        this.listener = e
    }
}
