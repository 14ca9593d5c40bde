/*
 * Wraps a single banner address string in a mutable url property.
 */
package com.velvotec.knoknok.dynamic.adapter

data class DynamicBannerData(
    var url: String
)
