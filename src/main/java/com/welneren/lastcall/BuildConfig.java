package com.welneren.lastcall;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
