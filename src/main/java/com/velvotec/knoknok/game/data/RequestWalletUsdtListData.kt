package com.velvotec.knoknok.game.data

// 请求参数类
data class RequestWalletUsdtListData(
    var addressList: List<String>,
    var walletType: Int = 1
)
