/*
 * Registers a Koin module with one Retrofit GameEkcApi service, one GameEkcRepo built on it, and a
 * GameEkcViewModel factory that receives that repo.
 */
package com.velvotec.knoknok.game.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.game.GameEkcViewModel
import com.velvotec.knoknok.game.repo.GameEkcApi
import com.velvotec.knoknok.game.repo.GameEkcRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * @Desc 游戏模块注入
 */
val moduleGameEkc = module {
    single {
        RetrofitManager.initRetrofit().getService(GameEkcApi::class.java)
    }
    single { GameEkcRepo(get()) }
    // viewModel creates an instance per owner, while get() supplies the shared repo singleton.
    viewModel { GameEkcViewModel(get()) }
}
