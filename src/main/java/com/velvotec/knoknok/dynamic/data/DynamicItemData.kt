/*
 * Makes a feed item, with its poster, commenters, likers, pictures and text, Parcelable by
 * hand-written code. writeToParcel and CREATOR.createFromParcel must walk the fields in exactly
 * the same order, because a Parcel carries no field names, so a field added or moved has to change
 * both in step. Nested DynamicUserInfo and CommentUser records are written and read inline through
 * their own writeToParcel and CREATOR.
 */
package com.velvotec.knoknok.dynamic.data

import android.os.Parcel
import android.os.Parcelable

data class DynamicItemData(
    var baseUserVO: DynamicUserInfo,//发动态人的信息
    var commentUserList: MutableList<CommentUser>?,//最新评论的用户
    var isFriend: Int,//我是否是发动态人的好友
    var isInterplay: Int,//发布人是否可见
    var likeUserList: MutableList<DynamicUserInfo>?,//点赞用户的集合
    var momentId: Long,
    var isLike: Int,//当前登录用户是否点过赞
    var isMoment: Int,//当前登录用户是否发动态
    var pics: MutableList<String>?,//图片集合
    val txt: String?,
    val publishTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baseUserVO.writeToParcel(parcel, 0)
        // A nullable list is written as a presence int: 0 for null, otherwise 1 followed by the
        // size and each element. For example, two commenters give 1, 2, then two records, and an
        // empty list gives 1, 0, so it reads back as empty rather than null.
        if (commentUserList != null) {
            parcel.writeInt(1)
            parcel.writeInt(commentUserList!!.size)
            commentUserList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(isFriend)
        parcel.writeInt(isInterplay)
        if (likeUserList != null) {
            parcel.writeInt(1)
            parcel.writeInt(likeUserList!!.size)
            likeUserList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(momentId)
        parcel.writeInt(isLike)
        parcel.writeInt(isMoment)
        // writeStringList also accepts a null list, which createStringArrayList below reads back
        // as null.
        parcel.writeStringList(pics)
        parcel.writeString(txt)
        parcel.writeLong(publishTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicItemData> {
            override fun createFromParcel(parcel: Parcel): DynamicItemData {
                // The poster record comes first, matching writeToParcel, so its fields are
                // consumed before the first list marker.
                val baseUserVO = DynamicUserInfo.CREATOR.createFromParcel(parcel)
                var commentUserList: MutableList<CommentUser>? = null
                // Reads the presence marker written above; a nonzero value means a size and that
                // many CommentUser records follow.
                if (parcel.readInt() != 0) {
                    commentUserList = mutableListOf()
                    val size = parcel.readInt()
                    repeat(size) {
                        commentUserList.add(CommentUser.CREATOR.createFromParcel(parcel))
                    }
                }
                val isFriend = parcel.readInt()
                val isInterplay = parcel.readInt()
                var likeUserList: MutableList<DynamicUserInfo>? = null
                if (parcel.readInt() != 0) {
                    likeUserList = mutableListOf()
                    val size = parcel.readInt()
                    repeat(size) {
                        likeUserList.add(DynamicUserInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                val momentId = parcel.readLong()
                val isLike = parcel.readInt()
                val isMoment = parcel.readInt()
                val pics = parcel.createStringArrayList()
                val txt = parcel.readString()
                val publishTime = parcel.readLong()
                return DynamicItemData(
                    baseUserVO,
                    commentUserList,
                    isFriend,
                    isInterplay,
                    likeUserList,
                    momentId,
                    isLike,
                    isMoment,
                    pics,
                    txt,
                    publishTime
                )
            }

            override fun newArray(size: Int): Array<DynamicItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
