package com.velvotec.knoknok.common.net.request;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PublishDynamicRequestData implements java.io.Serializable {
}
