/*
 * Runs when an account is chosen in the account dialog. It appends the account to the owner's list
 * and adds a matching icon tile to the particle chain view.
 */
package com.velvotec.knoknok.mine.ui

import com.velvotec.knoknok.R
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType

class SocialAccountAddHandler constructor(private val owner: MineSheetDialog): (SocialAccountData) -> Unit {
    override fun invoke(data: SocialAccountData) {
        owner.socailAccountList.add(data)
        // Reaching six accounts hides the add tile before the new icon goes in.
        // EditSocialAccountListener.delete restores the add tile when the count falls back to
        // five.
        if ( owner.socailAccountList.size == 6) {
            owner.mBinding.particleChainView.deleteData(SocialAccountType.Add.value)
        }
        // Only these six types get a tile. Any other type value is kept in the list but shows no
        // icon.
        when (data.type) {
            SocialAccountType.Tiktok.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Tiktok.value, R.mipmap.mine_tiktok)
            }
            SocialAccountType.Instagram.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Instagram.value, R.mipmap.mine_instagram)
            }
            SocialAccountType.Discord.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Discord.value, R.mipmap.mine_discord)
            }
            SocialAccountType.Twitter.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Twitter.value, R.mipmap.mine_twitter)
            }
            SocialAccountType.Snapchat.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Snapchat.value, R.mipmap.mine_snapchat)
            }
            SocialAccountType.Eth.value -> {
                owner.mBinding.particleChainView.addData(SocialAccountType.Eth.value, R.mipmap.mine_eth)
            }
        }
    }
}
