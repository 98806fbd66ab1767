// Stand-in for the Pangle SDK's build constants: its version (this stand-in's own).
package com.bytedance.sdk.openadsdk;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.2.0.5";
}
