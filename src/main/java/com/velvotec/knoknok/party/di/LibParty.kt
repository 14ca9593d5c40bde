/*
 * Registers party dependencies with Koin: one shared PartyApi service built by RetrofitManager,
 * one PartyRepo given that service, and a PartyViewModel per owner given the repo. Each get() is
 * resolved by type from these same definitions.
 */
package com.velvotec.knoknok.party.di

import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.party.PartyViewModel
import com.velvotec.knoknok.party.repo.PartyApi
import com.velvotec.knoknok.party.repo.PartyRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleParty = module {
    single { RetrofitManager.initRetrofit().getService(PartyApi::class.java) }
    single { PartyRepo(get()) }
    viewModel { PartyViewModel(get()) }
}
