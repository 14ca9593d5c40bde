/*
 * Shows the login screen and, when the login button is tapped, sends the typed phone number to the
 * view model's existence check; the observer logs the returned code. initConfig registers that
 * observer first and then the click listeners.
 */
package com.velvotec.knoknok.login.ui

import android.os.Bundle
import com.velvotec.common.base.ui.BaseActivityKt
import com.velvotec.knoknok.databinding.ActivityLoginBinding
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import com.orhanobut.logger.Logger
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivityKt() {

    /**
     * Koin resolves the view model on first access, scoped to this activity.
     */
    private val mViewModel by viewModel<LoginViewModel>()

    /**
     * setContentView runs only when mBinding is first read, so the layout is installed during
     * initView, not at creation.
     */
    private val mBinding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        initViewModel()
        initView()
    }

    private fun initViewModel() {
        mViewModel.mobileExistLiveData.observerKt {
            // The safe call plus toString logs "null" instead of throwing when the result is null.
            Logger.e(it?.code.toString())
        }
    }

    fun initView() {

        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.tvLogin.setOnClickListener {
            // The country code is fixed at "86". The phone text is sent as typed, with no trimming
            // or validation here.
            mViewModel.mobileExist("86", mBinding.etPhone.text.toString())
        }
    }

    private fun getPermission() {
        // Requests camera and fine location in one prompt. The callback only logs whether all were
        // granted or which were denied.
        PermissionX.init(this)
            .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    Logger.e("All permissions are granted")
                } else {
                    Logger.e("These permissions are denied: $deniedList")
                }
            }
    }

    private fun login() {
        GlobalScope.launch {
            withContext(Dispatchers.Main){

            }
        }
    }
}
