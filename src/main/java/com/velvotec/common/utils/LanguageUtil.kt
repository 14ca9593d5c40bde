/*
 * Reads the app's current language from MultiLanguages and turns it into the short codes that
 * callers send elsewhere. English, simplified Chinese and Taiwan Chinese are matched by exact
 * Locale equality. Arabic, Indonesian and Portuguese are matched through
 * MultiLanguages.equalsLanguage against locales built from the constants below. Both code getters
 * test the locale in a fixed order and fall back to an English value.
 */
package com.velvotec.common.utils

import com.hjq.language.MultiLanguages
import java.util.Locale

object LanguageUtil {


    /**
     * hi            语言码，带语言码表示指定地域的语言，hi-IN印度的印地语
     * id            语言码，印度尼西亚语 ，因为 id 两个字母在其他语言习惯语言码中表示 地区语言  所以这里使用老的比如 in
     * en            英语
     * ar            阿拉伯语
     * pt            语言码，pt 葡萄牙语 注意和pt-br的区别,底层使用的是pt语言码
     */

    const val HI = "hi"
    const val IN = "in"
    const val AR = "ar"
    const val PT = "pt"

    /**
     * Locale.ENGLISH has no country, so an exact match fails for "en-US"; that case still ends in
     * the "0" fallback of getHeaderLang.
     */
    fun isEnglish(local: Locale): Boolean {
        if (Locale.ENGLISH == local) {
            return true
        }
        return false
    }


    /**
     * Needs language "zh" and country "CN" together; a bare "zh" locale fails here and in
     * isTaiWan.
     */
    fun isChina(local: Locale): Boolean {
        if (Locale.CHINA == local) {
            return true
        }
        return false
    }

    fun isTaiWan(local: Locale): Boolean {
        if (Locale.TAIWAN == local) {
            return true
        }
        return false
    }

    /**
     * Matches through MultiLanguages.equalsLanguage rather than the exact equality used above,
     * against a locale that carries only the language code.
     */
    fun isPt(local: Locale): Boolean {
        if (MultiLanguages.equalsLanguage(local, localePt)) {
            return true
        }
        return false
    }

    fun isAr(local: Locale): Boolean {
        if (MultiLanguages.equalsLanguage(local, localeAr)) {
            return true
        }
        return false
    }

    fun isIn(local: Locale): Boolean {
        if (MultiLanguages.equalsLanguage(local, localeIn)) {
            return true
        }
        return false
    }


    /**
     * Each read builds a new Locale with no country set.
     */
    val localeAr: Locale
        get() = Locale(AR)

    val localeIn: Locale
        get() = Locale(IN)

    val localePt: Locale
        get() = Locale(PT)

    /**
     * Checks run top to bottom and the first match wins: "zh-TW" fails the English and China
     * checks and returns "3". An unmatched locale such as French returns "0", the same as English.
     */
    fun getHeaderLang(): String {
        val local: Locale = MultiLanguages.getAppLanguage()
        return if (isEnglish(local)) {
            "0"
        } else if (isChina(local)) {
            "2"
        } else if (isTaiWan(local)) {
            "3"
        } else if (isAr(local)) {
            "4"
        } else if (isIn(local)) {
            "5"
        } else if (isPt(local)) {
            "6"
        } else {
            "0"
        }
    }

    /**
     * Only the two Chinese locales are told apart; every other language, Arabic included, gets
     * "en-US".
     */
    fun getGameLang(): String {
        val local: Locale = MultiLanguages.getAppLanguage()
        return if (isTaiWan(local)) {
            "zh-TW"
        } else if (isChina(local)) {
            "zh-CN"
        } else {
            "en-US"
        }
    }
}
