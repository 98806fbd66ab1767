// Stand-in for an InMobi SDK internal class (obfuscated name l1, kept): a target of unnamed.OpcodeRunnable's deferred calls, with no SDK behind it.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class l1 {
    public static void a(l1 target, Function0 first, Function1 second) {
    }
}
