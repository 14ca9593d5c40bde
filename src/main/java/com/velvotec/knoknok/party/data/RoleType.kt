/*
 * Local role: HOST comes from party info, ANCHOR from taking a seat, and VIEWER is the default and
 * the role after leaving a seat.
 */
package com.velvotec.knoknok.party.data

enum class RoleType {
    HOST, VIEWER, ANCHOR
}
