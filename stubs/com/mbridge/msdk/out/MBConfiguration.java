// Stand-in for Mintegral's SDK constants: its version, in the "platform_version" form the SDK uses
// (this stand-in's own).
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "MAL_16.8.61";
}
