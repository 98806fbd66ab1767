// Stand-in for an InMobi SDK internal class (obfuscated name Kl, kept): a deferred parse step (see
// unnamed.InMobiLazyCall); with no SDK behind it, it reads the parser's current tag name (the
// parse steps of unnamed.MultiTaskCallable too).
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

public class Kl {
    public static Object a(XmlPullParser parser, boolean initialized, Kl owner) {
        return parser.getName();
    }

    public static Object a(XmlPullParser parser, Kl owner, unnamed.IntBox depth) {
        return parser.getName();
    }

    public static Object a(XmlPullParser parser, Kl owner, java.util.ArrayList<?> items) {
        return parser.getName();
    }
}
