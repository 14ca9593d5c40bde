/*
 * Adapts the app's UserManager store to the older UserCacheInfo shape. getUserCache copies the
 * stored User into a fresh UserCacheInfo on every call, so changes to that object stay local until
 * saveUserCache writes the chosen fields back and UserManager saves the user. The remaining
 * setters hand single values straight to UserManager.
 */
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

    /**
     * The Context is not kept; every call reads UserManager afresh.
     */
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
        // The numeric id becomes its decimal text, so 1024 gives "1024".
        info.setId(String.valueOf(user.getUserId()));
        info.setUserName(user.getUserName());
        info.setAvatar(user.getAvatar());
        info.setMobile(user.getMobile());
        info.setGender(user.getGender());
        info.setIsAuth(user.isAuth());
        info.setIsVip(user.isVip());
        info.setVipEndTime(user.getVipEndTime());
        return info;
    }

    /**
     * Writes the fields the older screens change (VIP, auth, name, avatar) back to the stored user.
     */
    public void saveUserCache(UserCacheInfo info) {
        // Rereads the stored user and changes only five fields. Token, id, mobile and gender in
        // info are ignored and cannot overwrite the stored values. Nothing is saved when either
        // side is null.
        User user = UserManager.Companion.getInstanct().getUserData();
        if (user == null || info == null) {
            return;
        }
        user.setVip(info.getIsVip());
        user.setVipEndTime(info.getVipEndTime());
        user.setAuth(info.getIsAuth());
        user.setUserName(info.getUserName());
        user.setAvatar(info.getAvatar());
        UserManager.Companion.getInstanct().saveUserData(user);
    }

    public void setIsAuth(int isAuth) {
        // Read, change, write: a fresh copy is taken, so the latest stored user is the base.
        // Nothing is saved when no user is stored.
        UserCacheInfo info = getUserCache();
        if (info != null) {
            info.setIsAuth(isAuth);
            saveUserCache(info);
        }
    }

    public void saveUserNickname(String nickname) {
        UserManager.Companion.getInstanct().saveNickname(nickname);
    }

    public void saveUserAvatar(String avatar) {
        UserManager.Companion.getInstanct().saveAvatar(avatar);
    }

    public void logoutClear() {
        UserManager.Companion.getInstanct().logoutClear();
    }
}
