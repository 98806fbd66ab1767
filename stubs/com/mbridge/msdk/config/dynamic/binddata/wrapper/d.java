// Stand-in for a Mintegral SDK internal class (obfuscated name d, kept): a type only, with no SDK behind it.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class d {
}
