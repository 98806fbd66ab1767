// Stand-in for an IronSource SDK internal class (obfuscated name U8, kept): a type only, with no SDK behind it.
package com.ironsource;

public class U8 {
}
