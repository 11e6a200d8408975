/*
 * Holds two custom permission names as compile-time string constants inside a nested permission
 * class.
 */
package com.midelix.ydyl;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.midelix.ydyl.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.midelix.ydyl.permission.MIPUSH_RECEIVE";
    }
}
