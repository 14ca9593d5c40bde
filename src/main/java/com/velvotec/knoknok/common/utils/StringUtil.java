/*
 * Reads asset text and strips a price string down to its number.
 */
package com.velvotec.knoknok.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringUtil {

    /**
     * The text of an asset file (UTF-8), empty when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The number in a price text, e.g. "US$4.99" -> "4.99".
     */
    public static String getNumber(String text) {
        // Digits, dots and commas all survive, so "1.234,56 €" gives "1.234,56"; null gives "".
        return text == null ? "" : text.replaceAll("[^0-9.,]", "");
    }
}
