package com.velvotec.knoknok.mine.data

//    1.恋爱 传 1，
//    2.拓展人脉 传 2，
//    3.约见面 传 3，
//    4.聊天 传 4，
//    5.随便看看
enum class UserPurposeFriendsType(val value: Int) {
    /**
     * Values run 1 to 5 and are what getPurposeString compares against.
     */
    LOVE(1),
    APPOINTMENT(2),
    MEET(3),
    CHAT(4),
    SEE(5)
}
