// Stand-in for the Moloco SDK's build constants: its version (this stand-in's own).
package com.moloco.sdk;

public final class BuildConfig {
    public static final String SDK_VERSION_NAME = "3.5.0";
}
