/*
 * Holds payer account, name, phone and bank code fields, all mutable after construction.
 */
package com.velvotec.knoknok.mine.data

data class PayerMaxData(var accountNo: String, var accountLastName:String, var accountFirstName:String, var accountMiddleName:String, var accountPhone:String, var bankCode:String)
