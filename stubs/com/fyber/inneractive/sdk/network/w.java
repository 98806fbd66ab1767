// Stand-in for the Fyber (DT Exchange) SDK's error-report request builder (obfuscated name w):
// collects the event data and, on send, logs the report instead of posting it.
package com.fyber.inneractive.sdk.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class w {
    public final t error;
    public final List<Object> data = new ArrayList<>();

    public w(t error) {
        this.error = error;
    }

    public w a(Object... eventData) {
        if (eventData != null) {
            data.addAll(Arrays.asList(eventData));
        }
        return this;
    }

    public void a(String sessionId) {
        Log.d("Inneractive", "report " + error + " " + data + (sessionId != null ? " session " + sessionId : ""));
    }
}
