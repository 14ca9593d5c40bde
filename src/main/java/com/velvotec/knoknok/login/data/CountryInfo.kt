/*
 * One entry of the phone country-code list. It is Serializable and ordered by firstChar alone.
 */
package com.velvotec.knoknok.login.data

import java.io.Serializable

/**
 * A country of the phone code list (assets country.json); the list sorts by firstChar.
 */
class CountryInfo : Serializable, Comparable<CountryInfo> {
    var en: String = ""
    var name: String = ""
    var tel: String = ""
    var pinyin: String = ""
    var shortX: String = ""
    var countryName: String = ""
    var firstChar: String = ""

    /**
     * Plain String comparison, so countries with the same firstChar compare equal and keep their
     * relative order under a stable sort.
     */
    override fun compareTo(other: CountryInfo) = firstChar.compareTo(other.firstChar)
}
