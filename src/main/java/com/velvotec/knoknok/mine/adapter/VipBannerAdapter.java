/*
 * Declares a class with no members, state or behaviour.
 */
package com.velvotec.knoknok.mine.adapter;

public class VipBannerAdapter {
}
