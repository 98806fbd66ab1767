// Stand-in for an SDK internal class (a): a target of unnamed.DispatchRunnable3's call, with no SDK behind it.
package com.applovin.impl;

public class a {
    public void b() {
    }
}
