package com.velvotec.knoknok.main.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class AppVersionData {
}
