// Stand-in for an SDK internal class (obfuscated name tm, kept): the view that unnamed.ClickDispatcher hands to sm.a, with no SDK behind it.
package com.inmobi.media;

public class tm {
}
