/*
 * Static helpers that open the app's screens. Each builds an explicit Intent and calls
 * startActivity on the given context, or startActivityForResult on an activity when the caller
 * waits for an answer. Screens without arguments share the go helper. The home page and party
 * screens pass their own extras, and the dynamic screens go through DynamicActivity's companion.
 * Helpers with empty bodies start nothing, so calling them has no visible effect.
 */
package com.velvotec.knoknok.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velvotec.knoknok.dynamic.ui.DynamicActivity;
import com.velvotec.knoknok.dynamic.ui.PublishActivity;
import com.velvotec.knoknok.home.data.NearbyData;
import com.velvotec.knoknok.im.sp.UserCache;
import com.velvotec.knoknok.mine.ui.EditUserInfoActivity;
import com.velvotec.knoknok.mine.ui.FeedbackActivity;
import com.velvotec.knoknok.mine.ui.HomePageActivity;
import com.velvotec.knoknok.mine.ui.LanguageActivity;
import com.velvotec.knoknok.mine.ui.MyIncomeActivity;
import com.velvotec.knoknok.mine.ui.ViewUserActivity;
import com.velvotec.knoknok.mine.ui.WalletActivity;
import com.velvotec.knoknok.mine.ui.WalletCommonProblemActivity;
import com.velvotec.knoknok.mine.ui.WalletGoldExchangeActivity;
import com.velvotec.knoknok.mine.ui.WalletTradingRecordActivity;
import com.velvotec.knoknok.mine.ui.WalletWithdrawActivity;
import com.velvotec.knoknok.party.ui.PartyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation helpers of the earlier Java screens. The go* methods whose screen is not in the
 * project (auth, follow lists, reports, the one-field editors, the old settings and
 * translucent screens, the old voice match) open nothing.
 */
public class ActivityRequest {

    /**
     * No flags are added, so the context must be one that can start activities, such as an
     * Activity; an application context would also need FLAG_ACTIVITY_NEW_TASK.
     */
    private static void go(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * The user id and both flags are always passed as extras; the nearby list is added only when
     * it is not null.
     */
    public static void goHomePageActivity(Context context, int userId, boolean nearby, List<NearbyData> data, boolean dynamic) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("nearby", nearby);
        intent.putExtra("dynamic", dynamic);
        if (data != null) {
            // Copied into a new ArrayList, which is Serializable and so fits putExtra, where a
            // plain List would not; the receiver must cope with the extra being absent.
            intent.putExtra("data", new ArrayList<>(data));
        }
        context.startActivity(intent);
    }

    public static void goPartyActivity(Context context, int partyId) {
        // Sender and receiver use the same PARTY_ID key, which is defined on PartyActivity.
        context.startActivity(new Intent(context, PartyActivity.class).putExtra(PartyActivity.PARTY_ID, partyId));
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void goEditUserInfoActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditUserInfoActivity.class), requestCode);
    }

    public static void goMyWalletActivity(Context context) {
        go(context, WalletActivity.class);
    }

    public static void goViewUserActivity(Context context) {
        go(context, ViewUserActivity.class);
    }

    public static void goMyIncomeActivity(Context context) {
        go(context, MyIncomeActivity.class);
    }

    public static void goPublishActivity(Context context) {
        go(context, PublishActivity.class);
    }

    public static void goFeedBack(Context context) {
        go(context, FeedbackActivity.class);
    }

    public static void goChangeLanguageActivity(Context context) {
        go(context, LanguageActivity.class);
    }

    public static void goWalletWithdrawActivity(Context context) {
        go(context, WalletWithdrawActivity.class);
    }

    public static void goWalletGoldExchangeActivity(Context context) {
        go(context, WalletGoldExchangeActivity.class);
    }

    public static void goWalletTradingRecordActivity(Context context) {
        go(context, WalletTradingRecordActivity.class);
    }

    public static void goWalletCommonProblemActivity(Context context) {
        go(context, WalletCommonProblemActivity.class);
    }

    public static void goAuthActivity(Context context) {
    }

    public static void goFollowUserActivity(Context context, int type) {
    }

    public static void goFriendDynamicActivity(Context context) {
        // Passes 0 where the own-feed helper below passes the user's id.
        DynamicActivity.Companion.toDynamicActivity(context, 0);
    }

    public static void goMineDynamicActivity(Context context) {
        // The cached id is a String; Integer.parseInt throws NumberFormatException when it is not
        // a plain decimal number, e.g. "12a".
        DynamicActivity.Companion.toDynamicActivity(context, Integer.parseInt(new UserCache(context).getUserCache().getId()));
    }

    public static void goSettingActivity(Context context) {
    }

    public static void goMatchVoiceActivity(Context context, String userId) {
    }

    public static void goMatchReportActivity(Context context) {
    }

    public static void goDynamicReportActivity(Context context) {
    }

    public static void goTranslucentActivity(Context context, int type, Bundle bundle) {
    }

    public static void goEditNicknameActivity(Activity activity, String value, int requestCode) {
    }

    public static void goEditOccupationActivity(Activity activity, String value, int requestCode) {
    }

    public static void goEditWhatAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goCityAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goHomeTownAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goCompanyAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goIncomeAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goUniversityAppActivity(Activity activity, String value, int requestCode) {
    }

    public static void goDatingOurposeActivity(Activity activity, String value, int requestCode) {
    }
}
