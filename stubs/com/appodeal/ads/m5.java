// Stand-in for an Appodeal SDK internal class (obfuscated name m5, kept): a type only, with no SDK behind it.
package com.appodeal.ads;

public class m5 {
}
