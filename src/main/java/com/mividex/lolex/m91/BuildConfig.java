package com.mividex.lolex.m91;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
