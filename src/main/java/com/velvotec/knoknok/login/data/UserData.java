package com.velvotec.knoknok.login.data;

/**
 * The user that the older screens kept in SharedPreferences (as JSON).
 */
public class UserData {
}
