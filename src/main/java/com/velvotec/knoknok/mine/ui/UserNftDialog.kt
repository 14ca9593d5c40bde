/*
 * Shows a bottom sheet with a paged gallery of a user's NFT images over a blurred backdrop that
 * follows the selected page. The caller passes the user and the list through showDialog.
 * initConfig then registers the save-avatar observer, sets up the views and fills the banner. Each
 * page change loads the selected image as a bitmap into ivCover and invalidates the blur view so
 * it redraws from it. The set-avatar button is shown only to the signed-in user; it sends its
 * request through LoginViewModel, and a successful result updates the avatar stored by
 * UserManager.
 */
package com.velvotec.knoknok.mine.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.knoknok.R
import com.velvotec.knoknok.bean.user.UserInfoData
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogUserNftBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.main.data.NftData
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.adapter.NftBannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.FragmentManager
import android.view.View

/**
 * The data lives only in constructor properties, not in the arguments Bundle, so an instance the
 * system recreates has none of it. nftList must hold at least one item, because initData reads
 * index 0.
 */
class UserNftDialog(val userInfoData: UserInfoData? = null, val nftList: MutableList<NftData> = mutableListOf()) :
    BaseSheetFragmentKt<DialogUserNftBinding>() {

    companion object {
        const val TAG = "UserNftDialog"

        /**
         * Creates the dialog with the given data and shows it under TAG.
         */
        fun showDialog(
            userInfoData: UserInfoData,
            nftList: MutableList<NftData>,
            fragmentManager: FragmentManager
        ) {
            val dialog = UserNftDialog(userInfoData, nftList)
            dialog.show(fragmentManager, TAG)
        }
    }

    private val mViewModel by viewModel<MineViewModel>()
    private val mLoginViewModel by viewModel<LoginViewModel>()
    var listener: () -> Unit = {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): DialogUserNftBinding {
        return DialogUserNftBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Order matters here. The observer is registered before any click can start a save, and the
     * banner gets its adapter and listener in initView before initData hands it the list.
     */
    override fun initConfig() {
        initViewModel()
        initView()
        initData()
    }

    private fun initViewModel(){
        mLoginViewModel.apply {
            // Handles the result of saveUserAvatar, which the tvSetAvatar click starts. The
            // loading indicator shown at that click is cleared on both success and failure.
            saveAvatarLiveData.observe(this@UserNftDialog) {
                dismissLoading()
                if (it.isSuccess) {
                    //保存成功
                    UserManager.getInstanct().saveAvatar(nftList[mBinding.banner.currentItem].url)
                    ToastUtil.showToastShort(getString(R.string.success))
                } else {
                    // On failure, the server's result message is shown as the toast text.
                    ToastUtils.showShort(it.resultMsg)
                }
            }
        }
    }

    private fun initData(){
        mBinding.apply {
            banner.setDatas(nftList)
            // Loads the first item right away so the blurred backdrop has an image before any page
            // change. Glide delivers it as a Bitmap so it can be set directly on ivCover.
            Glide.with(requireContext()).asBitmap().load(ImageLoader.getImageUrl(nftList[0].url)).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    mBinding.ivCover.setImageBitmap(resource)
                    // The blur view is fed from ivCover, so it must be invalidated after the
                    // bitmap changes; otherwise it keeps drawing the old blur.
                    blur.invalidate()
                }

            })
        }
    }

    private fun initView() {
        mBinding.apply {
            // The button is visible only when the shown user's id equals the signed-in user's id.
            tvSetAvatar.visibility = if (userInfoData?.userId == UserManager.getInstanct().userId){
                View.VISIBLE
            }else{
                View.GONE
            }
            //模糊的图片
            blur.setBlurredView(ivCover)
            blur.invalidate()

            // Loads the bundled font from assets each time the view is set up, for the title only.
            val tf = Typeface.createFromAsset(requireActivity().assets,"fonts/impact.ttf")
            tvTitle.typeface = tf
            tvTitle.text = String.format(getString(R.string.user_nft_title), userInfoData?.userName)
            val adapter = NftBannerAdapter(nftList)
            banner.apply {
                // Lets the banner follow the dialog's lifecycle.
                addBannerLifecycleObserver(this@UserNftDialog)
                setAdapter(adapter)
                //设置翻页效果
                setBannerGalleryEffect(52, 20, 0.9f)
                //切换图片回调
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // The position indexes nftList directly, and each selection starts a new
                        // bitmap load that replaces the backdrop and refreshes the blur.
                        Glide.with(requireContext()).asBitmap().load(ImageLoader.getImageUrl(nftList[position].url)).into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                mBinding.ivCover.setImageBitmap(resource)
                                blur.invalidate()

                            }

                        })
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }

            // Tapping the backdrop closes the sheet.
            ivCover.setOnClickListener {
                dismiss()
            }

            tvStart.setOnClickListener {
                val uri = Uri.parse("https://opensea.io/collection/sample-collection")
                // Opens the fixed collection page in whichever app handles ACTION_VIEW for this
                // URI.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)

            }

            tvSetAvatar.setOnClickListener {
                // The banner's current item picks the NFT. The loading indicator stays up until
                // the observer in initViewModel receives the result.
                val selectIndex = banner.currentItem
                showLoading()
                mLoginViewModel.saveUserAvatar(nftList[selectIndex].url, 0)
            }


        }
    }


     fun paySuccess(e: ()-> Unit){
         this.listener = e
    }


}
