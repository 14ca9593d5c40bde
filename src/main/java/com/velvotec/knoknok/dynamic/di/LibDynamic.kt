/*
 * A Koin module giving one DynamicApi built from the shared Retrofit, one DynamicRepo over it, and
 * a new DynamicViewModel per request.
 */
package com.velvotec.knoknok.dynamic.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.dynamic.DynamicViewModel
import com.velvotec.knoknok.dynamic.repo.DynamicApi
import com.velvotec.knoknok.dynamic.repo.DynamicRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleDynamic = module {
    single { RetrofitManager.initRetrofit().getService(DynamicApi::class.java) }
    single { DynamicRepo(get()) }
    viewModel { DynamicViewModel(get()) }
}
