/*
 * Shows a dialog with the user's avatar and frame, with buttons that open the custom-avatar screen
 * or the shop and a card that saves the avatar to the photo album. initConfig runs initViewModel,
 * initView and initData in that order, and initView loads both images and attaches the click
 * handlers. Saving first fetches the avatar as a bitmap through Glide, then writes it on the IO
 * dispatcher and shows the result toast on the main thread.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvotec.common.base.ui.BaseDialogFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.saveToAlbum
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogAvatarBinding
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.party.ui.ShopActivity
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The avatar and frame paths come in through the constructor and are read when the view is set up.
 */
class AvatarDialog(var mAvatar: String? = null, var mFrame: String? = null) : BaseDialogFragmentKt<DialogAvatarBinding>() {
    companion object {
        const val TAG = "AvatarDialog"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): DialogAvatarBinding =
        DialogAvatarBinding.inflate(inflater, container, attach)

    override fun onStart() {
        super.onStart()
        // The width is set to match the parent and the height wraps the content, and this is done
        // in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val mViewModel by viewModel<MineViewModel>()

    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initView() {
        ImageLoader.loadPic(requireContext(), mAvatar, mBinding.ivAvatar)
        ImageLoader.loadPic(requireContext(), mFrame, mBinding.ivAvatarFrame)
        // Each navigation button starts the next screen and then dismisses the dialog, so the
        // dialog is gone when the user returns.
        mBinding.btnAvatar.setOnClickListener {
            CustomAvatarActivity.toCustomAvatarActivity(requireContext())
            dismiss()
        }
        mBinding.btnFrame.setOnClickListener {
            val intent = Intent(requireContext(), ShopActivity::class.java)
            intent.putExtra("isMy", false)
            startActivity(intent)
            dismiss()
        }
        mBinding.cardSave.setOnClickListener {
            saveImage()
        }

    }

    private fun saveImage() {
        Glide.with(this)
            .asBitmap()
            .load(ImageLoader.getImageUrl(mAvatar ?: ""))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Writing to the album runs on IO to keep disk work off the main thread, and
                    // each toast switches back to Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val bitmap = resource
                            bitmap
                                .saveToAlbum(requireContext(), "${System.currentTimeMillis()}.jpg", null)
                            withContext(Dispatchers.Main) {
                                ToastUtil.showToastShort(getString(R.string.save_success))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                ToastUtil.showToastShort(getString(R.string.save_fail))
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun initData() {
    }

    /**
     * The listener defaults to an empty lambda, so it is never null.
     */
    var listener: () -> Unit = {}

    /**
     * Stores the callback and replaces any earlier one.
     */
    fun paySuccess(e: () -> Unit) {
        listener = e
    }

    private fun initViewModel() {
    }

}
