// Stand-in for an IronSource SDK internal type (obfuscated name f, kept); only its nested result
// type a is used.
package com.ironsource.sdk.controller;

public class f {
    public static class a {
    }
}
