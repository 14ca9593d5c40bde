/*
 * OkHttp interceptor that adds the same client headers to every outgoing request. It reads the app
 * language from SysUtils and the token from the cached user, then builds a copy of the request
 * with these headers and passes it down the chain. Because it uses header(), any existing value
 * under the same name is replaced, not duplicated.
 */
package com.velvotec.knoknok.common.net.interceptor;

import com.velvotec.knoknok.base.BaseApplication;
import com.velvotec.knoknok.common.utils.LanguageUtils;
import com.velvotec.knoknok.common.utils.SysUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.sp.UserCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        LanguageUtils.RCLocale locale = SysUtils.getLanguageLocal(BaseApplication.getAppContext());
        // The language is mapped to a numeric code: zh gives "2", en gives "0", hi gives "1",
        // zh-rTW gives "3" and ar gives "4". The checks compare object identity, so only the
        // shared RCLocale constants match. Anything else, including LOCALE_AUTO, keeps the default
        // "0".
        String language = "0";
        if (locale == LanguageUtils.RCLocale.LOCALE_CHINA) {
            language = "2";
        } else if (locale == LanguageUtils.RCLocale.LOCALE_US) {
            language = "0";
        } else if (locale == LanguageUtils.RCLocale.LOCALE_HI_IN) {
            language = "1";
        } else if (locale == LanguageUtils.RCLocale.LOCALE_ZH_TW) {
            language = "3";
        } else if (locale == LanguageUtils.RCLocale.LOCALE_AR) {
            language = "4";
        }
        Request updateRequest = originalRequest.newBuilder()
                .header("applicationclienttype", "3")
                .header("applicationid", "2")
                .header("buildversion", "" + SysUtils.getVersionCode(BaseApplication.getAppContext()))
                .header("lang", language)
                .header("token", getToken())
                .build();
        // The rebuilt request, not the original, is sent on, so later interceptors and the server
        // see the added headers.
        return chain.proceed(updateRequest);
    }

    /**
     * A new UserCache is created on every call, so each request reads the current stored user. If
     * there is no cached user, it returns an empty string rather than null.
     */
    public String getToken() {
        String token;
        UserCacheInfo cacheInfo;
        UserCache userCache = new UserCache(BaseApplication.getAppContext());
        cacheInfo = userCache.getUserCache();
        if (cacheInfo == null) {
            return "";
        }
        token = cacheInfo.getToken();
        return token;
    }
}
