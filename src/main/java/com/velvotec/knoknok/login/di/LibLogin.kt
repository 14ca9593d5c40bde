/*
 * Wires the login Koin module: a singleton LoginApi service from RetrofitManager, a singleton
 * LoginRepo, and a LoginViewModel factory, each filled by get().
 */
package com.velvotec.knoknok.login.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.login.repo.LoginApi
import com.velvotec.knoknok.login.repo.LoginRepo
import com.velvotec.knoknok.login.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleLogin = module {
    single { RetrofitManager.initRetrofit().getService(LoginApi::class.java) }
    single { LoginRepo(get()) }
    viewModel { LoginViewModel(get()) }
}
