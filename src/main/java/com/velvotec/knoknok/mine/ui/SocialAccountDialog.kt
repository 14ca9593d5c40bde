/*
 * Presents a bottom sheet of account types the user can still add, then hands off to a second
 * dialog for the one tapped. initConfig filters a fixed list of six types against the accounts
 * passed in, matching each account's type field to a type's value, and binds the rest as one text
 * row each. The listener set through addListener is read when a row is tapped, so it only has to
 * be set before that tap.
 */
package com.velvotec.knoknok.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvotec.common.base.ui.BaseSheetFragmentKt
import com.velvotec.knoknok.R
import com.velvotec.knoknok.databinding.DialogSocialAccountBinding
import com.velvotec.knoknok.mine.data.SocialAccountData
import com.velvotec.knoknok.mine.data.SocialAccountType

/**
 * Lists the account types not in [accountList] yet; a tap opens AddSocialAccountDialog for that
 * type, whose saved account goes to the listener.
 */
class SocialAccountDialog(private val accountList: MutableList<SocialAccountData> = mutableListOf()) :
    BaseSheetFragmentKt<DialogSocialAccountBinding>() {

    /**
     * A no-op by default, so a tap with no listener set still opens the add dialog, but the saved
     * account is handed to a function that does nothing.
     */
    private var listener: (SocialAccountData) -> Unit = {}

    fun addListener(e: (SocialAccountData) -> Unit) {
        listener = e
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogSocialAccountBinding = DialogSocialAccountBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) without the caller's data: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun initConfig() {
        // Keeps the order written here; when every type is already in accountList the list is
        // empty and the sheet shows no rows.
        val types = listOf(
            SocialAccountType.Tiktok, SocialAccountType.Instagram, SocialAccountType.Discord,
            SocialAccountType.Twitter, SocialAccountType.Snapchat, SocialAccountType.Eth
        ).filter { type -> accountList.none { it.type == type.value } }.toMutableList()
        // Each row shows the enum constant's name as written, such as Tiktok.
        val adapter = object : BaseQuickAdapter<SocialAccountType, BaseViewHolder>(R.layout.user_info_insterest_textview, types) {
            override fun convert(holder: BaseViewHolder, item: SocialAccountType) {
                (holder.itemView as TextView).text = item.name
            }
        }
        // types[position] matches the tapped row because the adapter was built over this same
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val dialog = AddSocialAccountDialog(types[position].value)
            dialog.addListener(listener)
            // Shown on the parent's fragment manager before this sheet dismisses itself, so
            // closing this sheet does not take the new dialog with it.
            dialog.show(parentFragmentManager, AddSocialAccountDialog.TAG)
            dismiss()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
    }
}
