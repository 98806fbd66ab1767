// Stand-in for the Appodeal SDK core's Result helpers, for Java callers: the raw value of a
// successful or a failed kotlin.Result (as Continuation.resumeWith takes it).
package com.appodeal.ads.ext;

public final class ResultExtKt {
    private ResultExtKt() {
    }

    public static Object asSuccess(Object value) {
        return value;
    }

    public static Object asFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
