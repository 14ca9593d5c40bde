/*
 * Carries two integer counts for a user's resources, residueCount and totalCount.
 */
package com.velvotec.knoknok.mine.repo

data class UserResourceCountData(
    val residueCount: Int,
    val totalCount: Int
)
