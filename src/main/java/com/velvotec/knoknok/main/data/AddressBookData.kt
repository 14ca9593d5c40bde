/*
 * Row model for a sectioned contact list that wraps optional contact data and two flags; a row
 * becomes a section header only when headerTitle is not blank.
 */
package com.velvotec.knoknok.main.data

import com.chad.library.adapter.base.entity.SectionEntity

data class AddressBookData(var data: ContactsComparData?, var isUser: Boolean, var isBook: Boolean, var headerTitle: String = ""): SectionEntity{
    // AddressBookDialog's rows: a non-blank alreadyUseText makes the row its section header.
    constructor(data: ContactsComparData?, isUser: Boolean = false, alreadyUse: Boolean = false, isFrom: Boolean, alreadyUseText: String = "") : this(data, isUser, isFrom, alreadyUseText)
    /**
     * Always builds a non-header row, and isBook is the inverse of isRequest; for example,
     * isRequest = true gives isBook = false.
     */
    constructor(data: ContactsComparData?, isAdd: Boolean, isRequest: Boolean) : this(data, isAdd, !isRequest, "")
    //判断是否是头部
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()
}
