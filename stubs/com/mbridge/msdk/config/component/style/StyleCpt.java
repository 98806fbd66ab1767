// Stand-in for an SDK internal class (StyleCpt): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.mbridge.msdk.config.component.style;

public class StyleCpt {
    public static void g(StyleCpt target) {
    }
}
