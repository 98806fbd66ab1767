// Stand-in for an AppLovin SDK internal class (obfuscated name d, kept): a type only, with no SDK behind it.
package com.applovin.impl.sdk.network;

public class d {
}
