package com.prilerel.khmerplacestory;

public final class BuildConfig {

   public static final boolean DEBUG = false;

}
