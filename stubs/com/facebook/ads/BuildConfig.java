// Stand-in for the Meta Audience Network SDK's version constant (this stand-in's own).
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.17.0";
}
