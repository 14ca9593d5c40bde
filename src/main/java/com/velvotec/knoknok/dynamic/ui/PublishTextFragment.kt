/*
 * Lets the user write text over one of four background drawables, then captures that backdrop as
 * an image for the preview screen. The base class calls initConfig, which wires every click
 * listener through initView. Each thumbnail tap swaps the background of the shared container rlBg.
 * The take button renders rlBg, with the text field inside it, into a bitmap and saves it. It then
 * passes the saved path and the publish type to DynamicPreviewActivity and finishes the host
 * activity, so back navigation does not return here.
 */
package com.velvotec.knoknok.dynamic.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.velvotec.common.base.ui.BaseFragmentKt
import com.velvotec.common.ktx.FragmentBindingDelegate
import com.velvotec.common.utils.ImageUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.FragmentPublishTextBinding
import com.velvotec.knoknok.dynamic.data.PublishType

class PublishTextFragment : BaseFragmentKt(R.layout.fragment_publish_text) {
    companion object {
        const val TAG = "PublishTextFragment"
    }

    private val mBinding: FragmentPublishTextBinding by FragmentBindingDelegate(
        FragmentPublishTextBinding::class.java
    )

    override fun initConfig() {
        initView()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { requireActivity().finish() }
        mBinding.ivBg1.setOnClickListener { mBinding.rlBg.setBackgroundResource(R.drawable.publish_text_bg1) }
        mBinding.ivBg2.setOnClickListener { mBinding.rlBg.setBackgroundResource(R.drawable.publish_text_bg2) }
        mBinding.ivBg3.setOnClickListener { mBinding.rlBg.setBackgroundResource(R.drawable.publish_text_bg3) }
        mBinding.ivBg4.setOnClickListener { mBinding.rlBg.setBackgroundResource(R.drawable.publish_text_bg4) }
        mBinding.ivTake.setOnClickListener {
            // Empty or null text makes the take button do nothing, so no blank image is saved.
            if (mBinding.edit.text.isNullOrEmpty())
                return@setOnClickListener
            // Focus is dropped before the capture below, so the field is drawn in its unfocused
            // state.
            mBinding.edit.clearFocus()
            val image = createImage()
            val intent = Intent(requireContext(), DynamicPreviewActivity::class.java)
            intent.putExtra("publish_type", PublishType.NowText.value)
            // The extra carries the local file path returned by createImage, not the bitmap
            // itself.
            intent.putExtra("data", image)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    // Renders the background layout into a bitmap and saves it locally, returning the saved path
    private fun createImage(): String {
        // The bitmap matches rlBg's current laid-out size; createBitmap throws if either side is
        // zero.
        val bitmap =
            Bitmap.createBitmap(mBinding.rlBg.width, mBinding.rlBg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // draw renders rlBg and all its children, including the typed text, onto the bitmap.
        mBinding.rlBg.draw(canvas)
        return ImageUtils.saveBitmapToLocal(bitmap)
    }

    private fun initViewModel() {
    }

    private fun initData() {
    }
}
