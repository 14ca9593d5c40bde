/*
 * Maps system-message type codes to localized text. getString returns the body sentence for six
 * codes, and getStringClick returns action text for four of them: AUTH, WAIT_AUDIT, AUDIT_PASS and
 * AUDIT_FAIL. Both return an empty string for any other code. The adapter joins the two results
 * and styles the second part as a link.
 */
package com.velvotec.knoknok.message.data;

import android.content.Context;

import com.velvotec.knoknok.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
    系统消息的类型定义
 */
public class SystemMessageType {

    /**
     * With SOURCE retention the annotation is dropped at compile time, and only its int constants
     * are used. The codes are not contiguous: no constant equals 4, so a code of 4 produces empty
     * text from both methods.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemMessageTypeDef {
        int WELCOME = 0;
        int AUTH = 1;
        int WAIT_AUDIT = 2;
        int AUDIT_PASS = 3;
        int AUDIT_FAIL = 6;//认证失败
        int CHAT = 5;//聊天
    }

    /**
     * Starts from "" so an unmatched code returns an empty string, never null. Each match reads a
     * string resource through the given context.
     */
    public static String getString(int type, Context context) {
        String content = "";
        if (type == SystemMessageType.SystemMessageTypeDef.WELCOME) {
            content = context.getString(R.string.system_message_welcome);
        }else if (type == SystemMessageType.SystemMessageTypeDef.AUTH) {
            content = context.getString(R.string.system_message_auth);
        }else if (type == SystemMessageType.SystemMessageTypeDef.WAIT_AUDIT) {
            content = context.getString(R.string.system_message_wait_audit);
        }else if (type == SystemMessageType.SystemMessageTypeDef.AUDIT_PASS) {
            content = context.getString(R.string.system_message_audit_pass);
        }else if (type == SystemMessageType.SystemMessageTypeDef.AUDIT_FAIL) {
            content = context.getString(R.string.system_message_audit_fail);
        }else if (type == SystemMessageType.SystemMessageTypeDef.CHAT) {
            content = context.getString(R.string.system_message_chat);
        }
        return content;
    }

    /**
     * WELCOME and CHAT have no branch here, so they return "" and the adapter adds no clickable
     * tail for them.
     */
    public static String getStringClick(int type, Context context) {
        String content = "";
        if (type == SystemMessageType.SystemMessageTypeDef.AUTH) {
            content = context.getString(R.string.system_message_auth_click);
        }else if (type == SystemMessageType.SystemMessageTypeDef.WAIT_AUDIT) {
            content = context.getString(R.string.system_message_wait_audit_click);
        }else if (type == SystemMessageType.SystemMessageTypeDef.AUDIT_PASS) {
            content = context.getString(R.string.system_message_audit_pass_click);
        }else if (type == SystemMessageType.SystemMessageTypeDef.AUDIT_FAIL) {
            content = context.getString(R.string.system_message_audit_fail_click);
        }
        return content;
    }
}
