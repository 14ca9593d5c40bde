/*
 * Holds string helpers: a hex MD5 digest, a shortened display form for long wallet addresses, and
 * two-decimal number formatting.
 */
package com.velvotec.common.utils

import android.text.TextUtils
import java.security.MessageDigest

object StringUtil {
    fun md5(str: String): String {
        // Empty input returns "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(str)) return ""
        var md5Value = ""
        val md5 = MessageDigest.getInstance("MD5")
        md5.digest(str.toByteArray()).let {
            val sb = StringBuffer()
            for (b in it) {
                // Masking with 0xff turns negative bytes into 0..255, and padding keeps two digits
                // per byte: byte 0x0A becomes "0a", not "a".
                var temp = Integer.toHexString(b.toInt() and 0xff)
                if (temp.length < 2) {
                    temp = "0$temp"
                }
                sb.append(temp)
            }
            md5Value = sb.toString()
        }
        return md5Value
    }

    /**
     * @param address 钱包地址
     * 足够长 显示为 0x1633...e0B1
     * 长度不超过15 不做处理
     */
    fun getShowEthText(address: String?): String {
        if (address.isNullOrEmpty()) return ""
        return if (address.length <= 15) {
            address
        } else {
            // The range 0..4 keeps the first 5 characters and the tail keeps the last 5, so a
            // 16-character address becomes 5 + 3 + 5 = 13 characters.
            address.substring(0..4) + "..." + address.substring(address.length - 5)
        }

    }


    /**
     * 保留两位小数（四舍五入）
     */
    fun keepTwoDecimalPlaces(value: Float): String {
        // 使用 String.format 显式保留两位小数
        return String.format("%.2f", value)
    }

}
