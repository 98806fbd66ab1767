// Stand-in for the Vungle SDK's build constants: its version (this stand-in's own).
package com.vungle.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "7.4.0";
}
