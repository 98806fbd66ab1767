// Stand-in for an obfuscated IronSource internal: its deferred error report.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class Nd {
    /** Without the SDK there is no listener behind this object to hear the error. */
    public static void b(Nd target, IronSourceError error) {
    }
}
