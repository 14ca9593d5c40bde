/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under a fixed key and returns the
 * result as Base64.
 */
package com.velvotec.knoknok.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS5) of a wallet secret before it is sent, as Base64.
 */
object AESUtils {
    private const val KEY = "YOUR_AES_KEY_16B"

    /**
     * The input is taken as UTF-8 bytes, and NO_WRAP keeps the Base64 output on one line with no
     * newlines.
     */
    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }
}
