// Stand-in for an IronSource SDK internal class (obfuscated name Ob, kept): the controller whose
// static hooks ControllerCallback hands a controller result to. Its inner work is not public; the
// stand-in takes the result and does nothing with it.
package com.ironsource;

import android.app.Activity;

public class Ob {
    public static void f(Ob controller, B8 target, com.ironsource.sdk.controller.f.a result) {
    }

    public static void b(Ob controller, Activity activity, com.ironsource.sdk.controller.f.a result) {
    }
}
