/*
 * Coordinates user account work between the remote user service, the local user database, the
 * preference-backed user cache and the IM connection. Each network call is wrapped in a
 * NetworkOnlyResource or NetworkBoundResource and returned as LiveData of Resource, so observers
 * see a loading state followed by success or error. Login chains the HTTP request, saving the
 * returned user to the cache and connecting IM. It then reports which profile step is still open.
 * Fetching a user serves the stored row first and writes the server copy back into the database
 * and the IM user cache.
 */
package com.velvotec.knoknok.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.SysUtils;
import com.velvotec.knoknok.im.IMManager;
import com.velvotec.knoknok.im.commont.ResultCallback;
import com.velvotec.knoknok.im.db.DbManager;
import com.velvotec.knoknok.im.db.dao.UserDao;
import com.velvotec.knoknok.im.db.model.UserInfo;
import com.velvotec.knoknok.im.file.FileManager;
import com.velvotec.knoknok.im.imutils.CharacterParser;
import com.velvotec.knoknok.im.imutils.RongGenerate;
import com.velvotec.knoknok.im.imutils.SearchUtils;
import com.velvotec.knoknok.im.model.UserCacheInfo;
import com.velvotec.knoknok.im.net.HttpClientManager;
import com.velvotec.knoknok.im.net.RetrofitUtil;
import com.velvotec.knoknok.im.net.model.ErrorCode;
import com.velvotec.knoknok.im.net.model.Result;
import com.velvotec.knoknok.im.net.service.UserService;
import com.velvotec.knoknok.im.net.utils.NetworkBoundResource;
import com.velvotec.knoknok.im.net.utils.NetworkOnlyResource;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.viewmodel.Resource;
import com.velvotec.knoknok.viewmodel.Status;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UserTask {

    private UserService userService;
    private DbManager dbManager;
    private UserCache userCache;
    private IMManager imManager;
    private FileManager fileManager;
    /**
     * Kept as the application context so this long-lived task does not hold on to an Activity.
     */
    private Context context;

    public UserTask(Context context) {
        this.context = context.getApplicationContext();
        userService = HttpClientManager.getInstance(context).getClient().createService(UserService.class);
        dbManager = DbManager.getInstance(context.getApplicationContext());
        userCache = new UserCache(context.getApplicationContext());
        imManager = IMManager.getInstance();
    }

    /**
     * The returned LiveData starts at loading and settles once: an ERROR carries the server code,
     * success with null data becomes API_ERR_OTHER, and success with a user waits for the IM
     * connect result. Intermediate LOADING emissions from the request are ignored.
     */
    public LiveData<Resource<String>> login(String mobile, String captcha, final String unionId, final int loginMethod, final String zone) {
        MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(null));

        LiveData<Resource<UserInfo>> loginData = new NetworkOnlyResource<UserInfo, Result<UserInfo>>() {
            @Override
            protected LiveData<Result<UserInfo>> createCall() {
                // zone, userFrom and loginMethod are always sent. mobile, captcha and unionId are
                // left out of the JSON body when empty, so one body shape serves the different
                // login methods.
                HashMap<String, Object> param = new HashMap<>();
                param.put("zone", zone);
                param.put("userFrom",SysUtils.getAppMetaData(UserTask.this.context));
                if (!TextUtils.isEmpty(mobile)) {
                    param.put("mobile", mobile);
                }
                if (!TextUtils.isEmpty(captcha)) {
                    param.put("captcha", captcha);
                }
                if (!TextUtils.isEmpty(unionId)) {
                    param.put("unionId", unionId);
                }
                param.put("loginMethod", loginMethod);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(param);
                return userService.loginLiveData(requestBody);
            }
        }.asLiveData();
        result.addSource(loginData, resource -> {
            if (resource.status == Status.SUCCESS) {
                // Detaching after the first success keeps any later emission from saving the cache
                // and connecting IM a second time.
                result.removeSource(loginData);
                UserInfo userInfo = resource.data;

                if (userInfo != null) {
                    imManager.setCurrentUserInfo(
                            userInfo.getId(),
                            userInfo.getUserName(),
                            Uri.parse(TextUtils.isEmpty(userInfo.getAvatar())?"":ImageUtils.getImageUrl(userInfo.getAvatar())),
                            userInfo.getIsAuth());
                    UserCacheInfo userCache = new UserCacheInfo();
                    userCache.setUserInfo(userInfo);

                    // The local variable shadows the field, so this.userCache is needed to reach
                    // the preference cache. The user is cached before the IM connect starts, so it
                    // stays cached even if the connect fails.
                    this.userCache.saveUserCache(userCache);
                    imManager.connectIM(userInfo.getRcToken(), true, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // Report the first profile step the user still has to complete
                            if(!userInfo.isCompleteBaseInfo()) {
                                // postValue rather than setValue lets this callback deliver from
                                // any thread.
                                result.postValue(Resource.success("nickname"));
                            }else if(!userInfo.isCompleteAvatar()){
                                result.postValue(Resource.success("avater"));
                            }else {
                                result.postValue(Resource.success(s));
                            }
                        }

                        @Override
                        public void onFail(int errorCode) {
                            // The HTTP login has already succeeded and the user is cached, but the
                            // caller sees an error carrying the IM failure code.
                            result.postValue(Resource.error(errorCode, null));
                        }
                    });
                } else {
                    // setValue is fine here because MediatorLiveData source callbacks run on the
                    // main thread.
                    result.setValue(Resource.error(ErrorCode.API_ERR_OTHER.getCode(), null));
                }
            } else if (resource.status == Status.ERROR) {
                result.setValue(Resource.error(resource.code, null));
            }
        });
        return result;
    }

    /**
     * Sends the profile fields and maps the Result to its Boolean payload. The
     * transformRequestType override only delegates to the default.
     */
    public LiveData<Resource<Boolean>> toCompleteMaterial(String userName,  int gender,String birthday) {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @Override
            protected Boolean transformRequestType(Result<Boolean> booleanResult) {
                return super.transformRequestType(booleanResult);
            }

            @Override
            protected LiveData<Result<Boolean>> createCall() {
                return userService.toCompleteMaterial(userName, gender,birthday);
            }

        }.asLiveData();
    }

    /**
     * Serves the cached row from loadFromDb while the network call runs. The response is then
     * persisted in saveCallResult and the database LiveData re-emits. userId must be a decimal
     * integer string, or the call fails in createCall.
     */
    public LiveData<Resource<UserInfo>> getUserInfo(String userId){
        return new NetworkBoundResource<UserInfo, Result<UserInfo>>() {

            @Override
            protected void saveCallResult(Result<UserInfo> item) {
                // A response without data leaves the database and the IM cache untouched.
                if (item.getData() == null){
                    return;
                }
                UserInfo userInfo = item.getData();
                UserDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    String wholeFilterString = SearchUtils.fullSearchableString(userInfo.getUserName());
                    userInfo.setNameSpelling(wholeFilterString);
                    String avatar = ImageUtils.getImageUrl(userInfo.getAvatar());
                    // When no usable image URL results, a generated default avatar is stored on
                    // the user and used for the row.
                    if (TextUtils.isEmpty(avatar)){
                        avatar = RongGenerate.generateDefaultAvatar(UserTask.this.context, userInfo.getId(), userInfo.getUserName());
                        userInfo.setAvatar(avatar);
                    }
                    // stAccount and gender are written only when present, so an empty account or a
                    // gender of 0 never overwrites stored values.
                    String sAccount = userInfo.getStAccount();
                    if (!TextUtils.isEmpty(sAccount)){
                        userDao.updateSAccount(userInfo.getId(),sAccount);
                    }
                    int gender = userInfo.getGender();
                    if (gender != 0){
                        userDao.updateGender(userInfo.getId(),gender);
                    }
                    // An update count of 0 means no row exists yet, so the user is inserted. For
                    // the signed-in user, the mobile from the preference cache is kept on the new
                    // row.
                    int count = userDao.updateNameAndPortrait(userInfo.getId(), userInfo.getUserName(), wholeFilterString, avatar);
                    if (count == 0){
                        if (TextUtils.equals(userInfo.getId(), imManager.getCurrentId())){
                            UserCacheInfo userCacheInfo = userCache.getUserCache();
                            if (userCacheInfo != null && TextUtils.equals(userCacheInfo.getId(), userInfo.getId())){
                                userInfo.setMobile(userCacheInfo.getMobile());
                            }
                        }
                        userDao.insertUser(userInfo);
                    }
                }
                String alias = "";
                if (userDao != null) {
                    // Re-reads the row just written to pick up a locally stored alias. IM shows
                    // the alias in place of the server name when one is set.
                    alias = userDao.getUserByIdSync(userInfo.getId()).getAlias();
                }

                String imName;
                if (TextUtils.isEmpty(alias)) {
                    imName = userInfo.getUserName();
                } else {
                    imName = alias;
                }
                IMManager.getInstance().updateUserInfoCache(userInfo.getId(),imName, Uri.parse(ImageUtils.getImageUrl(userInfo.getAvatar())),userInfo.getIsAuth());
            }

            @Override
            protected LiveData<UserInfo> loadFromDb() {
                // Without a DAO, an empty MediatorLiveData is returned that never emits, so no
                // cached value reaches observers.
                UserDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    return userDao.getUserById(userId);
                } else {
                    return new MediatorLiveData<>();
                }
            }

            @Override
            protected LiveData<Result<UserInfo>> createCall() {
                return userService.getUserInfo(Integer.parseInt(userId));
            }
        }.asLiveData();
    }




    /**
     * A null name or uri keeps the stored value, or falls back to an empty string when no row
     * exists. The spelling is recomputed from the final display name. It only updates existing
     * rows and does nothing without a DAO.
     */
    public void saveAndSyncUserInfo(final String userId, final String name, String uri) {
        UserDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            UserInfo userInfo = userDao.getUserByIdSync(userId);
            String displayName;
            if (name == null) {
                if (userInfo == null) {
                    displayName = "";
                } else {
                    displayName = userInfo.getName();
                }
            } else {
                displayName = name;
            }
            String displayPortrait;
            if (uri == null) {
                if (userInfo == null) {
                    displayPortrait = "";
                } else {
                    displayPortrait = userInfo.getPortraitUri();
                }
            } else {
                displayPortrait = uri;
            }
            String nameSpelling = CharacterParser.getInstance().getSpelling(displayName);
            userDao.updateNameAndPortrait(userId, displayName, nameSpelling, displayPortrait);
        }
    }

    /**
     * Requests a verification code for the mobile number in the given zone. Only the Boolean
     * payload of the Result is surfaced.
     */
    public LiveData<Resource<Boolean>> sendCode(String mobile, String zone) {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @Override
            protected LiveData<Result<Boolean>> createCall() {
                return userService.sendCode(mobile,zone);
            }
        }.asLiveData();
    }

    /**
     * Clears the cached user, then closes the database. The IM connection is not touched here.
     */
    public void logout(){
        userCache.logoutClear();
        dbManager.closeDb();
    }
}
