/*
 * Pairs one contact name with one phone number as a read-only record.
 */
package com.velvotec.knoknok.mine.data

data class PhoneContactData(
    val name: String,
    val phone: String,
)
