package com.velvotec.knoknok.message.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class MessageIndexData {
}
