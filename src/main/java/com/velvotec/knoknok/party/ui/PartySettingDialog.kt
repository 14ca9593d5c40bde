/*
 * Shows a bottom sheet of party settings whose rows open other dialogs or screens, depending on
 * the party type held in the shared PartyViewModel. initConfig must run initViewModel before
 * initView, because initView reads mViewModel.partyInfoData. A background change flows from the
 * image picker through Luban compression into a multipart upload on MineViewModel. The observer
 * set up in initViewModel then passes the returned data to PartyViewModel.setBackground and closes
 * the sheet.
 */
package com.velvotec.knoknok.party.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.common.utils.PathUtils
import com.velvotec.knoknok.common.utils.ToastUtil
import com.velvotec.knoknok.databinding.DialogPartySetBinding
import com.velvotec.knoknok.manger.GameManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.data.OnMicType
import com.velvotec.knoknok.party.data.PartyType
import com.velvotec.knoknok.party.game.ui.PartySetGameDialog
import com.orhanobut.logger.Logger

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PartySettingDialog : BaseSheetFragmentKt<DialogPartySetBinding>() {
    /**
     * Taken from the activity scope so that this sheet shares party state with the host screen and
     * the sibling dialogs. It is lateinit and only assigned in initViewModel.
     */
    lateinit var mViewModel: PartyViewModel
    /**
     * Scoped to this fragment through Koin; here it only serves the image upload and its result.
     */
    private val mMineViewModel: MineViewModel by viewModel()
    private var mType = OnMicType.Free

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPartySetBinding {
        return DialogPartySetBinding.inflate(inflater, container, attachToParent)
    }

    override fun initConfig() {
        // This call must come first: initView dereferences mViewModel, and touching it before
        // assignment throws.
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PartyViewModel::class.java]
        // Every upload response hides the loading indicator. On success, dismiss runs even when
        // data is null, because also runs on the null result of let. On failure the sheet stays
        // open.
        mMineViewModel.uploadLiveData.observe(this) { resp ->
            run {
                dismissLoading()
                if (resp.isSuccess) resp.data?.let { mViewModel.setBackground(it) }
                    .also { dismiss() }
            }
        }
    }

    private fun initView() {
        // A video party hides both the mic-count and game rows, and a game party hides only mic
        // count. Any other type, including null party info, shows both rows.
        if (mViewModel.partyInfoData?.partyType == PartyType.VIDEO.value) {
            mBinding.llMicCount.visibility = View.GONE
            mBinding.llGame.visibility = View.GONE
        } else if (mViewModel.partyInfoData?.partyType == PartyType.GAME.value) {
            mBinding.llMicCount.visibility = View.GONE
            mBinding.llGame.visibility = View.VISIBLE
        } else {
            mBinding.llMicCount.visibility = View.VISIBLE
            mBinding.llGame.visibility = View.VISIBLE
        }
        mBinding.llEditDel.setOnClickListener {
            PartyEditDetailsDialog().show(
                parentFragmentManager,
                "PartyEditDetailsDialog"
            )
        }
        mBinding.llMicSet.setOnClickListener {
            PartySettingMicDialog().show(
                parentFragmentManager,
                "PartySettingMicDialog"
            )
        }
        mBinding.llLock.setOnClickListener {
            // A value of 1 opens the cancel dialog; any other value, or missing party info, opens
            // the set dialog.
            if (mViewModel.partyInfoData?.isPassword == 1) {
                PartyLockCancelDialog().show(
                    parentFragmentManager,
                    "PartyLockCancelDialog"
                )
            } else {
                PartyLockSetDialog().show(
                    parentFragmentManager,
                    "DialogPartySetLockBinding"
                )
            }
        }
        mBinding.llThemeSet.setOnClickListener {
            if (mViewModel.partyInfoData?.partyType == PartyType.GAME.value) {
                ToastUtil.showToastShort(getString(R.string.no_support_theme_set))
            } else {
                // Passes the current party id with isMy set to false.
                val shop = Intent(requireActivity(), ShopActivity::class.java).apply {
                    putExtra("isMy", false)
                    putExtra("partyId", mViewModel.mPartyId)
                }
                startActivity(shop)
            }
        }
        mBinding.llBgSet.setOnClickListener {
            if (mViewModel.partyInfoData?.partyType == PartyType.GAME.value) {
                ToastUtil.showToastShort(getString(R.string.no_support_bg_set))
            } else {
                // Picks any image MIME type; the result is handled by launcherImage.
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                launcherImage.launch(intent)
            }
        }
        mBinding.llGame.setOnClickListener {
            PartySetGameDialog().show(
                parentFragmentManager,
                "PartySetGameDialog"
            )
            // Unlike the other dialog rows, this one also closes the settings sheet.
            dismiss()
        }
        mBinding.llMicCount.setOnClickListener {
            if (mViewModel.partyInfoData?.partyType == PartyType.AUDIO.value) {
                // Falls back to 10 when indexCount is null. For example, null gives 10 and 8 gives
                // 8.
                PartyMicCountDialog(
                    (if (mViewModel.partyInfoData?.indexCount == null) 10 else mViewModel.partyInfoData?.indexCount) as Int
                ).show(parentFragmentManager, "PartyMicCountDialog")
            } else {
                ToastUtil.showToastShort(getString(R.string.no_support_mic_set))
            }
        }
        mBinding.llEndGame.setOnClickListener {
            if (mViewModel.partyInfoData?.partyType == PartyType.GAME.value) {
                // Ending only happens in a game party whose game state is not PLAYING. In other
                // party types the click does nothing.
                if (GameManager.getInstance().getGameState() != GameManager.GameState.PLAYING.value) {
                    mViewModel.endGame()
                    dismiss()
                } else {
                    ToastUtil.showToastShort(getString(R.string.playing))
                }
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val launcherImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // Returns before showLoading when no path resolves, so no indicator is left
                // showing.
                val realPathFromUri = PathUtils.getPath(requireContext(), data?.data)
                    ?: return@registerForActivityResult
                showLoading()
                lubanCompress(realPathFromUri)
            }
        }

    private fun lubanCompress(imagePath: String) {
        // With ignoreBy(90), Luban leaves files under 90 KB uncompressed. The compressed file is
        // handed to upFile on success.
        Luban.with(requireContext())
            .load(imagePath)
            .ignoreBy(90)
            .filter { path ->
                if (path.isNullOrBlank()) {
                    path?.lowercase()?.run {
                        (this.endsWith(".gif"))
                    } ?: false
                } else true
            }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    Logger.e("onSuccess-${file?.absolutePath}")
                    upFile(file!!)
                }

                override fun onStart() = Unit

                // A compression failure only hides the loading indicator; nothing is uploaded and
                // the sheet stays open.
                override fun onError(e: Throwable?) {
                    Logger.e(e?.message.toString())
                    dismissLoading()
                }
            }).launch()
    }

    /**
     * 上传图片
     */
    private fun upFile(file: File) {
        showLoading()
        val body: RequestBody = file.asRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        // The file becomes a form part named "file" that carries the file's own name. Only that
        // first part is sent.
        val requestBody: MultipartBody =
            MultipartBody.Builder().addFormDataPart("file", file.name, body).build()
        // The result comes back asynchronously through the uploadLiveData observer registered in
        // initViewModel.
        mMineViewModel.uploadImage(requestBody.part(0))
    }

    companion object {
        const val TAG = "PartySettingDialog"
    }
}
