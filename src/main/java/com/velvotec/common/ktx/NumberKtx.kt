/*
 * The BigDecimal is built from the number's own text; the text of NaN or infinity makes its
 * constructor throw NumberFormatException.
 */
package com.velvotec.common.ktx

import java.math.BigDecimal

/**
 * Plain decimal text of a number without trailing zeros or exponent: 1.50f -> "1.5", 100.0 -> "100".
 */
fun convertByBigDecimal(number: Number): String =
    BigDecimal(number.toString()).stripTrailingZeros().toPlainString()

/**
 * JvmName keeps this extension apart from the top-level function, which would otherwise have the
 * same JVM name and signature.
 */
@JvmName("convertNumberByBigDecimal")
fun Number.convertByBigDecimal(): String = convertByBigDecimal(this)
