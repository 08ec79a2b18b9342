/*
 * Stand-in for the Adjust SDK (com.adjust.sdk, not served here): attribution tracking is not
 * rebuilt, so tracking calls do nothing.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    /**
     * The arguments are dropped here, whereas Adjust's config keeps the token and environment.
     */
    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
