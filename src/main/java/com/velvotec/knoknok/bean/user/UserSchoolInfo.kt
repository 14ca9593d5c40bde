/*
 * Immutable school record for a user; graduateTime accepts any type.
 */
package com.velvotec.knoknok.bean.user

data class UserSchoolInfo(
    val graduateTime: Any,
    val school: String,
    val status: Int,
    val userId: Int
)
