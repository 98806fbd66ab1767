// Stand-in for an AppLovin SDK internal class (obfuscated name g1, kept): a type only, with no SDK behind it.
package com.applovin.impl;

public class g1 {
}
