// Stand-in for the Moloco SDK's XML pull-parser helpers (obfuscated name k1, kept): the event the
// parser stands at.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class k1 {
    private k1() {
    }

    public static boolean k(XmlPullParser parser) {
        return eventType(parser) == XmlPullParser.START_DOCUMENT;
    }

    public static boolean d(XmlPullParser parser) {
        return eventType(parser) == XmlPullParser.END_DOCUMENT;
    }

    public static boolean n(XmlPullParser parser) {
        return eventType(parser) == XmlPullParser.START_TAG;
    }

    public static boolean p(XmlPullParser parser) {
        return eventType(parser) == XmlPullParser.TEXT;
    }

    public static boolean h(XmlPullParser parser) {
        return eventType(parser) == XmlPullParser.END_TAG;
    }

    private static int eventType(XmlPullParser parser) {
        try {
            return parser.getEventType();
        } catch (XmlPullParserException e) {
            throw new IllegalStateException(e);
        }
    }
}
