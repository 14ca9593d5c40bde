/*
 * Holds one user's record of a sociaty, all fixed at creation.
 */
package com.velvotec.knoknok.bean.user

data class SociatyUser(
    val canReplace: Int,
    val city: String,
    val createTime: String,
    val isCompere: Int,
    val name: String,
    val sociatyId: Int
)
