/*
 * Koin module for the main screen: shared MainApi from Retrofit, shared MainRepo, and a
 * MainViewModel, with constructor arguments resolved by type.
 */
package com.velvotec.knoknok.main.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.main.MainViewModel
import com.velvotec.knoknok.main.repo.MainApi
import com.velvotec.knoknok.main.repo.MainRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMain = module {
    single { RetrofitManager.initRetrofit().getService(MainApi::class.java) }
    single { MainRepo(get()) }
    viewModel { MainViewModel( get()) }
}
