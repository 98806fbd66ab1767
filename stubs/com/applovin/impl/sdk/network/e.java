// Stand-in for an AppLovin SDK internal class (obfuscated name e, kept): a type only, with no SDK behind it.
package com.applovin.impl.sdk.network;

public class e {
}
