// Stand-in for an SDK internal class (obfuscated name f, kept): a target of unnamed.CallbackDispatcher2's call, with no SDK behind it.
package com.applovin.impl.mediation;

import com.applovin.mediation.adapter.MaxAdapter;

public class f {
    public static void b(com.applovin.impl.s4 target, MaxAdapter.InitializationStatus status, String message) {
    }
}
