// Stand-in for an AppLovin SDK internal class (obfuscated name b, kept): a type only, with no SDK behind it.
package com.applovin.impl.sdk.ad;

public class b {
}
