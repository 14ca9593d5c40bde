// Stand-in for RongCloud RTCLib 3.x (cn.rongcloud.rtc.RTCErrorCode).
package cn.rongcloud.rtc;

/**
 * Has no values here, so failures can only carry null; the RongCloud enum lists error codes.
 */
public enum RTCErrorCode {
}
