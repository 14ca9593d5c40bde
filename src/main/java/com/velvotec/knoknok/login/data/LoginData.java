package com.velvotec.knoknok.login.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class LoginData {
}
