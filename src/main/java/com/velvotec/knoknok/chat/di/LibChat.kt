/*
 * Registers the chat dependencies with Koin: one shared Retrofit-built ChatApi, one ChatRepo built
 * on it, and ChatViewModel instances that receive that repo.
 */
package com.velvotec.knoknok.chat.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.chat.ChatViewModel
import com.velvotec.knoknok.chat.repo.ChatApi
import com.velvotec.knoknok.chat.repo.ChatRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleChat = module {
    single {RetrofitManager.initRetrofit().getService(ChatApi::class.java) }
    single {ChatRepo(get()) }
    viewModel { ChatViewModel(get()) }
}
