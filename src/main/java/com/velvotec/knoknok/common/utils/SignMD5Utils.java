/*
 * Builds and checks MD5 request signatures. Parameters are sorted by name and joined as key=value
 * pairs with "&". Empty names and "sign" are skipped. Nested maps and JsonObjects are flattened
 * recursively into the same format. The secret is appended as "&key=…", the string is hashed with
 * MD5 over UTF-8, and the result is uppercase hex.
 */
package com.velvotec.knoknok.common.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 验签参数的规则：
 * <p>
 * 1、把所有参数名和参数值以 key=value 串在一起，用 & 连接（参数名为空或为 sign 的不参与签名）；
 * 2、按照参数名ASCII码从小到大排序（字典序）；
 * 3、参数名区分大小写；
 * 4、在参数串末尾加上 &key=API密钥；
 * 5、使用 MD5 加密生成字符串，并转换成大写;
 */
public class SignMD5Utils {

    /**
     * 签名 — MD5 算法
     */
    public static String signForMD5(Map<String, Object> map, String appSecret) {
        String md5SignSource = "";
        try {
            // Example: {b=2, a=1, sign=x} with secret S gives "a=1&b=2&key=S", which is then
            // hashed. An empty map gives "&key=S". If anything throws, the method returns an empty
            // string.
            md5SignSource = formatMapToSignStr(map) + "&key=" + appSecret;
            return getMD5(md5SignSource).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 按照以上规则 验签 使用 MD5 算法
     */
    public static boolean verifyForMD5(Map<String, Object> verifyMap, String verifyStr, String appSecret) {
        // verifyStr must be non-null. It is compared byte-for-byte and case-sensitively with the
        // freshly computed uppercase signature.
        String verifySign = signForMD5(verifyMap, appSecret);
        return MessageDigest.isEqual(verifyStr.getBytes(StandardCharsets.UTF_8),
                verifySign.getBytes(StandardCharsets.UTF_8));
    }


    /**
     * MD5加密
     */
    public static String getMD5(String orgString) {
        String md5Result = "";
        try {
            // If hashing fails, the exception is printed and an empty string is returned.
            byte[] mdBytes = MessageDigest.getInstance("MD5").digest(orgString.getBytes("UTF-8"));
            md5Result = bytesToHex(mdBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Result;
    }

    /**
     * MD5加密后的字节数组转16进制
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5Str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed. Adding 256 maps -128..-1 to 128..255, so -1 becomes 255 and
            // prints as "ff".
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            // Single-digit values get a leading zero, so byte 10 prints as "0a". This keeps every
            // byte at two characters and the whole digest at 32.
            if (digital < 16) {
                md5Str.append("0");
            }
            md5Str.append(Integer.toHexString(digital));
        }
        return md5Str.toString().toUpperCase();
    }


    /**
     * 参数按照字典排序，并组装成加密需要的字符串
     */
    private static String formatMapToSignStr(Map<String, Object> reqMap) {
        // The entries are copied into a list so they can be sorted without changing the caller's
        // map.
        List<Map.Entry<String, Object>> list = new ArrayList<Map.Entry<String, Object>>(reqMap.entrySet());
        //排序
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Keys are compared with String.compareTo, which is case-sensitive code-unit
                // order, so "B" sorts before "a".
                return ((Map.Entry<String, String>) o1).getKey().toString().compareTo(((Map.Entry<String, String>) o2).getKey());
            }
        });
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, Object> mapping : list) {
            if (TextUtils.isEmpty(mapping.getKey())) continue;
            if ("sign".equals(mapping.getKey())) continue;
            String key = mapping.getKey();
            Object value = mapping.getValue();
            // A JsonObject becomes a HashMap. Primitive members become their string form, and
            // other members keep the JsonElement, which is printed through its toString.
            if (value instanceof JsonObject) {
                Map<String, Object> jsonMap = new HashMap<String, Object>();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                    jsonMap.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue());
                }
                value = jsonMap;
            }
            // Only HashMap values are recursed into. A nested map {y=2, x=1} under key p gives
            // "p=x=1&y=2", with its inner pairs sorted and joined by the same "&". Other Map types
            // print through toString.
            if (value instanceof HashMap) {
                stringBuffer.append(key + "=" + formatMapToSignStr((Map<String, Object>) value));
                stringBuffer.append("&");
            } else {
                stringBuffer.append(key + "=" + value);
                stringBuffer.append("&");
            }

        }
        String str = stringBuffer.toString();
        // This removes the trailing "&" added after the last pair. An input with no included
        // entries stays as an empty string.
        if (!str.isEmpty()) {
            str = str.substring(0, str.length() - 1);
        }
        return str;

    }


}
