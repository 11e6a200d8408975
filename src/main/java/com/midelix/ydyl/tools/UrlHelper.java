/*
 * Holds the base URLs for H5 pages and API calls; BASE_URL stays reassignable.
 */
package com.midelix.ydyl.tools;

public class UrlHelper {
    public final static String H5_BASE = "https://pre.h5.portal.example/";
    public static String BASE_URL = "https://api.portal.example/";
}
