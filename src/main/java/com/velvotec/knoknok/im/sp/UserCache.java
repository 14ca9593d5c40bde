package com.velvotec.knoknok.im.sp;

import android.content.Context;

import com.velvotec.knoknok.bean.user.User;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.manger.UserManager;

/**
 * The older screens' user cache: a view of the user that the login stores through UserManager
 * (MMKV "user").
 */
public class UserCache {

    public UserCache(Context context) {
    }

    /**
     * Null when no user is signed in.
     */
    public UserCacheInfo getUserCache() {
        User user = UserManager.Companion.getInstanct().getUserData();
        if (user == null) {
            return null;
        }
        UserCacheInfo info = new UserCacheInfo();
        info.setToken(user.getToken());
        return info;
    }
}
