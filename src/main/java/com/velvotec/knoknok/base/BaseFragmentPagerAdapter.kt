/*
 * Gives a ViewPager a fixed list of fragments, and optional page titles, by position. If built
 * with only a FragmentManager, it reports zero pages.
 */
package com.velvotec.knoknok.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentPagerAdapter : FragmentPagerAdapter{

    private var mFragmentManager: FragmentManager? = null
    private var mFragmentList: List<Fragment>? = null
    private var titleArray: List<String>? = null

    constructor(fManager: FragmentManager):super(fManager)

    constructor(fm: FragmentManager, data: List<Fragment>) : this(fm) {
        mFragmentManager = fm
        this.mFragmentList = data
    }

    override fun getCount(): Int {
        return mFragmentList?.size?:0
    }

    override fun getItem(position: Int): Fragment {
        // Throws if no fragment list was given or if position is outside it.
        return mFragmentList?.get(position)!!
    }

    fun setTitleList(data:List<String>){
        titleArray = data
    }

    /**
     * Returns null until setTitleList is called. After that, a title list shorter than the
     * fragment list throws for the missing positions.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titleArray?.get(position)
    }
}
