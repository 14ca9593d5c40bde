/*
 * Lists face module categories with codes 0 to 9 in declaration order, so each ordinal equals its
 * value.
 */
package com.velvotec.knoknok.mine.data

enum class FaceModuleType(val value: Int){
    EndProduct(0),
    /**
     * 元素
     */
    Element(1),
    /**
     * 背景
     */
    Background(2),
    FaceShape(3),
    Eye(4),
    Tousle(5),
    Decoration(6),
    FaceDecoration(7),
    /**
     * 气氛
     */
    Atmosphere(8),
    Buy(9)
}
