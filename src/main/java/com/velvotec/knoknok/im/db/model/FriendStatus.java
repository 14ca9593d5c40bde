/*
 * Maps integer friendship status codes to enum constants and back; the codes are not in
 * declaration order, e.g. IGNORE_REQUEST is 21 while IS_FRIEND is 20.
 */
package com.velvotec.knoknok.im.db.model;

public enum FriendStatus {
    SEND_REQUEST(10),
    RECEIVE_REQUEST(11),
    IGNORE_REQUEST(21),
    IS_FRIEND(20),
    DELETE_FRIEND(30),
    IN_BLACK_LIST(31),
    NONE(0);

    int statusCode;

    FriendStatus(int status) {
        statusCode = status;
    }

    public static FriendStatus getStatus(int code) {
        for (FriendStatus s : FriendStatus.values()) {
            if (s.statusCode == code) {
                return s;
            }
        }
        // Reached when the scan matches nothing, so an unknown code such as 99 becomes NONE (code
        // 0), never null.
        return FriendStatus.NONE;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
