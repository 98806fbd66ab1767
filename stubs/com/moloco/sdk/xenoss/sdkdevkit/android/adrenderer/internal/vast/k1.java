// Stand-in for the Moloco SDK's XML pull-parser helpers (obfuscated name k1, kept): the event the
// parser stands at; F reads a document.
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

    /** Reads the VAST document to its end and gives the name of its root tag (null when it has none). */
    public static Object F(XmlPullParser parser, kotlin.coroutines.Continuation continuation) {
        String root = null;
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && root == null) {
                    root = parser.getName();
                }
            }
        } catch (XmlPullParserException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    private static int eventType(XmlPullParser parser) {
        try {
            return parser.getEventType();
        } catch (XmlPullParserException e) {
            throw new IllegalStateException(e);
        }
    }
}
