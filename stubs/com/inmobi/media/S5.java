// Stand-in for an InMobi SDK internal (obfuscated name S5, kept): a keeps the last JSON object it
// is handed.
package com.inmobi.media;

import org.json.JSONObject;

import kotlin.Unit;

public class S5 {
    public JSONObject last;

    public static Object a(S5 owner, JSONObject value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
