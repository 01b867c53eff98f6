/*
 * Holds the name of the app's custom JPush message permission.
 */
package com.mividex.lolex.m91;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.mividex.lolex.m91.permission.JPUSH_MESSAGE";
    }
}
