/*
 * Holds the app's display name as a mutable static string.
 */
package com.torveren.fivelink.config;

public class AppInfo {
    public static String appName = "FiveLink";
}
