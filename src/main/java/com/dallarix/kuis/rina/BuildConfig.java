package com.dallarix.kuis.rina;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
