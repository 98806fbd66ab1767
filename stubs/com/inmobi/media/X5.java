// Stand-in for an InMobi SDK internal (obfuscated name X5, kept): a keeps the last value it is
// handed.
package com.inmobi.media;

import org.json.JSONObject;

import kotlin.Unit;

public class X5 {
    public JSONObject last;

    public static Object a(X5 owner, JSONObject value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
