/*
 * Immutable career details tied to a user by userId.
 */
package com.velvotec.knoknok.bean.user

data class UserCareerInfo(
    val career: String,
    val company: String,
    val income: String,
    val userId: Int,
    val workSeniority: Int
)
