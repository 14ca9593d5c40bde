/*
 * Checks each edit against the whole text it would produce; when that text is refused it returns
 * the span being replaced, so the field stays unchanged.
 */
package com.velvotec.knoknok.mine

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框只能输入小数点后两位的filter
 */
class MoneyInputFilter : InputFilter {

    companion object {
        val POINT_LENGTH = 2
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val s1 = dest.subSequence(0, dstart)
        val s2 = dest.subSequence(dend, dest.length)
        val s3 = s1.toString() + source + s2
        val s4: CharSequence = dest.subSequence(dstart, dend)
        val ss2 = s3
        if (s3.indexOf(".") == 0) {
            return s4
        }
        // Refuses a leading zero before other digits, such as "05", while "0" and "0.5" pass.
        if (ss2.startsWith("0") && !ss2.startsWith("0.") && "0" != ss2) {
            return s4
        }

        val index: Int = ss2.indexOf(".")
        if (index >= 0) {
            // Allows at most POINT_LENGTH digits after the first point: "1.23" gives 1 + 3 = 4 > 3
            // and passes, while "1.234" gives 4 > 4, which is false, so it is refused.
            if (index + POINT_LENGTH + 1 > ss2.length - 1) {
                return source
            } else {
                return s4
            }
        }

        return source
    }
}
