/*
 * @Parcelize makes this wallet record, with its address, mnemonic and private key, Parcelable so
 * it can travel in Android Bundles.
 */
package com.velvotec.knoknok.login.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenerateWalletData (
        var address:String,
        var mnemonic:String,
        var privateKey:String,
        var needBackupMnemonic:Boolean = false
): Parcelable
