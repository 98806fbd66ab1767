// Stand-in for an Appodeal SDK internal class (obfuscated name p3, kept): a type only, with no SDK behind it.
package com.appodeal.ads;

public class p3 {
}
