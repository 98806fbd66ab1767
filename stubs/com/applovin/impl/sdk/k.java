// Stand-in for an AppLovin SDK internal class (obfuscated name k, kept): a type only, with no SDK behind it.
package com.applovin.impl.sdk;

public class k {
}
