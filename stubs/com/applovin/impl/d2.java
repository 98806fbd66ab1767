// Stand-in for an AppLovin SDK internal class (obfuscated name d2, kept): a type only, with no SDK behind it.
package com.applovin.impl;

public class d2 {
}
