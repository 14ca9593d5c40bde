/*
 * Handles the edit dialog's result for one social account. Delete removes the tile from the
 * particle chain view and the first matching entry from the owner's list. Check passes each match
 * to the owner.
 */
package com.velvotec.knoknok.mine.ui

import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType
import com.velvotec.knoknok.R

class EditSocialAccountListener constructor(private val owner: MineSheetDialog): EditSocialAccountDialog.OnEditListener {
    override fun delete(socialAccountType: Int) {
        owner.mBinding.particleChainView.deleteData(socialAccountType)
        // Breaking right after the removal stops iteration over the list it has just changed.
        for (i in  owner.socailAccountList) {
            if (i.type == socialAccountType) {
                owner.socailAccountList.remove(i)
                break
            }
        }
        // Six accounts is the cap, so falling from 6 to 5 brings the add tile back.
        if ( owner.socailAccountList.size == 5) {
            owner.mBinding.particleChainView.addData(SocialAccountType.Add.value, R.mipmap.mine_social_add)
        }
    }

    override fun check(socialAccountType: Int) {
        for (i in  owner.socailAccountList) {
            if (socialAccountType == i.type) {
                owner.toCheckAccount(i)
            }
        }
    }

    override fun edit(data: SocialAccountData) {

    }

}
