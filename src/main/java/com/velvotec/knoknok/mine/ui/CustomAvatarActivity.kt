/*
 * Lets the user build an avatar from layered parts picked on tabbed pages, or pick a finished one,
 * and save it. Nine tab entries each become a fragment in a ViewPager2. Picks arrive through
 * MineViewModel LiveData and are drawn into image views stacked inside rlAvatar. On save, a
 * finished pick goes straight to LoginViewModel.saveUserAvatar. A layered pick is rendered from
 * rlAvatar to a bitmap, written to disk, compressed with Luban and uploaded through S3Manager; the
 * first returned URL and all module ids then go to MineViewModel.saveFaceModule. Observers set up
 * in initViewModel end the loading state and report each result.
 */
package com.velvotec.knoknok.mine.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.common.utils.ImageLoader
import com.velvotec.common.utils.ImageUtils
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.MimeTypeUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.ActivityCustomAvatarBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.velvotec.knoknok.main.ui.HtmlActivity
import com.velvotec.knoknok.manger.GoldManager
import com.velvotec.knoknok.manger.S3Manager
import com.velvotec.knoknok.manger.UserManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.data.FaceModuleType
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@SuppressLint("ShowToast")
class CustomAvatarActivity : BaseActivityKt() {

    companion object {

        /**
         * Keys shared by the tabData maps and by the Bundle arguments given to each page fragment;
         * every page gets its module type under TYPE.
         */
        const val TYPE = "type"
        const val ICON = "icon"
        const val TEXT = "text"

        /**
         * Starts the screen with no extras; what it shows comes from UserManager, GoldManager and
         * the view models.
         */
        fun toCustomAvatarActivity(context: Context) {
            val intent = Intent(context, CustomAvatarActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Inflating also calls setContentView, so the first access to mBinding attaches the layout.
     * That first access happens in initView, during initConfig.
     */
    private val mBinding by lazy {
        ActivityCustomAvatarBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mViewModel: MineViewModel by viewModel()
    private val mLoginViewModel: LoginViewModel by viewModel()
    /**
     * Set when a finished avatar is saved, so the saveAvatarLiveData observer can store that same
     * URL in UserManager once the request succeeds.
     */
    private var endProductAvatarUrl: String? = null

    /**
     * Filled once in initView in tabData order; the pager adapter hands back these same instances
     * by index.
     */
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * One map per tab, and list order sets both tab and page order. ICON and TEXT hold resource
     * ids and TYPE holds the module type integer, so every value is an Int. The !! reads in
     * initView rely on each map holding all three keys.
     */
    private val tabData =
        mutableListOf(
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_purchased,
                TEXT to R.string.purchased,
                TYPE to FaceModuleType.Buy.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_end_product,
                TEXT to R.string.end_product,
                TYPE to FaceModuleType.EndProduct.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_background,
                TEXT to R.string.background,
                TYPE to FaceModuleType.Background.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_face_shape,
                TEXT to R.string.face_shape,
                TYPE to FaceModuleType.FaceShape.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_eye,
                TEXT to R.string.eye,
                TYPE to FaceModuleType.Eye.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_tousle,
                TEXT to R.string.tousle,
                TYPE to FaceModuleType.Tousle.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_accessoties,
                TEXT to R.string.accessories,
                TYPE to FaceModuleType.Decoration.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_face_decoration,
                TEXT to R.string.face_decoration,
                TYPE to FaceModuleType.FaceDecoration.value
            ),
            mutableMapOf(
                ICON to R.drawable.tab_custom_icon_atmosphere,
                TEXT to R.string.atmosphere,
                TYPE to FaceModuleType.Atmosphere.value
            )
        )


    /**
     * Observers are registered first, then the pages are built, then the wallet request is made;
     * its result arrives through mGoldLiveData, which is observed in initViewModel.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
        initData()
    }

    private fun initData() {
        GoldManager.getInstance().getWalletData()
    }

    private fun initViewModel() {
        GoldManager.getInstance().mGoldLiveData.observe(this, Observer {
            mBinding.tvGold.text = it.gold.toString()
        })
        // Each pick redraws only the layer for its own type. Any layered pick hides ivAvatar so
        // the stacked layers show through, while a finished pick shows ivAvatar above them. Types
        // with no branch here, such as the purchased tab's type, change nothing on screen.
        mViewModel.selectFacetLiveData.observe(this, Observer {
            if (it.data.type == FaceModuleType.Background.value) {
                mBinding.ivAvatar.visibility = View.GONE
                // The background layer is a flat color parsed from the module's color string, not
                // a loaded image.
                val backgroundDrawable = ColorDrawable(Color.parseColor(it.data.color ?: ""))
                mBinding.ivBackground.setImageDrawable(backgroundDrawable)
            } else if (it.data.type == FaceModuleType.FaceShape.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivFace)
            } else if (it.data.type == FaceModuleType.Atmosphere.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivAtmosphere)
            } else if (it.data.type == FaceModuleType.Eye.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivEye)
            } else if (it.data.type == FaceModuleType.Tousle.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivTousle)
            } else if (it.data.type == FaceModuleType.Decoration.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivDecoration)
            } else if (it.data.type == FaceModuleType.FaceDecoration.value) {
                mBinding.ivAvatar.visibility = View.GONE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivFaceDecoration)
            } else if (it.data.type == FaceModuleType.EndProduct.value) {
                mBinding.ivAvatar.visibility = View.VISIBLE
                ImageLoader.loadAvatar(this, it.data.url, mBinding.ivAvatar)
            }
        })

        // Only the four optional layers can be cleared. Background, face shape and eye have no
        // branch here, and they are the three layers that the save check requires.
        mViewModel.deleteFacetLiveData.observe(this, Observer {
            if (it.type == FaceModuleType.Atmosphere.value) {
                mBinding.ivAtmosphere.setImageDrawable(null)
            } else if (it.type == FaceModuleType.Tousle.value) {
                mBinding.ivTousle.setImageDrawable(null)
            } else if (it.type == FaceModuleType.Decoration.value) {
                mBinding.ivDecoration.setImageDrawable(null)
            } else if (it.type == FaceModuleType.FaceDecoration.value) {
                mBinding.ivFaceDecoration.setImageDrawable(null)
            }
        })

        // Only a true result shows success and closes the screen; false just ends loading and
        // leaves the editor open.
        mViewModel.saveFaceModuleLiveData.observe(this, Observer {
            dismissLoading()
            if (it) {
                ToastUtil.showToastShort(getString(R.string.success))
                finish()
            }
        })

        mViewModel.errorLiveData.observe(this, Observer {
            dismissLoading()
            ToastUtil.showToastShort(it.message)
        })

        // Result of saving a finished avatar. On success the locally held user avatar is set to
        // endProductAvatarUrl, and the screen stays open.
        mLoginViewModel.saveAvatarLiveData.observe(this, Observer {
            dismissLoading()
            if (it.isSuccess()) {
                ToastUtils.showShort(getString(R.string.success))
                endProductAvatarUrl?.let { it1 -> UserManager.getInstanct().saveAvatar(it1) }
            } else {
                ToastUtils.showShort(it.resultMsg)
            }
        })
    }

    private fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // The current account avatar is shown until a pick replaces it.
        ImageLoader.loadAvatar(this, UserManager.getInstanct().userData?.avatar, mBinding.ivAvatar)
        // FaceShape and Background pages use CustomAvatarFaceShapeFragment and the other seven use
        // CustomAvatarFragment; each one receives its type under TYPE.
        tabData.forEach { map ->
            if (map[TYPE] == FaceModuleType.FaceShape.value || map[TYPE] == FaceModuleType.Background.value) {
                fragmentList.add(CustomAvatarFaceShapeFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TYPE, map[TYPE]!!)
                    }
                })
            } else {
                fragmentList.add(CustomAvatarFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TYPE, map[TYPE]!!)
                    }
                })
            }

        }
        // Returns the prebuilt fragments instead of creating new ones, so each position always
        // maps to the same instance.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Set to the list size, nine here, which keeps every page attached while the user switches
        // tabs.
        mBinding.viewPager2.offscreenPageLimit = fragmentList.size
        // Each tab inflates tab_custom_view and takes its icon and title from the tabData entry at
        // the same position as its page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_view)

            val ivCover = tab.customView?.findViewById<ImageView>(R.id.ivCover)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
            ivCover?.setImageResource(tabData[position][ICON]!!)
            tvTitle?.text = getString(tabData[position][TEXT]!!)
        }.attach()
        //模特
        mBinding.viewPager2.setCurrentItem(3)

        // Chooses between the two save paths. A finished pick wins over everything else. Otherwise
        // background, face shape and eye must all be chosen, checked in that order, and the first
        // missing one shows save_lack_toast. When all three are present, any chosen module with
        // isBuy 0 and a nonzero gold price brings up the confirm dialog before saving. For
        // example, a tousle with isBuy 0 and gold 20 clears isNotBuy, but a free one with gold 0
        // does not.
        mBinding.save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mViewModel.selectFaceModuleMap.containsKey(FaceModuleType.EndProduct.value)) { //成品
                    val faceModule = mViewModel.selectFaceModuleMap[FaceModuleType.EndProduct.value]
                    endProductAvatarUrl = faceModule?.url
                    showLoading()
                    // A null URL or module id is sent as "" or 0. Loading is ended by the
                    // saveAvatarLiveData observer.
                    mLoginViewModel.saveUserAvatar(faceModule?.url ?:"", faceModule?.moduleId ?:0)
                } else if (mViewModel.selectFaceModuleMap.containsKey(FaceModuleType.Background.value).not()) { //底图
                    ToastUtil.showToastShort(getString(R.string.save_lack_toast))
                    return
                } else if (mViewModel.selectFaceModuleMap.containsKey(FaceModuleType.FaceShape.value).not()) { //模特
                    ToastUtil.showToastShort(getString(R.string.save_lack_toast))
                    return
                } else if (mViewModel.selectFaceModuleMap.containsKey(FaceModuleType.Eye.value).not()) { //眼睛
                    ToastUtil.showToastShort(getString(R.string.save_lack_toast))
                    return
                } else {
                    var isNotBuy = true
                    mViewModel.selectFaceModuleMap.entries.forEach {
                        // return@forEach only moves on to the next entry; once the flag is false
                        // it stays false for the rest of the loop.
                        if (it.value.isBuy == 0 && it.value.gold != 0) {
                            isNotBuy = false
                            return@forEach
                        }
                    }
                    if (isNotBuy) {
                        saveAvatar()
                    } else {//未购买的提示
                        // In this branch saveAvatar runs only from the dialog's sure callback.
                        BuyAvatarConfirmDialog().apply {
                            sureListener {
                                saveAvatar()
                            }
                            show(supportFragmentManager, "BuyAvatarConfirmDialog")
                        }
                    }
                }
            }
        })

        // Clears every layer and ivAvatar, asks the view model to recover its selection, then
        // redraws from defaultFaceModuleMap. An empty map shows the account avatar, and a finished
        // default shows only that image. Otherwise each stored layer is drawn the same way as a
        // live pick.
        mBinding.refresh.setOnClickListener {
            mBinding.ivBackground.setImageDrawable(null)
            mBinding.ivFace.setImageDrawable(null)
            mBinding.ivAtmosphere.setImageDrawable(null)
            mBinding.ivEye.setImageDrawable(null)
            mBinding.ivTousle.setImageDrawable(null)
            mBinding.ivDecoration.setImageDrawable(null)
            mBinding.ivFaceDecoration.setImageDrawable(null)
            mBinding.ivAvatar.setImageDrawable(null)
            mViewModel.recover()
            if (mViewModel.defaultFaceModuleMap.isEmpty()) {
                mBinding.ivAvatar.visibility = View.VISIBLE
                ImageLoader.loadAvatar(this, UserManager.getInstanct().userData?.avatar, mBinding.ivAvatar)
            } else {
                if (mViewModel.defaultFaceModuleMap.containsKey(FaceModuleType.EndProduct.value)) {
                    mBinding.ivAvatar.visibility = View.VISIBLE
                    ImageLoader.loadAvatar(this, mViewModel.defaultFaceModuleMap[FaceModuleType.EndProduct.value]?.url, mBinding.ivAvatar)
                } else {
                    // Uses the same type-to-view mapping as the selectFacetLiveData observer, with
                    // Background drawn as a flat color.
                    for (entry in mViewModel.defaultFaceModuleMap.entries) {
                        if (entry.key == FaceModuleType.Background.value) {
                            //底图
                            mBinding.ivAvatar.visibility = View.GONE
                            val backgroundDrawable = ColorDrawable(Color.parseColor(entry.value.color ?: ""))
                            mBinding.ivBackground.setImageDrawable(backgroundDrawable)
                        } else if (entry.key == FaceModuleType.FaceShape.value) {
                            //模特
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivFace)
                        } else if (entry.key == FaceModuleType.Atmosphere.value) {
                            //气氛
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivAtmosphere)
                        } else if (entry.key == FaceModuleType.Eye.value) {
                            //眼睛
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivEye)
                        } else if (entry.key == FaceModuleType.Tousle.value) {
                            //头发
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivTousle)
                        } else if (entry.key == FaceModuleType.Decoration.value) {
                            //饰品
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivDecoration)
                        } else if (entry.key == FaceModuleType.FaceDecoration.value) {
                            //脸部饰品
                            mBinding.ivAvatar.visibility = View.GONE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivFaceDecoration)
                        } else if (entry.key == FaceModuleType.EndProduct.value) {
                            mBinding.ivAvatar.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(this, entry.value.url, mBinding.ivAvatar)
                        }
                    }
                }
            }
        }

        // Opens the in-app web screen with a fixed address and an empty title.
        mBinding.llNFT.setOnClickListener {
            val intent = Intent(this, HtmlActivity::class.java)
            intent.putExtra("url", "https://opensea.io/collection/knoknok-cute-elf")
            intent.putExtra("title", "")
            startActivity(intent)
        }
    }

    /**
     * Captures rlAvatar exactly as it is stacked now, so the saved image is whatever layers are on
     * screen at tap time. The path of the written bitmap is then passed on to compression.
     */
    private fun saveAvatar() {
        val bitmap = ImageUtils.createImageBitmap(mBinding.rlAvatar)
        val imagePath = ImageUtils.saveBitmapToLocal(bitmap)
        lubanCompress(imagePath)
    }


    //Luban压缩
    private fun lubanCompress(imagePath: String?) {
        // Loading stays shown through compression and upload; it is ended by the error callback
        // below or by upLoadFile's callbacks.
        showLoading()
        // Luban's ignoreBy is in KB, so files under 90 KB pass through uncompressed. The filter
        // drops empty paths and paths for which MimeTypeUtils.isImage returns false.
        Luban.with(this).load(imagePath).ignoreBy(90)
            .filter { path -> !(TextUtils.isEmpty(path) || MimeTypeUtils.isImage(path) == false) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File?) {
                    // Only a non-null result goes on to upload.
                    file?.let { upLoadFile(it) }
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    // The message is prefixed with "" so a null message still yields a string.
                    ToastUtil.showToastShort("" + e?.message)
                }
            }).launch()
    }

    /**
     * Uploads the compressed file. On success only the first returned URL is used, saved together
     * with the moduleId of every selected module in the map's iteration order. Loading is
     * dismissed in the callback and shown again for the save request, whose outcome is handled by
     * the saveFaceModuleLiveData or errorLiveData observer.
     */
    fun upLoadFile(file: File) {
        S3Manager.getInstance().put(object : S3Manager.MultiUploadFileListener {
            override fun onUpLoadSuccess(result: MutableList<String>) {
                dismissLoading()
                // An empty result list ends here with no save request and no message.
                if (result.isNotEmpty()) {
                    // Runs in lifecycleScope, so the save request is tied to this activity's
                    // lifecycle.
                    lifecycleScope.launch {
                        val idList = ArrayList<Int>()
                        mViewModel.selectFaceModuleMap.entries.forEach {
                            idList.add(it.value.moduleId)
                        }
                        showLoading()
                        mViewModel.saveFaceModule(result[0], idList)
                    }
                }
            }

            override fun onUpLoadFailure(reason: String) {
                dismissLoading()
                ToastUtil.showToastShort(reason)
            }

            // Upload progress is not shown; only the loading indicator covers the upload.
            override fun progressCallback(percentage: Int) {}
        }, null, file)
    }
}
