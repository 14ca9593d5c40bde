/*
 * Wires the meet feature into Koin: the view model receives the repository, which receives the
 * Retrofit-built network service.
 */
package com.velvotec.knoknok.meet.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.meet.MeetViewModel
import com.velvotec.knoknok.meet.repo.MeetApi
import com.velvotec.knoknok.meet.repo.MeetRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMeet = module {
    single { RetrofitManager.initRetrofit().getService(MeetApi::class.java) }
    single { MeetRepo(get()) }
    viewModel { MeetViewModel(get()) }
}
