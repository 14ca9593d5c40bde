// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.userInfoCache.RongUserInfoManager): nobody's info
// is cached (there is no RongCloud user service), so lookups give null.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String userId) {
        return null;
    }
}
