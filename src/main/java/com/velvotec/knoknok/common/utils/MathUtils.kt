/*
 * Multiplies the doubles' shortest string forms, so 0.1 becomes exactly 0.1 before BigDecimal does
 * the multiplication.
 */
package com.velvotec.knoknok.common.utils

import java.math.BigDecimal

object MathUtils {

    /**
     * Exact product of two decimals (no binary floating point error, e.g. 0.1 * 3 = 0.3).
     */
    fun mul(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
}
