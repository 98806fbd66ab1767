// Stand-in for an InMobi SDK internal (obfuscated name e, kept): a runs the image request it is
// handed (the resize and bitmap options are the SDK's) and gives back its result.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e {
    public static Object a(Function0<?> request, M0 resize, Hg options) {
        return request.invoke();
    }
}
