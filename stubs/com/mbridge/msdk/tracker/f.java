// Stand-in for a Mintegral tracker filter (obfuscated name f, kept): whether an event is tracked.
package com.mbridge.msdk.tracker;

public interface f {
    boolean a(e event);
}
