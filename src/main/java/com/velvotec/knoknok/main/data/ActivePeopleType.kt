/*
 * Maps three people roles to the fixed Int codes 0, 1 and 2.
 */
package com.velvotec.knoknok.main.data

enum class ActivePeopleType(val value: Int) {
    /**
     * 发起人
     */
    Organizer(0),

    /**
     * 客人
     */
    Guest(1),

    /**
     * 预约
     */
    Reservation(2),
}
