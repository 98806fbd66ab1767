// Stand-in for an Appodeal SDK internal class (obfuscated name x, kept): a renderer whose loader is g_2 and request w, with no SDK behind it;
// y resumes it (counted in resumed).
package com.appodeal.ads;

public class x {
    public k0 g_2;
    public m5 w;
    public int resumed;

    public void y() {
        resumed++;
    }
}
