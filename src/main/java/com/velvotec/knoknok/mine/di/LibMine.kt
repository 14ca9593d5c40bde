/*
 * Registers the Koin module for the mine screen: one shared MineApi built through RetrofitManager,
 * one shared MineRepo, and a MineViewModel, each filled by get().
 */
package com.velvotec.knoknok.mine.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.mine.MineViewModel
import com.velvotec.knoknok.mine.repo.MineApi
import com.velvotec.knoknok.mine.repo.MineRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMine = module {

    single<MineApi> {
        RetrofitManager.initRetrofit()
            .getService(MineApi::class.java)
    }

    single<MineRepo> { MineRepo(get()) }

    viewModel { MineViewModel(get()) }
}
