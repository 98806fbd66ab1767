// Stand-in for an InMobi SDK internal class (obfuscated name Kl, kept): a deferred parse step (see
// unnamed.InMobiLazyCall); with no SDK behind it, it reads the parser's current tag name.
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

public class Kl {
    public static Object a(XmlPullParser parser, boolean initialized, Kl owner) {
        return parser.getName();
    }
}
