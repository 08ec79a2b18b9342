/*
 * Plain mutable fields that the caller fills before login; unset ints stay 0 and unset strings
 * stay null.
 */
package model;

/**
 * The body of the login call: the platform and app code, and the device, time zone, SIM operator
 * and install referrer of this phone.
 */
public class LoginRequest {
    public int platform;

    public String appCode;

    public int loginType;

    public String deviceId;

    public String deviceName;

    public String osVersion;

    public String referrerUrl;

    public String timezoneName;

    public String timezoneId;

    public String simOperator;
}
