// Stand-in for Prebid Mobile's SDK front: its version (this stand-in's own).
package org.prebid.mobile;

public class PrebidMobile {
    public static final String SDK_VERSION = "2.2.1";
}
