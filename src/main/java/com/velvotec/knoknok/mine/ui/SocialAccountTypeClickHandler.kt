/*
 * Routes a tap on a particle chain tile by its type value. The add tile opens the account picker
 * with the current list, the NFT tile opens the NFT dialog, and any other type opens the edit
 * dialog for that account.
 */
package com.velvotec.knoknok.mine.ui

import com.velvotec.knoknok.mine.data.SocialAccountType

class SocialAccountTypeClickHandler constructor(private val owner: MineSheetDialog): (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == SocialAccountType.Add.value) {
            val dialog = SocialAccountDialog( owner.socailAccountList)
            dialog.addListener(SocialAccountAddHandler(owner))
            dialog.show( owner.parentFragmentManager, "SocialAccountDialog")
        } else if (type == SocialAccountType.NFT.value) {
            // Without user data the NFT tap does nothing.
            owner.userData?.let {
                UserNftDialog.showDialog(
                    it,
                    owner.nftList,
                    owner.parentFragmentManager
                )
            }
        } else {
            val dialog = EditSocialAccountDialog(type,  owner.userId)
            dialog.setOnEditListener(EditSocialAccountListener(owner))
            dialog.show( owner.parentFragmentManager, "EditSocialAccountDialog")
        }
    }

}
