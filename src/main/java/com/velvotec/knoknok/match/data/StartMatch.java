package com.velvotec.knoknok.match.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class StartMatch {
}
