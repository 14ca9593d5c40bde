/*
 * Holds one friendship purpose option with its title, icon resource, id and a mutable selection
 * flag, and turns a purpose code into its localized label.
 */
package com.velvotec.knoknok.mine.data

import android.content.Context
import com.velvotec.knoknok.R

/**
 * 用户选择的交友目的
 */
data class UserPurposeFriendsData(
    var isSelect: Boolean,
    val title: String,
    val iconRes: Int,
    val id: Int,
) {
    companion object {
        /**
         * Compares the code with each UserPurposeFriendsType value in turn; for example 3 matches
         * MEET and yields purpose_dating, while any code outside 1 to 5 yields an empty string.
         */
        fun getPurposeString(value: Int, context: Context): String {
            return when {
                value == UserPurposeFriendsType.LOVE.value -> {
                    context.getString(R.string.purpose_love)
                }

                value == UserPurposeFriendsType.APPOINTMENT.value -> {
                    context.getString(R.string.purpose_make_friends)
                }

                value == UserPurposeFriendsType.MEET.value -> {
                    context.getString(R.string.purpose_dating)
                }

                value == UserPurposeFriendsType.CHAT.value -> {
                    context.getString(R.string.purpose_chat)
                }

                value == UserPurposeFriendsType.SEE.value -> {
                    context.getString(R.string.purpose_just_look)
                }
                else -> ""
            }
        }
    }
}
