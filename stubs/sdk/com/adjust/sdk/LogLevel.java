/*
 * Stand-in for the Adjust SDK (com.adjust.sdk, not served here): attribution tracking is not
 * rebuilt, so tracking calls do nothing.
 */
package com.adjust.sdk;

/**
 * Only VERBOSE here; Adjust's enum has more levels.
 */
public enum LogLevel {
    VERBOSE
}
