/*
 * Maps the friend, follow and other relations to the integer codes 1, 2 and 3.
 */
package com.velvotec.knoknok.party.adapter

enum class UserRelation(val value:Int){
    Friend(1),
    Follow(2),
    Other(3),
}
